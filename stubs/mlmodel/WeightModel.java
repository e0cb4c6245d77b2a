// Compile-only stand-in for the Facebook SDK's on-device model (library case).
package mlmodel;

import java.util.HashMap;
import java.util.Map;

/** A model built from named weight tensors. */
public class WeightModel {
    public static HashMap keyMapping = new HashMap();

    public WeightModel(Map weights) {
    }
}
