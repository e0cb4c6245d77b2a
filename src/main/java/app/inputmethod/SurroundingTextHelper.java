/*
 * Puts the text around the selection into EditorInfo extras for input methods, handing off to
 * ContentCommitConnectionHelper from API 30. Below that it stores the text and selection bounds
 * under androidx EditorInfoCompat keys. It clears them for an out-of-range selection or a password
 * field, and cuts longer text to a 2048-char window.
 */
package app.inputmethod;

import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

public abstract class SurroundingTextHelper {
    public static final String[] EMPTY_STRINGS = new String[0];

    public static void setSurroundingText(EditorInfo info, CharSequence content) {
        if (Build.VERSION.SDK_INT >= 30) {
            ContentCommitConnectionHelper.setSurroundingText(info, content);
            return;
        }
        int selHead = info.initialSelStart;
        int selEnd = info.initialSelEnd;
        int writePos = (selHead > selEnd) ? selEnd : selHead;
        int readPos = (selHead <= selEnd) ? selEnd : selHead;
        int contentLength = content.length();
        if (writePos < 0 || readPos > contentLength) {
            putSurroundingExtras(info, null, 0, 0);
            return;
        }
        int inputType = info.inputType & 4095;
        // After masking to class and variation bits, these are the text, web and number password
        // types, whose content is never stored.
        if (inputType == 129 || inputType == 225 || inputType == 18) {
            putSurroundingExtras(info, null, 0, 0);
        } else if (contentLength <= 2048) {
            putSurroundingExtras(info, content, writePos, readPos);
        } else {
            // A selection over 1024 chars is dropped. The text before it gets at most 80% of the
            // remaining budget, the text after gets what is left, and the text before fills any
            // share the text after cannot use. For length 5000 and selection 1000..1010 this gives
            // budget 2038, 1038 chars after and 1000 before, 2048 in total.
            int selLen = readPos - writePos;
            int surrLen = selLen > 1024 ? 0 : selLen;
            int budget = 2048 - surrLen;
            int temp1Length = Math.min(contentLength - readPos, budget - Math.min(writePos, (int) (budget * 0.8)));
            int temp0Length = Math.min(writePos, budget - temp1Length);
            int temp0Offset = writePos - temp0Length;
            // A cut through a surrogate pair would leave half a character, so a leading low
            // surrogate or a trailing high surrogate is left out of the window.
            if (Character.isLowSurrogate(content.charAt(temp0Offset))) {
                temp0Offset++;
                temp0Length--;
            }
            if (Character.isHighSurrogate(content.charAt((readPos + temp1Length) - 1))) {
                temp1Length--;
            }
            int newReadPos = temp0Length + surrLen + temp1Length;
            CharSequence newContent;
            // When the selection is dropped, the text before and after it is joined, so the stored
            // head and end both equal temp0Length.
            if (surrLen != selLen) {
                newContent = TextUtils.concat(content.subSequence(temp0Offset, temp0Offset + temp0Length), content.subSequence(readPos, readPos + temp1Length));
            } else {
                newContent = content.subSequence(temp0Offset, newReadPos + temp0Offset);
            }
            putSurroundingExtras(info, newContent, temp0Length, temp0Length + surrLen);
        }
    }

    /**
     * Copies the text into a SpannableStringBuilder and stores it with both bounds, creating
     * extras if absent. Null text stores a null entry.
     */
    public static void putSurroundingExtras(EditorInfo info, CharSequence surroundingText, int selectionHead, int selectionEnd) {
        if (info.extras == null) {
            info.extras = new Bundle();
        }
        SpannableStringBuilder surroundingBuilder = surroundingText != null ? new SpannableStringBuilder(surroundingText) : null;
        info.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", surroundingBuilder);
        info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead);
        info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd);
    }
}
