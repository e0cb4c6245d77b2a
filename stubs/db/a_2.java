// Stand-in for material's AnimationUtils under its R8 name: c(fraction, start, end) is lerp(start, end, fraction).
package db;

import com.google.android.material.animation.AnimationUtils;

/** Material's int interpolation, handed on to AnimationUtils.lerp. */
public final class a_2 {
    private a_2() {
    }

    public static int c(float fraction, int start, int end) {
        return AnimationUtils.lerp(start, end, fraction);
    }
}
