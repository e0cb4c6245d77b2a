// Compile-only stand-in for the Facebook SDK's on-device model tensor (library case).
package mlmodel;

/** A float tensor of a shape. */
public class FloatTensor {
    public final float[] data;

    public FloatTensor(int[] shape) {
        int n = 1;
        for (int d : shape) n *= d;
        data = new float[n];
    }
}
