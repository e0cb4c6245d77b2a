/*
 * Continuation object that keeps the locals of FilterActivity.uploadAndPublish across suspensions
 * and re-enters that method when resumed.
 */
package app.export;

import com.dradenex.coloring.export.FilterActivity;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.ByteArrayInputStream;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of FilterActivity.uploadAndPublish.
 */
public final class FilterUploadContinuation extends ContinuationImpl {
    public Object owner;
    public String imagePath;
    public FirebaseUser user;
    public StorageReference storageRef;
    public ByteArrayInputStream stream;
    public UploadTask uploadTask;
    public Object result;
    public int label;
    public final FilterActivity activity;

    public FilterUploadContinuation(FilterActivity activity, Continuation completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // This sets the sign bit of label and keeps its lower 31 bits before the object goes back
        // to uploadAndPublish.
        this.label |= (-2147483648);
        // The static method is called again with this continuation and a null second argument, and
        // whatever it returns is the result of the resume.
        return FilterActivity.uploadAndPublish(this.activity, null, this);
    }
}
