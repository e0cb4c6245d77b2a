// Compile-only stand-in for ProfileInstaller's DiagnosticsCallback under an R8 name (a library case of app.anim2.TaggedDelegate).
package androidx.recyclerview.widget;

/** Install results and diagnostics. */
public interface p1_2 {
    void onResultReceived(int code, Object data);

    void onDiagnosticReceived();
}
