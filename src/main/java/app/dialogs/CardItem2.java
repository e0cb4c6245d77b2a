/*
 * Value type for a card: a resource id plus an ownership flag. Equality, hashing and the text form
 * all use exactly these two fields.
 */
package app.dialogs;

public final class CardItem2 {
    public int cardResId;
    public boolean own;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardItem2)) {
            return false;
        }
        CardItem2 cardItem2 = (CardItem2) obj;
        return this.cardResId == cardItem2.cardResId && this.own == cardItem2.own;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Uses the same 1231/1237 pair as Boolean.hashCode. Example: cardResId 2 with own true
        // gives 2 * 31 + 1231 = 1293.
        return this.cardResId * 31 + (this.own ? 1231 : 1237);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("CardItem(cardResId=");
        sb.append(this.cardResId);
        sb.append(", own=");
        sb.append(this.own);
        sb.append(")");
        return sb.toString();
    }
}
