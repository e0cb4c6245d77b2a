// Stands in for ZXing's BitMatrix under an R8 name: forwards to the real (final) one.
package qd;

import com.google.zxing.common.BitMatrix;

/** A 2D bit matrix; c is setRegion. */
public final class b_2 {
    public final BitMatrix matrix;

    public b_2(int width, int height) {
        matrix = new BitMatrix(width, height);
    }

    public void c(int left, int top, int width, int height) {
        matrix.setRegion(left, top, width, height);
    }
}
