/*
 * Operation state holding a throwable; toString prints its message, giving "FAILURE (null)"
 * without one.
 */
package app.worker2;

public final class Failure extends OperationState {
    public final Throwable throwable;

    public Failure(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public final String toString() {
        return "FAILURE (" + throwable.getMessage() + ")";
    }

}
