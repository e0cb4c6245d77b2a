// Compile-only stand-in for WorkManager's Operation.State (its constructor is package-private), the
// base of app.worker2's SUCCESS, IN_PROGRESS and FAILURE states, which the app never uses.
package app.worker2;

/** The state of an enqueued operation. */
public abstract class OperationState {
}
