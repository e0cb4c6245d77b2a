// Stand-in for Firebase Storage OnProgressListener (not served here).
package com.google.firebase.storage;

/** Hears how far a transfer has got. */
public interface OnProgressListener<ProgressT> {
    void onProgress(ProgressT snapshot);
}
