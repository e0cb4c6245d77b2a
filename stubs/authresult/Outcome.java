// Compile-only stand-in for a FirebaseUI sign-in internal that R8 merged into app.sync3.TaskCompleteListener (its cases 1 and 2, reached only by library code).
package authresult;

/** A sign-in step's result: a value or the failure. */
public final class Outcome {
    public final Object value;
    public final Exception error;

    private Outcome(Object value, Exception error) {
        this.value = value;
        this.error = error;
    }

    public static Outcome success(Object value) {
        return new Outcome(value, null);
    }

    public static Outcome failure(Exception error) {
        return new Outcome(null, error);
    }
}
