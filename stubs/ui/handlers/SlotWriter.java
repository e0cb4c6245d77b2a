// Compile-only stand-in for Compose's SlotWriter (library cases of ui.handlers).
package ui.handlers;

/** Writes the slot table. */
public abstract class SlotWriter {
    public abstract void setValue(Object value);

    public abstract void endGroups();

    public abstract void insertSlot(SlotTable table, Object anchor);

    public abstract void endGroup();

    public abstract void close();
}
