/*
 * Holds one log tag built once in the static initializer; a null tag from tagWithPrefix fails
 * class initialization.
 */
package constraints;

import app.worker2.Logger;

import kotlin.jvm.internal.Intrinsics;

public abstract class TrackingWorkerTags {
    public static final String TAG;

    static {
        String tag = Logger.tagWithPrefix("ConstraintTrkngWrkr");
        Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"ConstraintTrkngWrkr\")");
        TAG = tag;
    }
}
