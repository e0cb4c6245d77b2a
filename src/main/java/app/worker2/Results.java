package app.worker2;

/**
 * Shared state instances.
 */

public interface Results {

    /**
     * The success state.
     */
    Success SUCCESS = new Success();

    /**
     * The in-progress state.
     */
    InProgress IN_PROGRESS = new InProgress();
}
