/*
 * Holds the views of a native ad layout in final fields typed to common supertypes. This lets one
 * constructor take a linear-layout root with a count-animation button and text stars, and the
 * other an ad-view root with a plain button and a rating bar. The first constructor takes layoutId
 * from its caller, and the second fixes it at 2. inflate() builds the second form: it inflates
 * my_native_ad, looks up each required view in turn, and throws a NullPointerException naming the
 * first id that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.ui.view.CountAnimationTextView;
import com.dradenex.coloring.crossstitch.ui.view.MyNativeAdView;

public final class NativeAdBinding {

    public final int layoutId;

    public final TextView advertiser;

    public final TextView body;

    public final TextView callToAction;

    public final TextView headline;

    public final AppCompatImageView media;

    public final TextView price;

    /**
     * Typed as View because the constructors store either a TextView or a RatingBar here.
     */
    public final View stars;

    public final TextView store;

    /**
     * ViewGroup covers both the constraint layout and the card view that the constructors accept.
     */
    public final ViewGroup cardView;

    public final ViewGroup root;

    public NativeAdBinding(LinearLayout root,
                            CountAnimationTextView callToAction, TextView advertiser,
                            TextView body, TextView headline,
                            AppCompatImageView media, TextView price,
                            TextView store,
                            ConstraintLayout cardView, TextView stars, int layoutId) {
        this.layoutId = layoutId;
        this.root = root;
        this.callToAction = callToAction;
        this.advertiser = advertiser;
        this.body = body;
        this.headline = headline;
        this.media = media;
        this.price = price;
        this.store = store;
        this.cardView = cardView;
        this.stars = stars;
    }

    public NativeAdBinding(MyNativeAdView rootView, TextView advertiser,
             TextView body, Button callToAction,
             TextView headline, AppCompatImageView media,
             TextView price, RatingBar stars, TextView store,
             CardView cardView) {
        this.layoutId = 2;
        this.root = rootView;
        this.advertiser = advertiser;
        this.body = body;
        this.callToAction = callToAction;
        this.headline = headline;
        this.media = media;
        this.price = price;
        this.stars = stars;
        this.store = store;
        this.cardView = cardView;
    }

    public static NativeAdBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the view is returned without a parent, and the parent only
        // supplies layout parameters.
        View rootView = inflater.inflate(R.layout.my_native_ad, parent, false);
        int id;
        // Each lookup stores its id before searching, so breaking out of the labelled block leaves
        // id naming the view that was not found. For example, if ad_body is absent, id holds
        // R.id.ad_body and the message ends with that resource's name.
        missingId: {
            id = R.id.ad_advertiser;
            TextView advertiser = (TextView) oa.a_2.i(id, rootView);
            if (advertiser == null) {
                break missingId;
            }

            id = R.id.ad_app_icon;
            ImageView appIcon = (ImageView) oa.a_2.i(id, rootView);
            if (appIcon == null) {
                break missingId;
            }

            id = R.id.ad_body;
            TextView body = (TextView) oa.a_2.i(id, rootView);
            if (body == null) {
                break missingId;
            }

            id = R.id.ad_call_to_action;
            Button callToAction = (Button) oa.a_2.i(id, rootView);
            if (callToAction == null) {
                break missingId;
            }

            id = R.id.ad_headline;
            TextView headline = (TextView) oa.a_2.i(id, rootView);
            if (headline == null) {
                break missingId;
            }

            id = R.id.ad_media;
            AppCompatImageView media = (AppCompatImageView) oa.a_2.i(id, rootView);
            if (media == null) {
                break missingId;
            }

            id = R.id.ad_price;
            TextView price = (TextView) oa.a_2.i(id, rootView);
            if (price == null) {
                break missingId;
            }

            id = R.id.ad_stars;
            RatingBar stars = (RatingBar) oa.a_2.i(id, rootView);
            if (stars == null) {
                break missingId;
            }

            id = R.id.ad_store;
            TextView store = (TextView) oa.a_2.i(id, rootView);
            if (store == null) {
                break missingId;
            }

            id = R.id.cardView;
            CardView cardView = (CardView) oa.a_2.i(id, rootView);
            if (cardView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a MyNativeAdView; any other root type
            // throws ClassCastException here.
            return new NativeAdBinding((MyNativeAdView) rootView, advertiser, body, callToAction, headline, media, price, stars, store, cardView);
        }
        // getResourceName returns the full package:type/entry name and throws
        // Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
