/*
 * Data record whose equals and hashCode use only key, so items sharing a key match in sets and
 * maps; a null key makes hashCode, and equals called on it, throw NullPointerException.
 */
package app.pixelart;

public final class ItemKey {

    public String key;
    public String name;
    public String label;
    public String category;
    public String tag;
    public String description;
    public float weight;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && ItemKey.class == other.getClass()) {
            return this.key.equals(((ItemKey)other).key);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }


}
