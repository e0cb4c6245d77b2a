/*
 * One object serves many single-method callback interfaces, and the int chosen at construction
 * picks which behavior runs. Each interface method switches on type and casts the shared data
 * field to the class that branch needs. A type a method does not list falls into that method's
 * default branch. Callers must pair each type with data of the matching class, or the cast fails
 * with ClassCastException. Only apply wraps its work so that any throwable, checked or not, leaves
 * undeclared through sneakyThrow.
 */
package app.devicelogin;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;

import com.applovin.exoplayer2.a.l_2;
import com.applovin.exoplayer2.a.v_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import sheet.BottomSheetBehavior;
import sheet.BottomSheetDragHandleView;
import com.google.firebase.appcheck.AppCheckToken;
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.database.android.AndroidAppCheckTokenProvider;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.firestore.auth.FirebaseAppCheckTokenProvider;
import com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider;
import com.google.firebase.firestore.core.Transaction;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import k2.x_2;

import k9.n_2;

import l9.s_2;

import r9.j_2;

public final class MultiTypeDispatcher implements x8.c_2, Continuation, s9.b_2, r9.h_2, x_2, k2.d_2, SuccessContinuation, Deferred.DeferredHandler, i9.d_2, e9.e_2 {
    /**
     * Selects the branch in every interface method. An unlisted value silently runs the default
     * branch with that branch's cast.
     */
    public final int type;
    public final Object data;

    public MultiTypeDispatcher(Object data, int t) {
        this.type = t;
        this.data = data;
    }

