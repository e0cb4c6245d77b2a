package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import app.model.ShareItem;
import kotlin.jvm.functions.Function0;

/** Share-screen helpers: the installed targets of a send intent, and the permission explanation. */
public final class ShareUtils {
    private ShareUtils() {
    }

    /** One row per activity that handles the intent, in the order the package manager gives. */
    public static List<ShareItem> queryShareTargets(Context context, Intent intent) {
        PackageManager pm = context.getPackageManager();
        List<ShareItem> items = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            ShareItem item = new ShareItem();
            item.icon = info.loadIcon(pm);
            item.label = String.valueOf(info.loadLabel(pm));
            item.target = info.activityInfo.packageName;
            item.className = info.activityInfo.name;
            items.add(item);
        }
        return items;
    }

    public static void showPermissionDialog(Activity activity, String title, String message, Function0<?> onOk) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onOk.invoke())
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /** Sends the text to one app's share activity (a row of the invite screen's targets). */
    public static void shareToTarget(Activity activity, String text, String packageName, String className) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(intent.setClassName(packageName, className));
    }
}
