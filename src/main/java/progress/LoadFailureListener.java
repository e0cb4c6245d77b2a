package progress;

/** Marks what a progress view's retry button restarts (the editor's LoadFailureHandler). */
public interface LoadFailureListener {
}
