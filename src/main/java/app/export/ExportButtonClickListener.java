/*
 * Handles four export-screen buttons, chosen by mode: cross-stitch conversion, an upload check,
 * saving, and a direct upload. Mode 0 starts the background export only while exportStarted is
 * false. Mode 1 samples the saved drawing to choose between an upload prompt and a not-enough-fill
 * notice. Mode 2 asks for storage permission before exporting, and any other mode calls
 * uploadArtwork.
 */
package app.export;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import com.applovin.impl.mediation.debugger.DialogClickHandler;
import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.export.ExportActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.HashSet;

import app.share.DialogActionListener;
import templates.FilePaths;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ExportButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final ExportActivity activity;

    public ExportButtonClickListener(ExportActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int flag = ExportActivity.DEFAULT_FLAG;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // exportStarted blocks repeat taps while the export runs; ExportKnittingCoroutine
                // and ExportSuccessCoroutine set it back to false.
                if(!activity.exportStarted){
                    activity.exportStarted = true;
                    FirebaseAnalytics.getInstance(activity).logEvent("click_cross_stitch", null);
                    // WaitForExportCacheCoroutine runs on the IO dispatcher in the activity's
                    // lifecycle scope, so the work is cancelled when that lifecycle is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, completion) -> new WaitForExportCacheCoroutine(activity).run(completion));
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                FirebaseAnalytics.getInstance(activity).logEvent("click_upload", null);
                String workId = activity.workId;
                String drawingPath = activity.drawingPath;
                System.currentTimeMillis();
                // The array stays empty when the file is missing, fails to decode or is under 64
                // rows high; that always leads to the not-enough-fill dialog.
                int[] pixels = new int[0];
                HashSet colors = new HashSet();

                try {
                    // The drawing is read from worksDir/drawingPath/workId.png.
                    FileInputStream colorFiller = new FileInputStream(new File(FilePaths.worksDir + "/" + drawingPath, workId + ".png"));
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inMutable = true;
                    Bitmap bitmap = BitmapFactory.decodeStream(colorFiller, null, options);
                    if (bitmap == null) {
                        Log.d("DrawingLoader", "load null");
                    } else if (bitmap.getHeight() >= 64) {
                        // The array holds the top 64 full rows, using the bitmap's width as the
                        // stride; a 100-pixel-wide image gives 100 x 64 = 6400 values.
                        int[] rows = new int[bitmap.getWidth() * 64];
                        bitmap.getPixels(rows, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), 64);
                        // The bitmap is recycled as soon as it is copied, since only the int array
                        // is used after this point.
                        bitmap.recycle();
                        pixels = rows;
                    } else {
                        pixels = new int[0];
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                // Counts the non-white pixels and their distinct colours among the first 64 * 64 pixels
                int filled = 0;
                // Because the array is row-major, the first 4096 entries are whole rows. For width
                // 100 they cover rows 0 to 39 plus 96 pixels of row 40. For width 32 the array has
                // only 2048 entries, and the loop ends there.
                for (int i = 0; i < pixels.length && i < 64 * 64; i++) {
                    int pixel = pixels[i];
                    // -1 is opaque white as an ARGB int; any other value counts as filled.
                    if (pixel != -1) {
                        filled++;
                        colors.add(pixel);
                    }
                }

                StringBuilder message = new StringBuilder();
                message.append(filled);
                message.append('=');
                message.append(colors.size());
                // The log line has the form filled=colours===============length, for example
                // 120=7===============6400.
                message.append("===============");
                message.append(pixels.length);
                Log.d("Knitting", message.toString());
                // Both limits must hold: 30 filled pixels in 3 colours fail, and so do 19 filled
                // pixels in 8 colours.
                if (colors.size() >= 5 && filled >= 20) {
                    AlertDialog.Builder uploadDialog = new AlertDialog.Builder(activity);
                    uploadDialog.setMessage(R.string.upload_coloring_work_tip);
                    // Neither dialog can be cancelled, so each one closes only through its
                    // buttons.
                    uploadDialog.setCancelable(false);
                    uploadDialog.setPositiveButton(R.string.agree, new DialogClickHandler(activity, 9));
                    uploadDialog.setNegativeButton(R.string.cancel, new DialogActionListener(13));
                    uploadDialog.create().show();
                } else {
                    AlertDialog.Builder notEnoughDialog = new AlertDialog.Builder(activity);
                    notEnoughDialog.setMessage(R.string.no_enough_area_fill);
                    notEnoughDialog.setCancelable(false);
                    notEnoughDialog.setPositiveButton(R.string.got_it, new DialogActionListener(12));
                    notEnoughDialog.create().show();
                }
                break;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                FirebaseAnalytics.getInstance(activity).logEvent("click_save", null);
                // Any exception from the check or the request is swallowed, so the tap then does
                // nothing.
                try {
                    // 0 is PERMISSION_GRANTED. Only write permission is checked, but read and
                    // write are requested together under request code 888.
                    int permission = ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
                    if (permission != 0) {
                        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 888);
                    } else {
                        activity.startExport();
                    }
                } catch (Exception ignored) {
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.uploadArtwork();
        }

    }
}
