package app.worker2;

/**
 * A work request whose worker is given by its class.
 */
public final class ClassWorkRequest extends BaseClassWorkRequest {
    /**
     * Passes the worker class unchanged to the base request. The raw type accepts any class.
     */
    public ClassWorkRequest(@SuppressWarnings("rawtypes") Class workerClass) {
        super(workerClass);
    }

}
