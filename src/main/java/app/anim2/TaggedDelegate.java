/*
 * One class implements many callback interfaces; the int kind picks a role and target holds the
 * object that role works on. The constructors set kind and target together: 22 starts with an
 * empty HashMap, 29 an EventSink, 3 a big-endian ByteBuffer, 25 a query-string StringBuilder, 4 a
 * TextViewHelper and 7 an e_2. Methods cast target to their own type without checking kind, so
 * each method must only be called on an instance built for its role. The roles cover activity
 * lifecycle forwarding, RecyclerView update and diff callbacks, profile-install logging, billing
 * results, sign-in method filtering, app-event sessions, byte reading, query building and video
 * completion.
 */
package app.anim2;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.b1_2;
import androidx.recyclerview.widget.m1_2;
import androidx.recyclerview.widget.p1_2;
import androidx.recyclerview.widget.y_2;

import app.callbacks.KeyboardItem;
import app.db.ProviderNames;
import app.dialogs.CardItem;
import app.dialogs.CardItem2;
import app.dialogs.ModeOption;
import app.export.FilterItem;
import app.items.ColorItem;
import app.items.GalleryItem;
import app.model.ShareItem;
import templates.FilePaths;
import app.subscribe.PurchaseItem;
import app.ui2.CancelledState;
import app.ui2.DiffCallback;
import app.ui2.PaletteEntry;

import auth.AuthException;
import auth.ProviderEntry;

import authconfig.ProviderConfig;

import checks.ActivityScopes;

import com.android.billingclient.api.ProxyBillingActivity;
import com.dradenex.coloring.crossstitch.model.Group;
import com.dradenex.coloring.crossstitch.model.Picture;
import com.dradenex.coloring.crossstitch.model.Transaction;
import com.dradenex.coloring.crossstitch.model.Work;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.internal.api.AudienceNetworkActivityApi;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.k_2;
import com.facebook.appevents.s_2;
import com.facebook.appevents.t_2;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.SignInMethodQueryResult;

import crash.CrashShield;

import events.EventSink;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import payload.PayloadHolder;

import profile.DialogCallbacks;

import result.DialogResult;
import result.ResultCallback;

import settings.SettingsManager;

import svg.StyledElement;


import textview.TextViewHelper;

import video.VideoState;

/**
 * Multi-purpose delegate; what {@code target} holds and which members apply depends on {@code kind}.
 */
