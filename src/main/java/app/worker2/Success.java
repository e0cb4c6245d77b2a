/*
 * Operation state with no data; toString returns SUCCESS.
 */
package app.worker2;

public final class Success extends OperationState {
    @Override
    public final String toString() {
        return "SUCCESS";
    }
}
