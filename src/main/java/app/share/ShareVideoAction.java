/*
 * Coroutine body that runs when a video share target is picked in ShareVideoActivity. It first
 * turns the activity's videoPath into a Uri, then branches on the ShareItem target. "album" saves
 * the video through the activity, "more" opens the system chooser for any app, and any other value
 * is used as a package name for a direct share. The two share branches also mark the view model as
 * sharing while no bean reward has been given.
 */
package app.share;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.dispatch.PermissionCallback;
import app.model.ShareItem;
import app.permissions.PermissionHelper;
import app.util.ShareUtils;
import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.activity.ShareVideoActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import java.io.File;

public final class ShareVideoAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ShareVideoActivity activity;
    public final ShareItem item;

    public ShareVideoAction(ShareVideoActivity shareVideoActivity, ShareItem shareItem, Continuation continuation) {
        super(2, continuation);
        activity = shareVideoActivity;
        item = shareItem;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShareVideoAction(activity, item, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShareVideoAction) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Uri uri;
        ResultKt.throwOnFailure(result);
        ShareVideoActivity shareVideoActivity = activity;
        ShareItem shareItem = item;
        if (Build.VERSION.SDK_INT >= 24) {
            String path = shareVideoActivity.videoPath;
            // From Android 7 on, file:// paths are shared through the FileProvider
            if (StringsKt.startsWith(path, "file://", false)) {
                String authority = shareVideoActivity.getResources().getString(R.string.authorities);
                String filePath = shareVideoActivity.videoPath;
                String substring = filePath.substring(7);
                uri = FileProvider.getUriForFile(shareVideoActivity, authority, new File(substring));
                Log.d("Knitting", "=======" + uri);
            } else {
                Uri parsed = Uri.parse(shareVideoActivity.videoPath);
                uri = parsed;
            }
        } else {
            Uri parsed = Uri.parse(shareVideoActivity.videoPath);
            uri = parsed;
        }
        String target = shareItem.target;
        if (target.equals("album")) {
            // From API 29, saving to the album needs no storage permission, so the upload starts
            // at once.
            if (Build.VERSION.SDK_INT >= 29) {
                shareVideoActivity.uploadVideo();
            } else {
                int permissionState = ContextCompat.checkSelfPermission(shareVideoActivity, "android.permission.WRITE_EXTERNAL_STORAGE");
                // 0 is PackageManager.PERMISSION_GRANTED.
                if (permissionState == 0) {
                    shareVideoActivity.uploadVideo();
                } else if (Build.VERSION.SDK_INT >= 23 && PermissionHelper.shouldShowRationale(shareVideoActivity)) {
                    String title = shareVideoActivity.getString(R.string.permission_request);
                    String message = shareVideoActivity.getString(R.string.save_video_explanation);
                    ShareUtils.showPermissionDialog(shareVideoActivity, title, message, new PermissionCallback(shareVideoActivity, 24));
                } else {
                    // The system prompt is shown directly here, and the launcher's result callback
                    // decides what follows, so uploadVideo is not called on this path.
                    ActivityResultLauncher<String> launcher = shareVideoActivity.requestPermissionLauncher;
                    launcher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                }
            }
        } else if (target.equals("more")) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.setType("video/*");
            shareVideoActivity.startActivity(Intent.createChooser(intent, "Share to :"));
            // sharing is set only while no bean reward has been given yet.
            if (!shareVideoActivity.beanRewarded) {
                shareVideoActivity.getViewModel().sharing = true;
            }
        } else {
            String packageName = shareItem.target;
            String className = shareItem.className;
            Intent shareIntent = new Intent();
            shareIntent.setAction("android.intent.action.SEND");
            shareIntent.putExtra("android.intent.extra.STREAM", uri);
            shareIntent.setType("video/*");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // setPackage limits the chooser to the target app, and className, when present, pins
            // one of its activities. This branch alone also adds FLAG_ACTIVITY_NEW_TASK.
            shareIntent.setPackage(packageName);
            if (className != null) {
                shareIntent.setComponent(new ComponentName(packageName, className));
            }
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareVideoActivity.startActivity(Intent.createChooser(shareIntent, "Share to :"));
            if (!shareVideoActivity.beanRewarded) {
                shareVideoActivity.getViewModel().sharing = true;
            }
        }
        return Unit.INSTANCE;
    }
}