public class TaggedDelegate implements DialogCallbacks, b1_2, p1_2, ResultCallback, CancelledState,
        AudienceNetworkActivityApi, Continuation, MediaViewListener {

    /**
     * Role selector, set by every constructor; toString is the only member that reads it, and it
     * special-cases 14.
     */
    public int kind;

    /**
     * Object the current role works on; its type depends on which constructor ran, and every
     * method casts it unchecked.
     */
    public Object target;

    /**
     * Only kinds 22 and 29 get a target here; any other kind leaves target null.
     */
    public TaggedDelegate(int kind) {
        this.kind = kind;
        switch (kind) {
            case 22:
                target = new HashMap<>();
                break;
            case 29:
                target = new EventSink();
                break;
        }
    }

    /**
     * Kind 23 keeps the given PayloadHolder as target.
     */
    public TaggedDelegate(PayloadHolder orientationEventListener) {
        this.kind = 23;
        target = orientationEventListener;
    }

    /**
     * General constructor; the caller must pass a target of the type that the methods used with
     * this kind cast to.
     */
    public TaggedDelegate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * This and the other lifecycle overrides each forward to a static accessor on
     * AudienceNetworkActivity, so target must be that activity.
     */
    @Override
    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        AudienceNetworkActivity.access$1201(((AudienceNetworkActivity) target), prefix, fd, writer, args);
    }

    @Override
    public final void onBackPressed() {
        AudienceNetworkActivity.access$801(((AudienceNetworkActivity) target));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        AudienceNetworkActivity.access$501(((AudienceNetworkActivity) target), outState);
    }

    @Override
    public final void onStop() {
        AudienceNetworkActivity.access$401(((AudienceNetworkActivity) target));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        AudienceNetworkActivity.access$1101(((AudienceNetworkActivity) target), requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AudienceNetworkActivity.access$001(((AudienceNetworkActivity) target), savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        AudienceNetworkActivity.access$701(((AudienceNetworkActivity) target));
    }


    @Override
    public final void onResume() {
        AudienceNetworkActivity.access$301(((AudienceNetworkActivity) target));
    }

    /**
     * resultCode is not passed on; the accessor receives only the activity.
     */
    @Override
    public final void finish(int resultCode) {
        AudienceNetworkActivity.access$601(((AudienceNetworkActivity) target));
    }

    @Override
    public final void onStart() {
        AudienceNetworkActivity.access$101(((AudienceNetworkActivity) target));
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        return AudienceNetworkActivity.access$1001(((AudienceNetworkActivity) target), ev);
    }

    /**
     * Forwards the move to target's notifyItemMoved; e, f and g below forward range inserts,
     * removals and changes the same way.
     */
    @Override
    public final void a(int fromPosition, int toPosition) {
        ((m1_2) target).notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        AudienceNetworkActivity.access$901(((AudienceNetworkActivity) target), newConfig);
    }

    /**
     * Handles the result of a dialog launched from the ProxyBillingActivity in target: reads a
     * response code from the result Intent, passes it on through d when d is set, logs any non-OK
     * outcome and finishes the activity.
     */
    @Override
    public final void onResult(Object obj) {
        ProxyBillingActivity _this = (ProxyBillingActivity) target;
        DialogResult activityResult = (DialogResult) obj;
        _this.getClass();

        Intent data = activityResult.data;
        int responseCode = zzb.zzc(data, "ProxyBillingActivity");
        if (_this.d != null) {
            // A null Intent sends a null bundle instead of failing.
            Bundle bundle = data == null ? null : data.getExtras();
            _this.d.send(responseCode, bundle);
        }
        int resultCode = activityResult.resultCode;
        // Only resultCode -1 (Activity.RESULT_OK) together with responseCode 0 skips the log; for
        // example, resultCode 0 is logged even when responseCode is 0.
        if (resultCode != -1 || responseCode != 0) {
            zzb.zzk("ProxyBillingActivity", "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: " + responseCode);
        }
        // Runs on every path, so the activity closes whatever the outcome.
        _this.finish();
    }

    /**
     * Turns a profile-install result code into its name, logs it, then records the raw code on the
     * ProfileInstallReceiver in target.
     */
    @Override
    public final void onResultReceived(int code, Object data) {
        // A code with no case, such as 9, keeps this empty message but is still logged and
        // recorded.
        String value = "";
        switch (code) {
            case 1:
                value = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                value = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                value = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                value = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                value = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                value = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                value = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                value = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                value = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                value = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }

        // Codes 6, 7 and 8 log as errors with data cast to Throwable, so for these codes data must
        // be a Throwable or null.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", value, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", value);
        }

        ((ProfileInstallReceiver) target).setResultCode(code);
    }

    /**
     * Logs only; unlike onResultReceived, it records no result code.
     */
    @Override
    public final void onDiagnosticReceived() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public final void e(int positionStart, int itemCount) {
        ((m1_2) target).notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public final void f(int positionStart, int itemCount) {
        ((m1_2) target).notifyItemRangeRemoved(positionStart, itemCount);
    }

    @Override
    public final void g(int positionStart, int itemCount, Object payload) {
        ((m1_2) target).notifyItemRangeChanged(positionStart, itemCount, payload);
    }

    /**
     * Compares the old item from list c with the new item from list d; the DiffCallback reached
     * through f picks the comparison by its kind.
     */
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        androidx.recyclerview.widget.e_2 config = ((androidx.recyclerview.widget.e_2) target);
        Object oldItem = ((List) config.c).get(oldItemPosition);
        Object newItem = ((List) config.d).get(newItemPosition);
        if (oldItem != null && newItem != null) {
            DiffCallback callback = (DiffCallback) ((androidx.recyclerview.widget.f_2) config.f).b.d;
            // Most kinds compare with equals through Intrinsics.areEqual; kind 1 compares five
            // KeyboardItem fields, 7 and 11 use groupContentsEqual, 8 and 12 use
            // pictureContentsEqual, and any kind above 17 treats the items as FilterItem.
            switch (callback.kind) {
                case 0:
                    return Intrinsics.areEqual((PaletteEntry) oldItem, (PaletteEntry) newItem);
                case 1:
                    KeyboardItem oldItem1 = (KeyboardItem) oldItem;
                    KeyboardItem newItem1 = (KeyboardItem) newItem;
                    return oldItem1.wordIdx == newItem1.wordIdx
                            && oldItem1.isSelected == newItem1.isSelected
                            && oldItem1.isFinished == newItem1.isFinished
                            && oldItem1.isProtected == newItem1.isProtected
                            && oldItem1.isPainting == newItem1.isPainting;
                case 2:
                    return Intrinsics.areEqual((ShareItem) oldItem, (ShareItem) newItem);
                case 3:
                    return Intrinsics.areEqual((CardItem2) oldItem, (CardItem2) newItem);
                case 4:
                    return Intrinsics.areEqual((ModeOption) oldItem, (ModeOption) newItem);
                case 5:
                    return Intrinsics.areEqual((CardItem) oldItem, (CardItem) newItem);
                case 6:
                    return Intrinsics.areEqual((Work) oldItem, (Work) newItem);
                case 7:
                    return callback.groupContentsEqual((Group) oldItem, (Group) newItem);
                case 8:
                    return callback.pictureContentsEqual((Picture) oldItem, (Picture) newItem);
                case 9:
                    return Intrinsics.areEqual((GalleryItem) oldItem, (GalleryItem) newItem);
                case 10:
                    return Intrinsics.areEqual((ColorItem) oldItem, (ColorItem) newItem);
                case 11:
                    return callback.groupContentsEqual((Group) oldItem, (Group) newItem);
                case 12:
                    return callback.pictureContentsEqual((Picture) oldItem, (Picture) newItem);
                case 13:
                    return Intrinsics.areEqual((FilePaths) oldItem, (FilePaths) newItem);
                case 14:
                    return Intrinsics.areEqual((Work) oldItem, (Work) newItem);
                case 15:
                    return Intrinsics.areEqual((PurchaseItem) oldItem, (PurchaseItem) newItem);
                case 16:
                    return Intrinsics.areEqual((Transaction) oldItem, (Transaction) newItem);
                case 17:
                    return Intrinsics.areEqual((FilePaths) oldItem, (FilePaths) newItem);
                default:
                    return Intrinsics.areEqual((FilterItem) oldItem, (FilterItem) newItem);
            }
        } else {
            // Two nulls count as equal; exactly one null throws AssertionError.
            if (oldItem == null && newItem == null) return true;
            throw new AssertionError();
        }
    }

    /**
     * Throws AssertionError when either item is null; otherwise it only casts the callback reached
     * through f to y_2 and calls getClass on it, so a null or wrongly typed callback fails here.
     */
    public final void validateItems(int oldItemPosition, int newItemPosition) {
        androidx.recyclerview.widget.e_2 config = ((androidx.recyclerview.widget.e_2) target);
        Object oldItem = ((List) config.c).get(oldItemPosition);
        Object newItem = ((List) config.d).get(newItemPosition);
        if (oldItem != null && newItem != null) {
            ((y_2) ((androidx.recyclerview.widget.f_2) config.f).b.d).getClass();
        } else {
            throw new AssertionError();
        }
    }

    /**
     * Checks identity rather than contents: each kind compares one key field (name, wordIdx,
     * target, cardResId, level, day, id, sku or title) or defers to a same* helper on the
     * callback.
     */
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        androidx.recyclerview.widget.e_2 config = ((androidx.recyclerview.widget.e_2) target);
        Object oldItem = ((List) config.c).get(oldItemPosition);
        Object newItem = ((List) config.d).get(newItemPosition);
        if (oldItem != null && newItem != null) {
            DiffCallback callback = (DiffCallback) ((androidx.recyclerview.widget.f_2) config.f).b.d;
            switch (callback.kind) {
                case 0:
                    return Intrinsics.areEqual(((PaletteEntry) oldItem).name, ((PaletteEntry) newItem).name);
                case 1:
                    return ((KeyboardItem) oldItem).wordIdx == ((KeyboardItem) newItem).wordIdx;
                case 2:
                    return Intrinsics.areEqual(((ShareItem) oldItem).target, ((ShareItem) newItem).target);
                case 3:
                    return ((CardItem2) oldItem).cardResId == ((CardItem2) newItem).cardResId;
                case 4:
                    return ((ModeOption) oldItem).level == ((ModeOption) newItem).level;
                case 5:
                    return ((CardItem) oldItem).day == ((CardItem) newItem).day;
                case 6:
                    return callback.sameWork((Work) oldItem, (Work) newItem);
                case 7:
                    return callback.sameGroup((Group) oldItem, (Group) newItem);
                case 8:
                    return callback.samePicture((Picture) oldItem, (Picture) newItem);
                case 9:
                    return ((GalleryItem) oldItem).id == ((GalleryItem) newItem).id;
                case 10:
                    return ((ColorItem) oldItem).id == ((ColorItem) newItem).id;
                case 11:
                    return callback.sameGroup((Group) oldItem, (Group) newItem);
                case 12:
                    return callback.samePicture((Picture) oldItem, (Picture) newItem);
                case 13:
                    return callback.sameEntry((FilePaths) oldItem, (FilePaths) newItem);
                case 14:
                    return callback.sameWork((Work) oldItem, (Work) newItem);
                case 15:
                    return Intrinsics.areEqual(((PurchaseItem) oldItem).sku, ((PurchaseItem) newItem).sku);
                case 16:
                    return ((Transaction) oldItem).getId() == ((Transaction) newItem).getId();
                case 17:
                    return callback.sameEntry((FilePaths) oldItem, (FilePaths) newItem);
                default:
                    return Intrinsics.areEqual(((FilterItem) oldItem).title, ((FilterItem) newItem).title);
            }
        } else {
            // Unlike areContentsTheSame, one null returns false here instead of throwing; for
            // example, null and an item give !(false || true), which is false, while two nulls
            // give true.
            return !(oldItem != null || newItem != null);
        }
    }

    /**
     * Looks up without creating, so an unknown pair returns null; it shares the instance lock with
     * the other methods that use this map.
     */
    public final synchronized t_2 getSession(AccessTokenAppIdPair accessTokenAppIdPair) {
        return (t_2) ((HashMap) target).get(accessTokenAppIdPair);
    }

    /**
     * Returns the map's key set view, not a copy, so it reflects later puts and removals.
     */
    public final synchronized Set getStateKeys() {
        Set keys = ((HashMap) target).keySet();
        return keys;
    }

    /**
     * Reads four bytes in the buffer's order and advances position by 4; the mask keeps the result
     * non-negative, so bytes FF FF FF FE give 4294967294 instead of -2.
     */
    public final long readUnsignedInt() {
        return ((ByteBuffer) target).getInt() & 0xffffffffL;
    }

    /**
     * Moves position forward without reading; Buffer.position throws IllegalArgumentException if
     * the new position is negative or past the limit.
     */
    public final void skipBytes(int length) {
        ByteBuffer buffer = (ByteBuffer) target;
        ((Buffer) buffer).position(buffer.position() + length);
    }

    /**
     * Turns the sign-in methods returned by a finished query into the ordered list of providers
     * configured in the ProviderConfig held in target.
     */
    @Override
    public final Object then(Task task) {
        List<String> signInMethods = ((SignInMethodQueryResult) task.getResult()).getSignInMethods();
        // A null list is treated as empty.
        if (signInMethods == null) {
            signInMethods = new ArrayList<>();
        }

        ArrayList<String> providers = new ArrayList<>(((ProviderConfig) target).providers.size());
        for (ProviderEntry provider : (List<ProviderEntry>) ((ProviderConfig) target).providers) {
            providers.add(provider.providerId);
        }

        ArrayList<String> newSignInMethods = new ArrayList<>(signInMethods.size());
        // Methods are normalized through ProviderNames before matching; each match is inserted at
        // index 0, so reported [a, b] with both configured becomes [b, a].
        for (String signInMethod : signInMethods) {
            String providerName = ProviderNames.normalize(signInMethod);
            if (providers.contains(providerName)) {
                newSignInMethods.add(0, providerName);
            }
        }

        // Adds emailLink when it is configured and the account has a password method but no
        // emailLink method.
        if (providers.contains("emailLink") && signInMethods.contains("password") && !signInMethods.contains("emailLink")) {
            newSignInMethods.add(0, ProviderNames.normalize("emailLink"));
        }

        Task result;
        // Fails with AuthException(3) when methods were reported but none is configured; an empty
        // reported list instead gives an empty success.
        if (task.isSuccessful() && newSignInMethods.isEmpty() && !signInMethods.isEmpty()) {
            result = Tasks.forException(new AuthException(3));
        } else {
            // The final order is google.com, then password, then the rest, with emailLink last;
            // for example, [emailLink, password, google.com] becomes [google.com, password,
            // emailLink]. Absent names are skipped.
            moveItem("password", newSignInMethods, true);
            moveItem("google.com", newSignInMethods, true);
            moveItem("emailLink", newSignInMethods, false);
            result = Tasks.forResult(newSignInMethods);
        }
        return result;
    }

    /**
     * Same forwarding as the other lifecycle overrides.
     */
    @Override
    public final void onPause() {
        AudienceNetworkActivity.access$201((AudienceNetworkActivity) target);
    }

    @Override
    public final void onVolumeChange(MediaView mediaView, float volumePercentage) {

    }

    /**
     * The only MediaViewListener callback with a body: it reports completion to the VideoState's
     * videoListener and does nothing when no listener is set.
     */
    @Override
    public final void onComplete(MediaView mediaView) {
        VideoState state = (VideoState) target;
        if (state.videoListener != null) {
            state.videoListener.onVideoComplete();
        }
    }

    @Override
    public final void onFullscreenBackground(MediaView mediaView) {

    }

    @Override
    public final void onFullscreenForeground(MediaView mediaView) {

    }

    @Override
    public final void onPause(MediaView mediaView) {

    }

    @Override
    public final void onPlay(MediaView mediaView) {

    }

    @Override
    public final void onEnterFullscreen(MediaView mediaView) {

    }

    @Override
    public final void onExitFullscreen(MediaView mediaView) {

    }

    /**
     * remove drops only the first occurrence and returns false when the name is absent, so a
     * missing provider leaves the list unchanged.
     */
    public static void moveItem(String providerName, ArrayList<String> providers, boolean moveToFirst) {
        if (providers.remove(providerName)) {
            if (moveToFirst) {
                providers.add(0, providerName);
            } else {
                providers.add(providerName);
            }
        }
    }

    /**
     * Kind 4: a null TextView throws NullPointerException and no helper is created.
     */
    public TaggedDelegate(TextView target) {
        this.kind = 4;
        if (target == null) {
            throw new NullPointerException("textView cannot be null");
        } else {
            this.target = new TextViewHelper(target);
        }
    }

    /**
     * Kind 7 holds an e_2, the type that areContentsTheSame, areItemsTheSame and validateItems
     * cast target to.
     */
    public TaggedDelegate(androidx.recyclerview.widget.e_2 config) {
        this.kind = 7;
        this.target = config;
    }

    /**
     * Kind 3 byte reader over the caller's own buffer object.
     */
    public TaggedDelegate(ByteBuffer byteBuffer) {
        kind = 3;
        this.target = byteBuffer;
        // Sets big-endian order on the shared buffer, so readUnsignedInt reads the most
        // significant byte first.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * Kind 25 query builder; appId goes through ActivityScopes.checkNotEmpty before the builder is
     * made.
     */
    public TaggedDelegate(String appId) {
        kind = 25;
        ActivityScopes.checkNotEmpty(appId);
        // The builder always ends in '?' at first, so appendQueryParam can safely read its last
        // character and knows when a parameter comes first.
        this.target = new StringBuilder(appId + "?");
    }

    /**
     * Adds each event listed under a key in eventsToPersist.a to the session for that
     * access-token/app pair, creating sessions as needed.
     */
    public final synchronized void flushAppEvents(s_2 eventsToPersist) {
        // When CrashShield reports the object disabled, or reading its entries throws (the
        // throwable goes to CrashShield.handleThrowable), entries stays null and nothing is added.
        boolean disabled = CrashShield.isDisabled(eventsToPersist);
        Set entries = null;
        if (!disabled) {
            try {
                entries = eventsToPersist.a.entrySet();
            } catch (Throwable e) {
                CrashShield.handleThrowable(eventsToPersist, e);
            }
        }

        if (entries == null) {
            return;
        }

        for (Map.Entry entry : (Set<Map.Entry>) entries) {
            t_2 session = this.getOrCreateSession((AccessTokenAppIdPair) entry.getKey());
            // A pair that gets no session is skipped, and its events are not added.
            if (session != null) {
                for (com.facebook.appevents.e_2 event : (List<com.facebook.appevents.e_2>) entry.getValue()) {
                    session.a(event);
                }
            }
        }
    }

    /**
     * Null or empty values are skipped.
     */
    public final void appendQueryParam(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            StringBuilder builder = (StringBuilder) this.target;

            // The first parameter after '?' gets no separator and later ones get '&'; for example,
            // appId x with (a, 1) and then (b, 2) builds x?a=1&b=2.
            String separator = builder.charAt(builder.length() - 1) == '?' ? "" : "&";

            ((StringBuilder) this.target).append(String.format("%s%s=%s", separator, key, value));
        }
    }

    /**
     * Adds up c() over all sessions; an empty map gives 0.
     */
    public final synchronized int getEventCount() {
        int count = 0;
        for (t_2 session : (Collection<t_2>) ((HashMap) target).values()) {
            count += session.c();
        }
        return count;
    }

    /**
     * On a miss it builds a session from the settings for the application context; if
     * SettingsManager returns null, it returns null and the map stays unchanged.
     */
    public final synchronized t_2 getOrCreateSession(AccessTokenAppIdPair accessTokenAppIdPair) {
        t_2 session = (t_2) ((HashMap) target).get(accessTokenAppIdPair);
        if (session == null) {
            Context applicationContext = com.facebook.y_2.a();
            com.facebook.internal.b_2 settings = SettingsManager.fromContext(applicationContext);

            if (settings != null) {
                session = new t_2(settings, k_2.b.o(applicationContext));
            }
        }
        // When the session already exists, the put below only stores it again under the same key.
        if (session == null) {
            return null;
        }

        ((HashMap) target).put(accessTokenAppIdPair, session);
        return session;
    }

    /**
     * Kind 14 renders its StyledElement as <name id="id">, for example <rect id="a">, and gives an
     * empty string when target is null; other kinds use Object.toString.
     */
    @Override
    public final String toString() {
        switch (kind) {
            case 14:
                return target != null ? String.format("<%s id=\"%s\">", ((StyledElement) target).getElementName(), ((StyledElement) target).id) : "";
            default:
                return super.toString();
        }
    }
}
