/*
 * An immutable value for one game mode choice: level, size, colour count, two spannable count
 * texts, a description, a background resource and three flags. equals compares every field and
 * hashCode mixes every field, so list diffing treats two options with identical contents as the
 * same. toString prints the same fields.
 */
package app.dialogs;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Size;

import kotlin.jvm.internal.Intrinsics;

public final class ModeOption {
    public final int bgResId;
    public final int colorCount;
    public final Spannable colorNumText;
    public final boolean enable;
    public final String description;
    public final int level;
    public final boolean onlyForVip;
    public final boolean showBadge;
    public final Size size;
    public final Spannable stitchNumText;

    /**
     * The two builders are stored by reference, not copied, so later edits to a builder show up in
     * this option and in its equals and hashCode results.
     */
    public ModeOption(int level, Size size, int colorCount, SpannableStringBuilder colorNumText, SpannableStringBuilder stitchNumText, String description, int bgResId, boolean showBadge, boolean enable, boolean onlyForVip) {
        this.level = level;
        this.size = size;
        this.colorCount = colorCount;
        this.colorNumText = colorNumText;
        this.stitchNumText = stitchNumText;
        this.description = description;
        this.bgResId = bgResId;
        this.showBadge = showBadge;
        this.enable = enable;
        this.onlyForVip = onlyForVip;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModeOption)) {
            return false;
        }
        ModeOption modeOption = (ModeOption) obj;
        // size, the two texts and description are compared with Intrinsics.areEqual, which treats
        // two nulls as equal and otherwise calls equals. Numbers and flags are compared with ==.
        if (this.level == modeOption.level && Intrinsics.areEqual(this.size, modeOption.size) && this.colorCount == modeOption.colorCount && Intrinsics.areEqual(this.colorNumText, modeOption.colorNumText) && Intrinsics.areEqual(this.stitchNumText, modeOption.stitchNumText) && Intrinsics.areEqual(this.description, modeOption.description) && this.bgResId == modeOption.bgResId && this.showBadge == modeOption.showBadge && this.enable == modeOption.enable && this.onlyForVip == modeOption.onlyForVip) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in with the multiplier 31, and each flag adds 1231 for true or 1237
        // for false, as Boolean.hashCode does. Example: for level 1 the first step is
        // size.hashCode() plus 31.
        return (((((((this.description.hashCode() + (this.stitchNumText.hashCode() + ((this.colorNumText.hashCode() + ((((this.size.hashCode() + (this.level * 31)) * 31) + this.colorCount) * 31)) * 31)) * 31) * 31 + this.bgResId) * 31) + (this.showBadge ? 1231 : 1237)) * 31) + (this.enable ? 1231 : 1237)) * 31) + (this.onlyForVip ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // The text starts with GameModeItem and labels colorCount as colors.
        return "GameModeItem(level=" + this.level + ", size=" + this.size + ", colors=" + this.colorCount + ", colorNumText=" + ((Object) this.colorNumText) + ", stitchNumText=" + ((Object) this.stitchNumText) + ", description=" + this.description + ", bgResId=" + this.bgResId + ", showBadge=" + this.showBadge + ", enable=" + this.enable + ", onlyForVip=" + this.onlyForVip + ")";
    }
}
