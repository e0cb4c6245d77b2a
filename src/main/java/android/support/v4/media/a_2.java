package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui2.SavedState;

/** Parcel creator of the colour slider's saved state (kind 24): superclass state, then value, progress and limit. */
public final class a_2 implements Parcelable.Creator<SavedState> {
    private final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public SavedState createFromParcel(Parcel parcel) {
        // The reads must mirror the write order: superclass state first, then value, progress and
        // limit. The kind is never read.
        SavedState state = new SavedState(parcel);
        state.value = parcel.readInt();
        state.progress = parcel.readInt();
        state.limit = parcel.readInt();
        return state;
    }

    @Override
    public SavedState[] newArray(int size) {
        return new SavedState[size];
    }
}
