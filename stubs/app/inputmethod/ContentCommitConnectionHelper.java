// Stands in for androidx.core's EditorInfoCompat API-30 helper: hands the text to the platform EditorInfo.
package app.inputmethod;

import android.view.inputmethod.EditorInfo;

/** Surrounding text on API 30 and up. */
public final class ContentCommitConnectionHelper {
    private ContentCommitConnectionHelper() {
    }

    public static void setSurroundingText(EditorInfo info, CharSequence content) {
        info.setInitialSurroundingText(content);
    }
}
