// Stands in for an androidx.core Pair of two rects.
package pairs;

import android.graphics.Rect;

import androidx.core.util.Pair;

/** Two rects. */
public class RectPair extends Pair<Rect, Rect> {
    public RectPair(Rect first, Rect second) {
        super(first, second);
    }
}
