/*
 * Sends the activity's saved image to the share target the user chose. It first turns imageFile
 * into a Uri, and it does nothing if there is no file. The target string then picks one of three
 * paths. album saves through shareFile, after a storage permission check below API 29. more opens
 * the system chooser, and any other value is used as a package name for a direct send. Both send
 * paths set the view model's sharing flag while beansAwarded is false.
 */
package app.share;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;

import app.dispatch.PermissionCallback;
import app.model.ShareItem;
import app.util.ShareUtils;
import app.permissions.PermissionHelper;

import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.activity.ShareActivity;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class ShareImageSender extends SuspendLambda implements Function2<Object, Object, Object> {


    /**
     * Supplies imageFile, the permission launcher, the view model and the beansAwarded flag read
     * below.
     */
    public final ShareActivity activity;
    /**
     * target must be non-null, since it is compared with equals; className is read only for direct
     * sends.
     */
    public final ShareItem item;

    public ShareImageSender(ShareActivity shareActivity, ShareItem shareItem, Continuation continuation) {
        super(2, continuation);
        this.activity = shareActivity;
        this.item = shareItem;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new ShareImageSender(this.activity, this.item, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShareImageSender shareImageSender = (ShareImageSender) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        shareImageSender.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        File file = this.activity.imageFile;
        Uri uri = null;
        if (file != null) {
            if (Build.VERSION.SDK_INT >= 24) {
                // The authority comes from the authorities string resource and must match a
                // FileProvider declared for the app, or getUriForFile throws
                // IllegalArgumentException.
                String string = this.activity.getResources().getString(R.string.authorities);
                File file2 = this.activity.imageFile;
                Intrinsics.checkNotNull(file2);
                uri = FileProvider.getUriForFile(this.activity, string, file2);
                Log.d("Knitting", "=======" + uri);
            } else {
                // Below API 24 a plain file URI can be shared directly; from 24 on, passing one to
                // another app raises FileUriExposedException.
                uri = Uri.fromFile(file);
            }
        }
        // A null uri means there is no image file, and the method returns without any action.
        if (uri != null) {
            if (this.item.target.equals("album")) {
                // Below Android 10 saving to the album needs the storage permission.
                if (Build.VERSION.SDK_INT >= 29) {
                    this.activity.shareFile();
                } else if (androidx.core.content.ContextCompat.checkSelfPermission(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    // Reached when checkSelfPermission returned 0, which is
                    // PackageManager.PERMISSION_GRANTED, so the image is saved at once.
                    this.activity.shareFile();
                } else if (Build.VERSION.SDK_INT >= 23 && PermissionHelper.shouldShowRationale(this.activity)) {
                    // When a rationale should be shown, a dialog explains the save first and its
                    // PermissionCallback takes over from there.
                    ShareActivity shareActivity = this.activity;
                    String string2 = shareActivity.getString(R.string.permission_request);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    String string3 = this.activity.getString(R.string.save_picture_explanation);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    ShareUtils.showPermissionDialog(shareActivity, string2, string3, new PermissionCallback(this.activity, 23));
                } else {
                    // With no rationale needed, the permission is requested directly; the launcher
                    // is lateinit and throws if it is still unset.
                    ActivityResultLauncher<String> activityResultLauncher = this.activity.requestPermissionLauncher;
                    if (activityResultLauncher != null) {
                        activityResultLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("requestPermissionLauncher");
                        throw null;
                    }
                }
            } else if (this.item.target.equals("more")) {
                // The more target goes through the system chooser with no package restriction.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // Lets the receiving app read the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra("android.intent.extra.STREAM", uri);
                intent.setType("image/*");
                this.activity.startActivity(Intent.createChooser(intent, "Share to :"));
                // The sharing flag is set only while beansAwarded is false, and only after the
                // chooser has been started.
                if (!this.activity.beansAwarded) {
                    this.activity.getViewModel().sharing = true;
                }
            } else {
                // Any other target is taken as a package name: setPackage limits the send to that
                // app, and a non-null className narrows it to one component.
                String packageName = this.item.target;
                String className = this.item.className;
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra("android.intent.extra.STREAM", uri);
                intent.setType("image/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setPackage(packageName);
                if (className != null) {
                    intent.setComponent(new ComponentName(packageName, className));
                }
                // NEW_TASK is set on the inner intent only; the chooser that wraps it is started
                // from the activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.activity.startActivity(Intent.createChooser(intent, "Share to :"));
                if (!this.activity.beansAwarded) {
                    this.activity.getViewModel().sharing = true;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
