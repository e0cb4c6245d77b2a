// Compile-only stand-in for a FirebaseUI sign-in internal that R8 merged into app.sync3.TaskCompleteListener (its cases 1 and 2, reached only by library code).
package viewmodels;

import authresult.Outcome;

/** A sign-in step's view model, holding its outcome. */
public class ResultViewModel {
    public Outcome result;

    public void setResult(Outcome result) {
        this.result = result;
    }
}
