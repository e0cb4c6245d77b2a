package oa;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;

import o6.ScaleEvent;

/**
 * The pattern's colour-tile helper, which the release build merged with the base of a zoom
 * gesture listener (subclasses override {@link #onScaleEnd}).
 */
public class ViewBindingUtils {
    /** A w x h tile: the blank outline with the stitch picture tinted in the given colour over it. */
    public static Bitmap createColoredBitmap(Bitmap bg, Bitmap stitch, int color, int w, int h) {
        // Both bitmaps are scaled to fill the whole w x h tile, whatever their own size.
        Bitmap tile = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tile);
        Rect dst = new Rect(0, 0, w, h);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // The outline is drawn before the filter is set, so the tint never touches it.
        canvas.drawBitmap(bg, null, dst, paint);
        // MULTIPLY keeps black lines black and turns white stitch pixels into the colour. The
        // colour's alpha also scales the stitch, so a colour with alpha 0 hides it.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
        canvas.drawBitmap(stitch, null, dst, paint);
        return tile;
    }

    /** Called when a pinch ends. */
    public void onScaleEnd(ScaleEvent event) {
    }
}
