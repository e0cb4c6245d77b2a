// Stand-in for Firebase Storage StorageTask (not served here).
package com.google.firebase.storage;

import android.app.Activity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A transfer run on a background thread; a Play services Task of its final snapshot. Progress
 * listeners hear the transfer once it has moved its bytes, on the main thread.
 */
public abstract class StorageTask<R> extends Task<R> {
    private static final ExecutorService TRANSFERS = Executors.newCachedThreadPool();
    private final TaskCompletionSource<R> source = new TaskCompletionSource<>();
    private final Task<R> task = source.getTask();
    private final List<OnProgressListener<? super R>> progressListeners = new ArrayList<>();
    private R progress;

    StorageTask(Callable<R> transfer) {
        // The transfer runs to its end before any listener hears of it, so progress listeners get
        // one snapshot, the final one, unlike Firebase Storage, which reports progress repeatedly
        // while bytes move.
        TRANSFERS.execute(() -> {
            try {
                R snapshot = transfer.call();
                List<OnProgressListener<? super R>> listeners;
                synchronized (this) {
                    progress = snapshot;
                    listeners = new ArrayList<>(progressListeners);
                }
                FirebaseApp.runOnMain(() -> {
                    for (OnProgressListener<? super R> l : listeners) l.onProgress(snapshot);
                    source.setResult(snapshot);
                });
            } catch (Exception e) {
                source.setException(e);
            }
        });
    }

    public StorageTask<R> addOnProgressListener(OnProgressListener<? super R> listener) {
        R done;
        synchronized (this) {
            progressListeners.add(listener);
            done = progress;
        }
        if (done != null) FirebaseApp.runOnMain(() -> listener.onProgress(done));
        return this;
    }

    @Override public StorageTask<R> addOnSuccessListener(OnSuccessListener<? super R> l) { task.addOnSuccessListener(l); return this; }
    @Override public StorageTask<R> addOnSuccessListener(Activity a, OnSuccessListener<? super R> l) { task.addOnSuccessListener(a, l); return this; }
    @Override public StorageTask<R> addOnSuccessListener(Executor e, OnSuccessListener<? super R> l) { task.addOnSuccessListener(e, l); return this; }
    @Override public StorageTask<R> addOnFailureListener(OnFailureListener l) { task.addOnFailureListener(l); return this; }
    @Override public StorageTask<R> addOnFailureListener(Activity a, OnFailureListener l) { task.addOnFailureListener(a, l); return this; }
    @Override public StorageTask<R> addOnFailureListener(Executor e, OnFailureListener l) { task.addOnFailureListener(e, l); return this; }
    @Override public StorageTask<R> addOnCompleteListener(OnCompleteListener<R> l) { task.addOnCompleteListener(l); return this; }
    @Override public StorageTask<R> addOnCompleteListener(Activity a, OnCompleteListener<R> l) { task.addOnCompleteListener(a, l); return this; }
    @Override public StorageTask<R> addOnCompleteListener(Executor e, OnCompleteListener<R> l) { task.addOnCompleteListener(e, l); return this; }
    @Override public StorageTask<R> addOnCanceledListener(OnCanceledListener l) { task.addOnCanceledListener(l); return this; }
    @Override public StorageTask<R> addOnCanceledListener(Activity a, OnCanceledListener l) { task.addOnCanceledListener(a, l); return this; }
    @Override public StorageTask<R> addOnCanceledListener(Executor e, OnCanceledListener l) { task.addOnCanceledListener(e, l); return this; }
    @Override public <C> Task<C> continueWith(Continuation<R, C> c) { return task.continueWith(c); }
    @Override public <C> Task<C> continueWith(Executor e, Continuation<R, C> c) { return task.continueWith(e, c); }
    @Override public <C> Task<C> continueWithTask(Continuation<R, Task<C>> c) { return task.continueWithTask(c); }
    @Override public <C> Task<C> continueWithTask(Executor e, Continuation<R, Task<C>> c) { return task.continueWithTask(e, c); }
    @Override public <C> Task<C> onSuccessTask(SuccessContinuation<R, C> c) { return task.onSuccessTask(c); }
    @Override public <C> Task<C> onSuccessTask(Executor e, SuccessContinuation<R, C> c) { return task.onSuccessTask(e, c); }
    @Override public Exception getException() { return task.getException(); }
    @Override public R getResult() { return task.getResult(); }
    @Override public <X extends Throwable> R getResult(Class<X> type) throws X { return task.getResult(type); }
    /**
     * Nothing in this stub can cancel a transfer, so this is always false; it offers no cancel,
     * pause or resume, which Firebase Storage's StorageTask provides.
     */
    @Override public boolean isCanceled() { return task.isCanceled(); }
    @Override public boolean isComplete() { return task.isComplete(); }
    @Override public boolean isSuccessful() { return task.isSuccessful(); }
}
