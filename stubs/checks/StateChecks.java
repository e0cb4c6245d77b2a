// Stands in for Guava's Preconditions.checkState under the name its caller uses.
package checks;

/** State checks. */
public final class StateChecks {
    private StateChecks() {
    }

    public static void checkState(boolean state, String message) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }
}
