package k7;

/** One fill in the editor's history: the colour entry at index changed from oldValue to newValue. */
public final class EditStep {
    public int index;
    /**
     * Keeping both values lets the step be applied in either direction.
     */
    public long oldValue;
    public long newValue;
}
