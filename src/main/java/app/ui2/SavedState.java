/*
 * View saved state that writes its superclass state, then value, progress and limit as three ints
 * in that order.
 */
package app.ui2;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class SavedState extends View.BaseSavedState {
    public int value;
    public int progress;
    public int limit;


    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.value);
        parcel.writeInt(this.progress);
        parcel.writeInt(this.limit);
    }

    public SavedState(Parcel parcel) {
        super(parcel);
    }

    public SavedState(Parcelable superState) {
        super(superState);
    }

    /**
     * Parcelable needs this static CREATOR field to rebuild a SavedState from a parcel.
     */
    public static final Parcelable.Creator<SavedState> CREATOR = new android.support.v4.media.a_2(24);

}
