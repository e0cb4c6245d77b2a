// Compile-only stand-in for the Facebook SDK's GraphRequest.ParcelableResourceWithMimeType under an R8 name (BridgeBase).
package com.facebook;

import android.net.Uri;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

/** A file or content uri sent as a request attachment. */
public final class f0_2 implements Parcelable {
    public f0_2(ParcelFileDescriptor descriptor) {
    }

    public f0_2(Uri uri) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
