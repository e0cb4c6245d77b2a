// Stands in for androidx.core's EditorInfoCompat.Api30Impl under the name SurroundingTextHelper calls.
package app.inputmethod;

import android.view.inputmethod.EditorInfo;

/** The API 30+ half of setting an editor's surrounding text: the platform does it. */
final class ContentCommitConnectionHelper {
    private ContentCommitConnectionHelper() {
    }

    static void setSurroundingText(EditorInfo info, CharSequence content) {
        info.setInitialSurroundingText(content);
    }
}
