// Compile-only stand-in for Compose's SlotTable (library cases of ui.handlers).
package ui.handlers;

/** beginNested opens a writer, slotFor locates an anchor. */
public abstract class SlotTable {
    public abstract SlotWriter beginNested();

    public abstract Object slotFor(ComposeSlot slot);
}
