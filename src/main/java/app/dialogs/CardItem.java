/*
 * Holds the display state of one sign-in cell: day number, bean reward, card drawable id and four
 * flags, with value equality over all seven fields.
 */
package app.dialogs;

public final class CardItem {
    /**
     * All fields are mutable; changing one after the item is submitted to a ListAdapter changes
     * its equality and hash.
     */
    public boolean check;
    public boolean clear;
    public int day;
    public boolean incomplete;
    public boolean today;
    public int beans;
    public int cardResId;

    public CardItem(int day, int beans, int cardResId, boolean today, boolean clear, boolean incomplete, boolean check) {
        this.day = day;
        this.beans = beans;
        this.cardResId = cardResId;
        this.today = today;
        this.clear = clear;
        this.incomplete = incomplete;
        this.check = check;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardItem)) {
            return false;
        }
        CardItem cardItem = (CardItem) obj;
        if (this.day != cardItem.day || this.beans != cardItem.beans || this.cardResId != cardItem.cardResId || this.today != cardItem.today || this.clear != cardItem.clear || this.incomplete != cardItem.incomplete || this.check != cardItem.check) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the three ints with multiplier 31; for day 1, beans 0 and cardResId 0 this gives
        // ((1*31+0)*31+0)*31 = 29791 before the flags are added.
        int hash = ((((this.day * 31) + this.beans) * 31) + this.cardResId) * 31;
        // Reused for clear and incomplete; each flag adds 1231 when true and 1237 when false, the
        // values Boolean.hashCode uses.
        int flagHash = 1231;
        int hashWithToday = (hash + (this.today ? 1231 : 1237)) * 31;
        if (this.clear) {
            flagHash = 1231;
        } else {
            flagHash = 1237;
        }
        int hashWithClear = (hashWithToday + flagHash) * 31;
        if (this.incomplete) {
            flagHash = 1231;
        } else {
            flagHash = 1237;
        }
        return ((hashWithClear + flagHash) * 31) + (this.check ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "SignItem(day=" + this.day + ", beans=" + this.beans + ", cardResId=" + this.cardResId + ", today=" + this.today + ", clear=" + this.clear + ", incomplete=" + this.incomplete + ", check=" + this.check + ")";
    }
}
