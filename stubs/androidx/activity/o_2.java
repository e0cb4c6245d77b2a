// Compile-only stand-in for ComponentActivity under an R8 name (activity/result's contract copies, which the app does not use).
package androidx.activity;

/** A component activity. */
public abstract class o_2 extends ComponentActivity {
}
