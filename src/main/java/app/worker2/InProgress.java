/*
 * Operation state with no data; toString returns IN_PROGRESS.
 */
package app.worker2;

public final class InProgress extends OperationState {
    @Override
    public final String toString() {
        return "IN_PROGRESS";
    }
}
