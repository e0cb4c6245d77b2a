// Stands in for ZXing's Writer under an R8 name (the format passed as an int, the result as qd.b_2).
package encoding;

import java.util.Map;

/** Encodes contents into a bit matrix of the given size. */
public interface CodeEncoder {
    qd.b_2 encode(String contents, int format, int width, int height, Map hints);
}
