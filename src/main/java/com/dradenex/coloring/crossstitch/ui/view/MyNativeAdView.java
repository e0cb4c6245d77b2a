/*
 * Fills an ad-style FrameLayout from one ItemKey. bindAd finds its child views by id and copies
 * name, description, tag and weight into the headline, body, button and rating bar. It makes the
 * whole view clickable through a ClickHandler and starts two image requests through the
 * app.imageloader entry point: label goes to the media view and category to the icon view. The
 * inflated layout must contain all six ids before bindAd runs.
 */
package com.dradenex.coloring.crossstitch.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dradenex.coloring.crossstitch.R;

import app.imageloader.a_2;
import app.imageloader.i_2;
import app.imageloader.q_2;

import n5.k_2;

import app.pixelart.ItemKey;

import app.ui2.ClickHandler;
import kotlin.jvm.internal.Intrinsics;


public final class MyNativeAdView extends FrameLayout {
    public static final int DEFAULT_STYLE;

    static {
        DEFAULT_STYLE = 0;
    }

    public MyNativeAdView(final Context context, final AttributeSet set) {
        super(context, set);
        Intrinsics.checkNotNull(context);
    }

    public final void bindAd(final ItemKey item) {
        ImageView mediaView = this.findViewById(R.id.ad_media);
        TextView headlineView = this.findViewById(R.id.ad_headline);
        TextView bodyView = this.findViewById(R.id.ad_body);
        Button callToActionView = this.findViewById(R.id.ad_call_to_action);
        ImageView iconView = this.findViewById(R.id.ad_app_icon);
        RatingBar ratingBar = this.findViewById(R.id.ad_stars);
        headlineView.setText(item.name);
        bodyView.setText(item.description);
        callToActionView.setText(item.tag);
        ratingBar.setRating(item.weight);
        this.setOnClickListener(new ClickHandler(9, this, item));
        // checkNotNull throws if the layout has no ad_media view, so that failure surfaces here
        // rather than inside the loader.
        Intrinsics.checkNotNull(mediaView);
        String label = item.label;
        // Both image requests follow the same order: an n5.i_2 built from the target view's
        // context gets its string in c, then d(view) and a(), and the result goes to b of the
        // loader cast to q_2.
        i_2 mediaLoader = a_2.a(mediaView.getContext());
        n5.i_2 mediaRequestBuilder = new n5.i_2(mediaView.getContext());
        mediaRequestBuilder.c = label;
        mediaRequestBuilder.d(mediaView);
        k_2 mediaRequest = mediaRequestBuilder.a();
        ((q_2) mediaLoader).b(mediaRequest);
        Intrinsics.checkNotNull(iconView);
        String category = item.category;
        i_2 iconLoader = a_2.a(iconView.getContext());
        n5.i_2 iconRequestBuilder = new n5.i_2(iconView.getContext());
        iconRequestBuilder.c = category;
        iconRequestBuilder.d(iconView);
        k_2 iconRequest = iconRequestBuilder.a();
        ((q_2) iconLoader).b(iconRequest);
    }
}