    /**
     * Type 4 posts one gzip-compressed JSON request and maps the outcome to a j9.c_2. Type 11
     * groups cursor rows into the map held in data. Every other type passes the value to
     * EventGDTLogger.a.
     */
    @Override
    public final Object apply(Object o) {
        try {
            switch (this.type) {
                case 4: {
                    j9.d_2 backend = (j9.d_2) this.data;
                    j9.b_2 original = (j9.b_2) o;
                    URL url = original.a;
                    String str = qe.b_2.K("CctTransportBackend");
                    if (Log.isLoggable(str, 4)) {
                        Log.i(str, String.format("Making request to: %s", url));
                    }
                    // Redirects are not followed here: 301, 302 and 307 come back to the caller
                    // with the Location URL, so the caller decides whether to retry.
                    HttpURLConnection connection = (HttpURLConnection) original.a.openConnection();
                    // The connect timeout is fixed at 30000 ms, while the read timeout comes from
                    // the backend's g field.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.g);
                    connection.setDoOutput(true);
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String str2 = original.c;
                    // The API key header is sent only when the request carries a key. With a null
                    // key the header is left off.
                    if (str2 != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", str2);
                    }
                    // Both streams close when this block ends, before the response code is read.
                    // That closing finishes the gzip stream the body was written through.
                    try (OutputStream outputStream = connection.getOutputStream();
                         OutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
                        backend.a.encode(original.b, new BufferedWriter(new OutputStreamWriter(gzipOutputStream)));
                    } catch (ConnectException | UnknownHostException e) {
                        qe.b_2.D("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new j9.c_2(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        qe.b_2.D("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new j9.c_2(400, null, 0L);
                    }
                    int responseCode = connection.getResponseCode();
                    String str3 = qe.b_2.K("CctTransportBackend");
                    if (Log.isLoggable(str3, 4)) {
                        Log.i(str3, String.format("Status Code: %d", responseCode));
                    }
                    String str4 = "CctTransportBackend";
                    qe.b_2.x(str4, "Content-Type: %s", connection.getHeaderField("Content-Type"));
                    qe.b_2.x(str4, "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        String headerField = connection.getHeaderField("Location");
                        return new j9.c_2(responseCode, new URL(headerField), 0L);
                    }
                    // Any other status, for example 404 or 503, returns that code with no URL and
                    // 0 as the last value.
                    if (responseCode != 200) {
                        return new j9.c_2(responseCode, null, 0L);
                    }
                    // The body is decompressed only when the server labels it gzip. Otherwise the
                    // raw stream is read.
                    try (InputStream responseStream = connection.getInputStream();
                         InputStream inputStream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                 ? new GZIPInputStream(responseStream) : responseStream) {
                        // n_2.a parses the response reader, and its field a becomes the third
                        // value of the result.
                        long j = n_2.a(new BufferedReader(new InputStreamReader(inputStream))).a;
                        j9.c_2 connectionInfo = new j9.c_2(responseCode, null, j);
                        return connectionInfo;
                    }
                }
                // Example: rows (7,"a","b"), (7,"c","d") and (9,"e","f") leave the map with two
                // entries under key 7 and one under key 9. The result lives in the map passed in
                // as data, so the return value is null.
                case 11: {
                    Map map = (Map) this.data;
                    Cursor cursor = (Cursor) o;
                    // Touching the static field initializes the store class.
                    i9.b_2 encoding = j_2.f;
                    while (cursor.moveToNext()) {
                        long l = cursor.getLong(0);
                        Object key = Long.valueOf(l);
                        Set set = (Set) map.get(key);
                        // A set is created the first time a key appears. Later rows with the same
                        // key add to that set.
                        if (set == null) {
                            set = new HashSet();
                            map.put(key, set);
                        }
                        r9.i_2 eventBuilder = new r9.i_2(cursor.getString(1), cursor.getString(2));
                        set.add(eventBuilder);
                    }
                    return null;
                }
                default:
                    return EventGDTLogger.a((EventGDTLogger) this.data, (SessionEvent) o);
            }
        } catch (Throwable th6) {
            // sneakyThrow throws on its own, so this throw is never reached. It exists only so the
            // compiler sees that the method ends here.
            throw sneakyThrow(th6);
        }
    }

    /**
     * Runs a store-bound job chosen by type: 5, 6 and 7 work on a j_2 store, and any other type
     * replays persisted jobs.
     */
    @Override
    public final Object b() {
        switch (this.type) {
            case 5: {
                j_2 store = (j_2) ((q9.h_2) this.data).i;
                // Runs an r9.g_2 built on the store through store.d.
                store.d(new r9.g_2(store, 0));
                return null;
            }
            case 6: {
                j_2 store = (j_2) this.data;
                int i = o9.a_2.e;
                y4.i_2 destinationBuilder = new y4.i_2(13);
                HashMap hashMap = new HashMap();
                // The read runs inside one transaction. If rawQuery or M throws, endTransaction
                // runs in the finally block without the success flag, so the transaction is rolled
                // back.
                SQLiteDatabase database = store.b();
                database.beginTransaction();
                Object result;
                try {
                    // Each row is handed to the v_2 callback, which can fill hashMap and
                    // destinationBuilder while M walks the cursor.
                    result = j_2.M(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new v_2(7, store, hashMap, destinationBuilder));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return result;
            }
            case 7: {
                j_2 store = (j_2) this.data;
                // The cutoff is a clock reading minus store.d.d. For example, a reading of 10000
                // and a d.d of 3000 give 7000, which l_2 receives as its bound.
                long due = ((t9.c_2) store.b).a() - store.d.d;
                // The Integer from store.d is unboxed and then boxed again as the return value, so
                // a null result would throw here.
                return ((Integer) store.d(new l_2(store, due, 2))).intValue();
            }
            default: {
                q9.j_2 state = (q9.j_2) this.data;
                // Every l9.j_2 loaded through s_2(4) is passed to the writer with 1 and false. An
                // empty result writes nothing.
                Iterable<l9.j_2> persistedResult = (Iterable<l9.j_2>) ((j_2) state.b).d(new s_2(4));
                for (l9.j_2 job : persistedResult) {
                    q9.c_2 persistenceWriter = (q9.c_2) state.c;
                    persistenceWriter.a(job, 1, false);
                }
                return null;
            }
        }
    }

    /**
     * Returns false, leaving the click unhandled, when the handle's f flag is off. Otherwise it
     * moves the sheet to a new state and returns true.
     */
    @Override
    public final boolean c(View handle) {
        BottomSheetDragHandleView dragHandle = (BottomSheetDragHandleView) this.data;
        if (!dragHandle.f) {
            return false;
        } else {
            BottomSheetBehavior behavior = dragHandle.d;
            // When behavior.b is false, 6 is the target from both 4 and 3. Example: state 4 with b
            // false goes to 6, and state 4 with b true goes to 3.
            boolean canHalfExpand = !behavior.b;
            int state = behavior.b0;
            int state2 = 6;
            if (state == 4) {
                if (!canHalfExpand) {
                    state2 = 3;
                }
            } else if (state == 3) {
                if (!canHalfExpand) {
                    state2 = 4;
                }
            } else {
                // Any state other than 3 or 4 goes to 3 when the handle's n flag is set, and to 4
                // when it is not.
                state2 = dragHandle.n ? 3 : 4;
            }
            behavior.K(state2);
            return true;
        }
    }

    /**
     * Calls n on the u8.b_2 held in data and reads its static t. The value of t is not used.
     */
    @Override
    public final void g() {
        u8.b_2 target = (u8.b_2) this.data;
        int ignored = u8.b_2.t;
        target.n();
    }

    /**
     * Passes the provider to a static helper on the class of the held object. Types 17, 18, 21, 22
     * and 23 each pick a helper, and any other type uses FirebaseAuthCredentialsProvider.b.
     */
    @Override
    public final void handle(Provider provider) {
        switch (this.type) {
            case 17: {
                CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) this.data, provider);
                return;
            }
            case 18: {
                // Here data must be a CrashlyticsRemoteConfigListener, even though the helper
                // called lives on RemoteConfigDeferredProxy.
                RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) this.data, provider);
                return;
            }
            case 21: {
                AndroidAppCheckTokenProvider.d((AndroidAppCheckTokenProvider) this.data, provider);
                return;
            }
            case 22: {
                AndroidAuthTokenProvider.a((AndroidAuthTokenProvider) this.data, provider);
                return;
            }
            case 23: {
                FirebaseAppCheckTokenProvider.b((FirebaseAppCheckTokenProvider) this.data, provider);
                return;
            }
            default: {
                FirebaseAuthCredentialsProvider.b((FirebaseAuthCredentialsProvider) this.data, provider);
                return;
            }
        }
    }

    /**
     * Success continuation: type 16 hands the token to the app check, and any other type hands the
     * fetched container to ConfigFetchHandler together with the held fetch response.
     */
    @Override
    public final Task then(Object result) {
        switch (this.type) {
            case 16: {
                return DefaultFirebaseAppCheck.d((DefaultFirebaseAppCheck) this.data, (AppCheckToken) result);
            }
            default: {
                return ConfigFetchHandler.b((ConfigFetchHandler.FetchResponse) this.data, (ConfigContainer) result);
            }
        }
    }

    @Override
    public final Object then(Task task) {
        switch (this.type) {
            case 2: {
                AuthCredential credential = (AuthCredential) this.data;
                // A failed task is returned unchanged, so its error reaches the next continuation
                // and no link is attempted.
                if (!task.isSuccessful()) {
                    return task;
                } else {
                    return ((AuthResult) task.getResult()).getUser().linkWithCredential(credential);
                }
            }
            case 3: {
                b9.a_2 request = (b9.a_2) this.data;
                // getResult throws if the task failed, so for this type failure ends the chain
                // here.
                AuthResult result = (AuthResult) task.getResult();
                Task newUserTask;
                // With no credential in request.j, the chain ends with a task already holding the
                // sign-in result. With a credential, that credential is linked first and q8.n_2
                // shapes the linked outcome.
                if (request.j == null) {
                    newUserTask = Tasks.forResult(result);
                } else {
                    newUserTask = result.getUser().linkWithCredential(request.j).continueWith(new q8.n_2(result, 1));
                }
                return newUserTask;
            }
            case 19: {
                return SessionReportingCoordinator.a((SessionReportingCoordinator) this.data, task);
            }
            case 20: {
                // Passes the task together with the held latch to Utils.c.
                return Utils.c((CountDownLatch) this.data, task);
            }
            case 25: {
                return Transaction.b((Transaction) this.data, task);
            }
            default: {
                // For the default type, data must be a Task, which goes to FirebaseRemoteConfig.h
                // with the incoming task.
                return FirebaseRemoteConfig.h((Task) this.data, task);
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
