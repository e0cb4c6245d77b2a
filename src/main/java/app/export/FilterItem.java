/*
 * Value holder for one filter card: its title, icon resource, and mutable checked and premium
 * flags. equals and hashCode both cover all four fields, so a flag change makes an item unequal to
 * its earlier copy.
 */
package app.export;

import kotlin.jvm.internal.Intrinsics;

public final class FilterItem {
    public final String title;
    public final int iconResId;
    public boolean checked;
    public boolean premium;

    public FilterItem(String title, int iconResId, boolean checked, boolean premium) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.iconResId = iconResId;
        this.checked = checked;
        this.premium = premium;
    }

    /**
     * Two items are equal only when title, icon and both flags all match.
     */
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FilterItem)) return false;
        FilterItem that = (FilterItem) obj;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (this.iconResId != that.iconResId) return false;
        if (this.checked != that.checked) return false;
        return this.premium == that.premium;
    }

    public final int hashCode() {
        // 1231 and 1237 are Boolean.hashCode values for true and false. Because checked and
        // premium can change, an item's hash changes along with them.
        return (((((this.title.hashCode() * 31) + this.iconResId) * 31)
                + (this.checked ? 1231 : 1237))
                * 31)
                + (this.premium ? 1231 : 1237);
    }

    public final String toString() {
        boolean z = this.checked;
        boolean z2 = this.premium;
        StringBuilder sb2 = new StringBuilder("FilterItem(title=");
        sb2.append(this.title);
        sb2.append(", iconResId=");
        sb2.append(this.iconResId);
        sb2.append(", checked=");
        sb2.append(z);
        sb2.append(", premium=");
        sb2.append(z2);
        sb2.append(")");
        return sb2.toString();
    }
}
