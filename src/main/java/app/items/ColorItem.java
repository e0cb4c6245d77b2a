package app.items;

/** A row of the colour list (DiffCallback kind 10): rows with the same id are the same item. */
public final class ColorItem {
    public final int id;

    public ColorItem(int id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        // Only id counts, so hashCode returns id to stay consistent with equals.
        return other instanceof ColorItem && ((ColorItem) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
