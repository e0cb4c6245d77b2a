// Stand-in for uCrop's zoom-to-point runnable, under the name the app uses (uCrop is not served here).
package zoom;

import com.yalantis.ucrop.view.GestureCropImageView;

/** Zooms the view from the start scale by the delta, about the point, in one step. */
public final class ZoomRunnable implements Runnable {
    private final GestureCropImageView view;
    private final float targetScale;
    private final float x;
    private final float y;

    public ZoomRunnable(GestureCropImageView view, float startScale, float deltaScale, float x, float y) {
        this.view = view;
        this.targetScale = startScale + deltaScale;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        // One step here; uCrop's runnable animates the zoom over time.
        view.j(targetScale / view.getCurrentScale(), x, y);
    }
}
