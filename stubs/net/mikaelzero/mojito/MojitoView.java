// Stand-in for the Mojito image viewer's MojitoView (Mojito is not served here).
package net.mikaelzero.mojito;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.ImageView;

import coil.Coil;
import coil.request.ImageRequest;

/** Shows one image over a black background, filling the view; a tap closes it. */
public class MojitoView extends FrameLayout {
    private final ImageView image;

    public MojitoView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> close(true));
    }

    /** Shows the image at the url (a path, file, content or web address). */
    public void show(String url) {
        Coil.imageLoader(getContext()).enqueue(new ImageRequest.Builder(getContext()).data(url).target(image).build());
    }

    /** Closes the viewer: finishes the activity showing it. There is no exit animation. */
    public void close(boolean animate) {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
