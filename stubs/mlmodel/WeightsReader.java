// Compile-only stand-in for the Facebook SDK's model weights file reader (library case).
package mlmodel;

/** Reads model weights. */
public class WeightsReader {
}
