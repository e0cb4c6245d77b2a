/*
 * The constructor stores a receiver and an integer kind. onFailure casts the receiver to the type
 * that kind expects and passes on the exception, or a value built from it. Matching each kind with
 * its receiver type is the caller's duty: a mismatch fails with ClassCastException only when a
 * failure arrives, not at construction.
 */
package app.share;

import android.widget.Toast;

import app.sync3.GameStateRepository;
import app.sync3.StateSyncAction;
import com.dradenex.coloring.crossstitch.activity.InviteActivity;
import com.firebase.ui.auth.KickoffActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.appcheck.internal.DefaultTokenRefresher;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.firestore.core.FirestoreClient;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Failure callback shared by several tasks; {@code kind} selects how the receiver handles the error.
 */
public final class ShareFailureHandler implements OnFailureListener {
    public final int kind;
    public final Object receiver;

    public ShareFailureHandler(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (this.kind) {
            // Kind 0 shows a long toast (1 is Toast.LENGTH_LONG) saying the invite link could not
            // be made; the exception itself is dropped.
            case 0:
                InviteActivity inviteActivity = (InviteActivity) this.receiver;
                Toast.makeText(inviteActivity, "Failed to generate link.", 1).show();
                break;
            case 1:
                GameStateRepository gameStateRepository = (GameStateRepository) this.receiver;
                // Kind 1 ignores the exception and starts a StateSyncAction on the IO dispatcher
                // in GlobalScope, so it keeps running even after the screen that began the task is
                // gone.
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new StateSyncAction(gameStateRepository, null));
                break;
            case 2:
                KickoffActivity kickoffActivity = (KickoffActivity) this.receiver;
                kickoffActivity.r(o8.i_2.d(new o8.g_2(2, exc)), 0);
                break;
            case 3:
                ((q8.b_2) this.receiver).g(p8.h_2.a(exc));
                break;
            case 4:
                ((q8.e_2) this.receiver).g(p8.h_2.a(exc));
                break;
            case 5:
                ((q8.p_2) this.receiver).g(p8.h_2.a(exc));
                break;
            case 6:
                ((a9.c_2) this.receiver).g(p8.h_2.a(exc));
                break;
            case 7:
                ((a9.e_2) this.receiver).g(p8.h_2.a(exc));
                break;
            case 8:
                ((b9.a_2) this.receiver).g(p8.h_2.a(exc));
                break;
            case 9:
                c9.a_2 handler = (c9.a_2) this.receiver;
                // Kind 9 branches on the exception type. A FirebaseAuthUserCollisionException
                // hands its updated credential to h; any other error goes to g, as in kinds 3 to
                // 8.
                if (!(exc instanceof FirebaseAuthUserCollisionException)) {
                    handler.g(p8.h_2.a(exc));
                    break;
                } else {
                    handler.h(((FirebaseAuthUserCollisionException) exc).getUpdatedCredential());
                    break;
                }
            case 10:
                DefaultTokenRefresher.b((DefaultTokenRefresher) this.receiver, exc);
                break;
            // Any kind not listed, including 11 and negative values, treats the receiver as a
            // TaskCompletionSource.
            default:
                FirestoreClient.r((TaskCompletionSource) this.receiver, exc);
                break;
        }
    }
}
