/*
 * Pairs a title string resource and a message string resource with an animation name, compared by
 * value over all three fields.
 */
package app.dialogs;

import kotlin.jvm.internal.Intrinsics;

public final class HelpPage {
    public final String animName;
    public final int messageRes;
    public final int titleRes;

    public HelpPage(int i, int i2, String str) {
        this.titleRes = i;
        this.messageRes = i2;
        this.animName = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HelpPage)) {
            return false;
        }
        HelpPage helpPage = (HelpPage) obj;
        if (this.titleRes != helpPage.titleRes || this.messageRes != helpPage.messageRes || !Intrinsics.areEqual(this.animName, helpPage.animName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls animName.hashCode directly, so a null name throws here, while equals accepts nulls
        // through Intrinsics.areEqual; titleRes 1 and messageRes 2 give 33*31 = 1023 plus the
        // name's hash.
        return this.animName.hashCode() + (((this.titleRes * 31) + this.messageRes) * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("HelpPage(title=").append(this.titleRes).append(", message=").append(this.messageRes).append(", animName=").append(this.animName).append(")").toString();
    }
}
