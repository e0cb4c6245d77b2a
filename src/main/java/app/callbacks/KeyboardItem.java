/*
 * Immutable value describing one palette key: its color, its wordIdx and four state flags. equals
 * compares all six fields. hashCode combines the same six fields, so equal items always hash
 * alike. toString prints them under the label "Keyboard".
 */
package app.callbacks;

public final class KeyboardItem {
    public final int color;
    public final int wordIdx;
    public final boolean isSelected;
    public final boolean isFinished;
    public final boolean isProtected;
    public final boolean isPainting;

    public KeyboardItem(int color, int wordIdx, boolean isSelected, boolean isFinished, boolean isProtected, boolean isPainting) {
        this.color = color;
        this.wordIdx = wordIdx;
        this.isSelected = isSelected;
        this.isFinished = isFinished;
        this.isProtected = isProtected;
        this.isPainting = isPainting;
    }

    /**
     * Every field takes part, so two items that differ only in a flag such as isPainting are not
     * equal. A list diff therefore sees a flag change as a changed item.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyboardItem)) {
            return false;
        }
        KeyboardItem keyboardItem = (KeyboardItem) obj;
        if (this.color != keyboardItem.color) {
            return false;
        }
        if (this.wordIdx != keyboardItem.wordIdx) {
            return false;
        }
        if (this.isSelected != keyboardItem.isSelected) {
            return false;
        }
        if (this.isFinished != keyboardItem.isFinished) {
            return false;
        }
        if (this.isProtected != keyboardItem.isProtected) {
            return false;
        }
        if (this.isPainting != keyboardItem.isPainting) {
            return false;
        }
        return true;
    }

    /**
     * Multiplies by 31 and adds the next field, using 1231 for true and 1237 for false, the same
     * values Boolean.hashCode uses. Example: color 0, wordIdx 0, all flags false gives 0, 1237,
     * 39584, 1228341, 38079808. Large colors overflow and wrap silently.
     */
    @Override
    public final int hashCode() {
        return (((((((((this.color * 31) + this.wordIdx) * 31) + (this.isSelected ? 1231 : 1237)) * 31) + (this.isFinished ? 1231 : 1237)) * 31) + (this.isProtected ? 1231 : 1237)) * 31) + (this.isPainting ? 1231 : 1237);
    }

    /**
     * The label is "Keyboard(", not the class name.
     */
    @Override
    public final String toString() {
        return "Keyboard(color=" + this.color + ", wordIdx=" + this.wordIdx + ", isSelected=" + this.isSelected + ", isFinished=" + this.isFinished + ", isProtected=" + this.isProtected + ", isPainting=" + this.isPainting + ')';
    }
}
