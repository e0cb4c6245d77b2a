/*
 * Routes callbacks from many listener interfaces to one stored target object, with the int tag
 * choosing which owner type and which branch a call serves. Each interface method casts target to
 * the type it expects, so a handler must be built with a target that matches the callbacks it will
 * receive; a mismatch fails with a ClassCastException. Some methods use tag as data instead of a
 * selector: perform passes it on as a side-sheet state and onMenuItemClick treats it as a list
 * position. Picked or captured images lead to crop launches, rewarded-ad callbacks unlock
 * features, and a downloaded weights file is parsed into tensors before more downloads start.
 */
package app.callback;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.x1_2;

import accessibility.ViewActionCommand;
import app.dialogs.AutoMoveDialog;
import app.dialogs.ClearMistakeDialog;
import app.dialogs.CounterFragment;
import app.dialogs.FinishDialog;
import app.dialogs.LockThreadDialog;
import app.inputmethod.ContentInfo;
import app.mywork.tasks.WorkDetailFragment;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import app.ui2.PaletteDialogFragment;
import app.ui2.TabConfigurer;
import auth.LoginResult;
import callbacks.CompletionListener;
import colors.ColorPickListener;
import com.dradenex.coloring.colorpicker.ColorBallView;
import com.dradenex.coloring.colorpicker.CustomPaletteFragment;
import com.dradenex.coloring.crossstitch.KnittingActivity;
import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.activity.InviteActivity;
import com.dradenex.coloring.crossstitch.activity.PreviewActivity;
import com.dradenex.coloring.crossstitch.activity.ShareActivity;
import com.dradenex.coloring.crossstitch.activity.ShareVideoActivity;
import com.dradenex.coloring.crossstitch.ui.gallery.LocalPicturesActivity;
import com.dradenex.coloring.editor.ColoringActivity;
import com.dradenex.coloring.editor.ColoringViewModel;
import com.dradenex.coloring.export.FilterActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Transaction;
import com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider;
import com.yalantis.ucrop.UCropActivity;
import commit.CommitContentListener;
import crash.CrashShield;
import app.share.ScopedProvider;
import cropfragment.FragmentCropLauncher;
import errorreport.ErrorReport;
import instrument.ReportUtils;
import kotlin.jvm.internal.Intrinsics;
import mldownload.DownloadCallback;
import mldownload.ModelDownloader;
import mlmodel.FloatTensor;
import mlmodel.ModelTask;
import mlmodel.WeightModel;
import mlmodel.WeightsReader;
import network.TaggedWrapper;
import picker.FragmentImagePicker;
import picker.ImagePicker;
import app.listener.ActivityListener;
import result.ResultCallback;
import androidx.activity.result.ActivityResult;
import support.MenuItemClickListener;
import kotlin.text.Charsets;
import templates.FilePaths;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shared callback object; the tag selects which owner and behaviour a call is routed to.
 */
public final class ActivityResultHandler implements MenuItemClickListener, ViewActionCommand, Continuation, CommitContentListener, CompletionListener, com.applovin.exoplayer2.e.a_2.d_2, com.applovin.exoplayer2.c.i_2.a_2, com.applovin.exoplayer2.m.m_2.b_2.a_2, com.applovin.impl.privacy.a.c_2.b_2, com.applovin.impl.sdk.d.e_2.a_2, TabConfigurer, ColorPickListener, Transaction.Function, ResultCallback, OnUserEarnedRewardListener, com.facebook.internal.r_2, DownloadCallback {

    /**
     * Selects the branch in onResult, onUserEarnedReward and releaseOutputBuffer; perform uses it
     * as a state value, onMenuItemClick as a list position, and then forwards it unchanged.
     */
    public final int tag;
    /**
     * The object each callback acts on; its runtime type must match what the called method and tag
     * branch cast it to.
     */
    public final Object target;


    /**
     * Stores both values with no checks, so a wrong target type shows up only later, as a cast
     * failure when a callback arrives.
     */
    public ActivityResultHandler(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * Here target must be a String. When enabled is true it builds an ErrorReport from that string
     * and writes the report's text to the report's file name, but only if both the message and the
     * timestamp are present. Any exception while building or writing is swallowed, so a failure
     * leaves no file and reports nothing to the caller. When enabled is false nothing happens.
     */
    @Override
    public final void a(boolean enabled) {
        String appId = (String) target;
        int sdkState = com.facebook.s_2.a;
        if (enabled) {
            try {
                ErrorReport report = new ErrorReport(appId);
                String message = report.message;
                if (message == null || report.timestamp == null) {
                    return;
                }
                ReportUtils.writeFile(report.fileName, report.toString());
            } catch (Exception unused) {

            }
        }
    }

    /**
     * Runs inside a Firestore transaction on the DocumentReference held in target: it reads the
     * document and then writes both counters back in one update. Firestore may run this function
     * again if the transaction conflicts, so all work depends only on the snapshot read here. It
     * always returns null.
     */
    @Override
    public final Object apply(Transaction transaction) throws FirebaseFirestoreException {
        DocumentReference docRef = (DocumentReference) target;
        int defaultMode = KnittingActivity.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(docRef, "$docRef");
        Intrinsics.checkNotNullParameter(transaction, "transaction");
        DocumentSnapshot documentSnapshot = transaction.get(docRef);
        Intrinsics.checkNotNullExpressionValue(documentSnapshot, "get(...)");
        // A missing "recommend" field counts as 0, so the first call writes 1.
        Number recommendCount = documentSnapshot.getLong("recommend");
        if (recommendCount == null) {
            recommendCount = 0L;
        }
        long newRecommend = recommendCount.longValue() + 1;
        // Clamps at zero: if the stored value is Long.MAX_VALUE, adding 1 wraps around to
        // Long.MIN_VALUE, and the counter is written as 0 instead of a negative number.
        if (newRecommend < 0) {
            newRecommend = 0;
        }
        // Same treatment as recommend: a missing field starts at 0, and a wrapped negative sum is
        // written as 0.
        Number favoritesCount = documentSnapshot.getLong("favorites");
        if (favoritesCount == null) {
            favoritesCount = 0L;
        }
        long newFavorites = favoritesCount.longValue() + 1;
        if (newFavorites < 0) {
            newFavorites = 0;
        }
        // Both fields go into a single update call, so the transaction commits them together or
        // not at all.
        transaction.update(docRef, "favorites", Long.valueOf(newFavorites), "recommend", Long.valueOf(newRecommend));
        return null;
    }

    /**
     * Handles activity-result and permission callbacks. The tag picks the owner type, and obj is a
     * LoginResult, a Boolean permission grant or an ActivityResult depending on the branch. Any
     * tag not listed falls to the fragment image-picker branch at the end.
     */
    @Override
    public final void onResult(Object obj) {
        switch (this.tag) {
            case 14: {
                InviteActivity inviteActivity = (InviteActivity) this.target;
                LoginResult it = (LoginResult) obj;
                int defaultFlag = InviteActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(inviteActivity, "this$0");
                android.util.Log.d("main", "login response----------------" + it.response + "  " + it.resultCode + " ");
                // -1 is Activity.RESULT_OK. Only a successful login logs the "login" analytics
                // event, and the toast appears only if FirebaseAuth also reports a signed-in user.
                if (it.resultCode != null) {
                    Integer num = it.resultCode;
                    if (num != null && num.intValue() == -1) {
                        FirebaseAnalytics firebaseAnalytics = inviteActivity.firebaseAnalytics;
                        // An uninitialized analytics field throws here instead of skipping the
                        // log.
                        if (firebaseAnalytics == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                            throw null;
                        }
                        firebaseAnalytics.logEvent("login", null);
                        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                            Toast.makeText(inviteActivity, R.string.login_success_to_share, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            }
            // The permission result decides the outcome: if granted, sharing goes ahead at once;
            // if refused, the user only sees an explanation toast and nothing is retried.
            case 15: {
                ShareActivity this$0 = (ShareActivity) this.target;
                boolean isGranted = (Boolean) obj;
                int zero = ShareActivity.ZERO;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (isGranted) {
                    this$0.shareFile();
                    break;
                } else {
                    Toast.makeText(this$0, R.string.permission_explanation, Toast.LENGTH_SHORT).show();
                    break;
                }
            }
            // Same pattern as the share branch, but a granted permission starts the video upload.
            case 16: {
                ShareVideoActivity this$0 = (ShareVideoActivity) this.target;
                boolean isGranted = (Boolean) obj;
                int defaultId = ShareVideoActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (isGranted) {
                    this$0.uploadVideo();
                    break;
                } else {
                    Toast.makeText(this$0, R.string.permission_explanation, Toast.LENGTH_SHORT).show();
                    break;
                }
            }
            case 22: {
                WorkDetailFragment this$0 = (WorkDetailFragment) this.target;
                ((Boolean) obj).booleanValue();
                int defaultPage = WorkDetailFragment.defaultPage;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                break;
            }
            // Image picker owned by an activity. On RESULT_OK the chosen image is sent to a crop
            // screen; on any other result code nothing is launched.
            case 23: {
                ImagePicker this$0 = (ImagePicker) this.target;
                ActivityResult resultData = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intent intent = resultData.getData();
                Uri data = intent != null ? intent.getData() : null;
                Uri uri = this$0.captureUri;
                Log.d("Knitting", data + "===========registerForActivityResult=========" + uri);
                int resultCode = resultData.getResultCode();
                ActivityListener handler = this$0.handler;
                // Camera captures often return no data Intent, so the code falls back to
                // captureUri. If that is also null, the checkNotNull calls below throw.
                if (resultCode == -1) {
                    Intent intent2 = resultData.getData();
                    Uri picked;
                    // Without a returned Uri the picture was captured to the prepared Uri.
                    if (intent2 == null || (picked = intent2.getData()) == null) {
                        picked = this$0.captureUri;
                    }
                    ScopedProvider launcher = (ScopedProvider) handler;
                    // The launcher's index selects the owning activity and the crop bounds: index
                    // 0 means a PreviewActivity with a 120 by 120 limit, and any other index means
                    // a LocalPicturesActivity with 800 by 800.
                    switch (launcher.index) {
                        case 0: {
                            Intrinsics.checkNotNull(picked);
                            PreviewActivity activity = (PreviewActivity) launcher.owner;
                            // The crop output goes to the app's files directory and is named by
                            // the current time in milliseconds, for example 1700000000000.jpg, so
                            // successive crops do not overwrite one another.
                            Uri uri2 = Uri.fromFile(new File(activity.getFilesDir(), System.currentTimeMillis() + ".jpg"));
                            Intent intent3 = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("Cross_Stitch.InputUri", picked);
                            bundle.putParcelable("Cross_Stitch.OutputUri", uri2);
                            bundle.putInt("Cross_Stitch.MaxSizeX", 120);
                            bundle.putInt("Cross_Stitch.MaxSizeY", 120);
                            intent3.setClass(activity, UCropActivity.class);
                            intent3.putExtras(bundle);
                            // Request code 69 is the code under which the owning activity receives
                            // the crop result.
                            activity.startActivityForResult(intent3, 69);
                            break;
                        }
                        default: {
                            Intrinsics.checkNotNull(picked);
                            LocalPicturesActivity activity = (LocalPicturesActivity) launcher.owner;
                            Uri uri3 = Uri.fromFile(new File(activity.getFilesDir(), System.currentTimeMillis() + ".jpg"));
                            Intent intent3 = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("Cross_Stitch.InputUri", picked);
                            bundle.putParcelable("Cross_Stitch.OutputUri", uri3);
                            bundle.putInt("Cross_Stitch.MaxSizeX", 800);
                            bundle.putInt("Cross_Stitch.MaxSizeY", 800);
                            intent3.setClass(activity, UCropActivity.class);
                            intent3.putExtras(bundle);
                            activity.startActivityForResult(intent3, 69);
                            break;
                        }
                    }
                } else {
                    handler.getClass();
                }
                break;
            }
            // Default branch: the same flow for a picker owned by a fragment. It always uses the
            // 800 by 800 limit, and the crop result is delivered to the fragment, not to an
            // activity.
            default: {
                FragmentImagePicker this$0 = (FragmentImagePicker) this.target;
                ActivityResult resultData = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intent intent4 = resultData.getData();
                Uri data2 = intent4 != null ? intent4.getData() : null;
                Uri uri4 = this$0.captureUri;
                Log.d("Knitting", data2 + "===========registerForActivityResult=========" + uri4);
                int resultCode = resultData.getResultCode();
                FragmentCropLauncher launcher = this$0.handler;
                if (resultCode == -1) {
                    Intent intent5 = resultData.getData();
                    // Reuses data2 for the chosen Uri and falls back to the prepared capture Uri
                    // when the result carries no data.
                    if (intent5 == null || (data2 = intent5.getData()) == null) {
                        data2 = this$0.captureUri;
                    }
                    launcher.getClass();
                    Intrinsics.checkNotNull(data2);
                    androidx.fragment.app.Fragment fragment = launcher.fragment;
                    // requireContext() throws if the fragment is no longer attached when the
                    // result arrives.
                    Uri uri5 = Uri.fromFile(new File(fragment.requireContext().getFilesDir(), System.currentTimeMillis() + ".jpg"));
                    Intent intent6 = new Intent();
                    Bundle bundle2 = new Bundle();
                    bundle2.putParcelable("Cross_Stitch.InputUri", data2);
                    bundle2.putParcelable("Cross_Stitch.OutputUri", uri5);
                    bundle2.putInt("Cross_Stitch.MaxSizeX", 800);
                    bundle2.putInt("Cross_Stitch.MaxSizeY", 800);
                    intent6.setClass(fragment.requireContext(), UCropActivity.class);
                    intent6.putExtras(bundle2);
                    fragment.startActivityForResult(intent6, 69);
                } else {
                    launcher.getClass();
                }
                break;
            }
        }
    }

    /**
     * Passes tag straight to SideSheetBehavior.setState, so the tag must be a valid sheet state.
     * Returning true reports the accessibility action as handled.
     */
    @Override
    public final boolean perform(View view) {
        ((SideSheetBehavior) this.target).setState(this.tag);
        return true;
    }

    /**
     * Here target is a List of ModelTask. The method parses the downloaded weights file into named
     * FloatTensors, renames keys through WeightModel.keyMapping and builds a WeightModel. Only if
     * every step succeeds does it start one rule download per task, passing the model along. Any
     * failure along the way leaves model null, and then no downloads start.
     */
    @Override
    public final void onDownloaded(File file) {
        List slaves = (List) target;
        Intrinsics.checkNotNullParameter(slaves, "$slaves");
        Intrinsics.checkNotNullParameter(file, "file");
        HashMap keyMapping = WeightModel.keyMapping;

        // File layout: int32 JSON length, JSON of tensor shapes, then the float data of each tensor in sorted key order.
        HashMap tensors = null;
        // If CrashShield has disabled WeightsReader, parsing is skipped and tensors stays null.
        if (!CrashShield.isDisabled(WeightsReader.class)) {
            try {
                InputStream fis = new FileInputStream(file);
                // The buffer is sized from available() and filled in one readFully, so the whole
                // file is held in memory at once.
                int size = fis.available();
                DataInputStream dis = new DataInputStream(fis);
                byte[] buffer = new byte[size];
                dis.readFully(buffer);
                dis.close();
                // Files shorter than the 4-byte length header produce no tensors.
                if (size >= 4) {
                    ByteBuffer bb = ByteBuffer.wrap(buffer, 0, 4);
                    bb.order(ByteOrder.LITTLE_ENDIAN);
                    // The JSON length is read little-endian from bytes 0 to 3, and tensor data
                    // starts right after the JSON. For example, a 50-byte JSON puts the first
                    // tensor at offset 54, and a header that claims more JSON than the file holds
                    // stops parsing.
                    int jsonSize = bb.getInt();
                    int position = 4 + jsonSize;
                    if (size >= position) {
                        String jsonStr = new String(buffer, 4, jsonSize, Charsets.UTF_8);
                        JSONObject json = new JSONObject(jsonStr);
                        JSONArray names = json.names();
                        int keys = names.length();

                        // The tensor names are collected from the JSON keys and sorted, because
                        // the float blocks are stored in sorted-key order and each block's offset
                        // depends on all the blocks before it.
                        String[] ruleKeys = new String[keys];
                        for (int i = 0; i < keys; i++) {
                            ruleKeys[i] = names.getString(i);
                        }

                        if (keys > 1) {
                            Arrays.sort(ruleKeys);
                        }
                        HashMap parsed = new HashMap<>();
                        boolean truncated = false;
                        for (int i = 0; i < keys; i++) {
                            String ruleKey = ruleKeys[i];
                            if (ruleKey == null) {
                                continue;
                            }
                            JSONArray shapeArray = json.getJSONArray(ruleKey);
                            int numKeys = shapeArray.length();
                            int[] shape = new int[numKeys];
                            // The element count is the product of the shape dimensions. For
                            // example, shape [2, 3] gives 6 floats, which is 24 bytes. An empty
                            // shape array leaves the count at 1, a scalar.
                            int numFloats = 1;
                            for (int j = 0; j < numKeys; j++) {
                                numFloats *= shape[j] = shapeArray.getInt(j);
                            }
                            int ruleSize = 4 * numFloats;
                            int end = position + ruleSize;
                            // If any tensor would run past the end of the file, the loop stops and
                            // the whole partial result is discarded through the truncated flag.
                            if (end > size) {
                                truncated = true;
                                break;
                            }

                            // Each tensor's bytes are decoded as little-endian floats straight
                            // into the tensor's data array, and position then moves on to the next
                            // block.
                            bb = ByteBuffer.wrap(buffer, position, ruleSize);
                            bb.order(ByteOrder.LITTLE_ENDIAN);
                            FloatTensor currentRule = new FloatTensor(shape);
                            bb.asFloatBuffer().get(currentRule.data, 0, numFloats);
                            parsed.put(ruleKey, currentRule);
                            position = end;
                        }
                        if (!truncated) {
                            tensors = parsed;
                        }
                    }
                }
            } catch (Exception unused) {

            } catch (Throwable th) {
                CrashShield.handleThrowable(WeightsReader.class, th);
            }
        }

        // Key renaming: names that are in keyMapping are replaced by their mapped value, and other
        // names are kept as they are. If a name maps to null, the whole result is dropped and
        // renamed becomes null. A disabled or failing WeightModel in CrashShield means no mapping
        // is applied.
        HashMap renamed = null;
        if (tensors != null) {
            HashMap renamedKeys = new HashMap<>();
            HashMap currentMapping = WeightModel.keyMapping;
            Map mapping;
            if (!CrashShield.isDisabled(WeightModel.class)) {
                try {
                    mapping = WeightModel.keyMapping;
                } catch (Throwable th) {
                    CrashShield.handleThrowable(WeightModel.class, th);
                    mapping = null;
                }
            } else {
                mapping = null;
            }
            renamed = renamedKeys;
            // Because of the mapping, two source names can map to the same key, and then the later
            // entry in HashMap iteration order overwrites the earlier one.
            for (Map.Entry entry : (Set<Map.Entry>) tensors.entrySet()) {
                String key = (String) entry.getKey();
                if (mapping != null && mapping.containsKey(entry.getKey())) {
                    key = (String) mapping.get(entry.getKey());
                    if (key == null) {
                        renamed = null;
                        break;
                    }
                }
                renamedKeys.put(key, entry.getValue());
            }
        }

        WeightModel model;
        // A constructor exception is treated like any earlier failure: the model stays null and no
        // rule downloads start.
        if (renamed != null) {
            try {
                model = new WeightModel(renamed);
            } catch (Exception unused) {
                model = null;
            }
        } else {
            model = null;
        }
        if (model != null) {
            for (ModelTask slave : (List<ModelTask>) slaves) {
                // Each task's download is named "<name>_<version>_rule", and every task receives
                // the same model instance.
                String taskName = slave.name + "_" + slave.version + "_rule";
                androidx.fragment.app.f_2 task = new androidx.fragment.app.f_2(20, slave, model);
                ModelDownloader.download(slave.ruleUrl, taskName, task);
            }
        }
    }

    @Override
    public final void onComplete() {
        x1_2 this$0 = (x1_2) this.target;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.a();
    }

    /**
     * The tab at position 0 is labelled with the free string, and every other position gets the
     * premium label.
     */
    @Override
    public final void configureTab(com.google.android.material.tabs.TabLayout.Tab tab, int position) {
        PaletteDialogFragment this$0 = (PaletteDialogFragment) this.target;
        int tabDefault = PaletteDialogFragment.TAB_DEFAULT;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        tab.setText(position == 0 ? this$0.getString(R.string.free_) : this$0.getString(R.string.premium));
    }

    /**
     * Applies the picked colour to the selected ball view: it sets the ball's colour and content
     * description, redraws it, and then publishes the colour to the view model's selectedColor.
     * Reading element 0 first means an empty ballViews array throws before the search starts.
     */
    public final void onColorPicked(int color) {
        CustomPaletteFragment this$0 = (CustomPaletteFragment) this.target;
        int defaultIndex = CustomPaletteFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ColorBallView[] colorBallViewArr = this$0.ballViews;
        int length = colorBallViewArr.length;
        int index = 0;
        // Falls back to the first ball when none is selected.
        ColorBallView colorBallView = colorBallViewArr[0];
        while (index < length) {
            ColorBallView candidate = colorBallViewArr[index];
            Intrinsics.checkNotNull(candidate);
            if (candidate.isSelected()) {
                colorBallView = colorBallViewArr[index];
                break;
            }
            index++;
        }
        Intrinsics.checkNotNull(colorBallView);
        colorBallView.setMainColor(color);
        colorBallView.setContentDescription("Color:" + color);
        colorBallView.invalidate();
        // The view model is updated last, so anything observing selectedColor sees the colour only
        // after the ball view already shows it.
        this$0.getViewModel().selectedColor.setValue(color);
    }

    /**
     * Here target must be a Long, and obj is cast to Long as well.
     */
    @Override
    public final Object getUpdatedValue(Object obj) {
        return com.applovin.impl.sdk.d.g_2.b((Long) this.target, (Long) obj);
    }

    /**
     * Converts content committed by an input method into a ContentInfoCompat and passes it to the
     * target View's receive-content handling. It returns true only when the view consumes all of
     * it, because performReceiveContent returns null in that case.
     */
    public final boolean onCommitContent(TaggedWrapper taggedWrapper, int flags, Bundle bundle) {
        View view = (View) this.target;
        // On API 25 and above, when flag bit 1 is set, read permission for the content is
        // requested first. If that request fails, the method returns false and nothing is
        // delivered.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                ((ContentInfo) taggedWrapper.instance).requestPermission();
            } catch (Exception e) {
                android.util.Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable contentInfo = (Parcelable) ((ContentInfo) taggedWrapper.instance).unwrap();
            // The Bundle is copied before the content info is added, so the caller's Bundle is
            // never modified, and a null Bundle is replaced by a new one.
            bundle = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
        }
        ClipData clip = new ClipData(((ContentInfo) taggedWrapper.instance).getDescription(), new ClipData.Item(((ContentInfo) taggedWrapper.instance).getContentUri()));
        // Source 2 marks the content as coming from an input method, and the link Uri and extras
        // are attached to the payload.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clip, 2);
        builder.setLinkUri(((ContentInfo) taggedWrapper.instance).getLinkUri());
        builder.setExtras(bundle);
        return ViewCompat.performReceiveContent(view, builder.build()) == null;
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {
        com.applovin.exoplayer2.m.m_2.a((com.applovin.exoplayer2.m.m_2) this.target, display);
    }

    @Override
    public final void onFlowCompleted(com.applovin.impl.privacy.a.c_2.a_2 result) {
        com.applovin.impl.privacy.a.c_2.d((com.applovin.impl.privacy.a.c_2) target, result);
    }

    /**
     * Here tag is the position of the palette item whose menu was opened. Edit selects that item
     * and delete removes it. New opens a PaletteDialogFragment with the work id and the position
     * as arguments, and it requires the activity's template to be non-null. Every click returns
     * true, including unknown item ids.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        ColoringActivity this$0 = (ColoringActivity) this.target;
        int defaultMode = ColoringActivity.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int itemId = item.getItemId();
        int position = this.tag;
        if (itemId != R.id.editButton) {
            if (itemId == R.id.deleteButton) {
                this$0.getViewModel().removeItem(position);
            } else if (itemId == R.id.newButton) {
                int tabDefault = PaletteDialogFragment.TAB_DEFAULT;
                FilePaths filePaths = this$0.template;
                Intrinsics.checkNotNull(filePaths);
                String wid = filePaths.workId;
                Intrinsics.checkNotNullExpressionValue(wid, "getWorkId(...)");
                PaletteDialogFragment paletteDialogFragment = new PaletteDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("wid", wid);
                bundle.putInt("position", position);
                paletteDialogFragment.setArguments(bundle);
                paletteDialogFragment.q(this$0.getSupportFragmentManager(), "PaletteListDialog");
            }
        } else {
            this$0.getViewModel().select(position);
        }
        return true;
    }

    /**
     * Handles a rewarded-ad payout for the owner that tag selects, from 17 to 21. Any other tag is
     * treated as a FilterActivity.
     */
    @Override
    public final void onUserEarnedReward(RewardItem it) {
        switch (this.tag) {
            case 17: {
                // The reward is forwarded to the dialog's own listener; if none is set, it is
                // dropped.
                OnUserEarnedRewardListener onUserEarnedRewardListener = ((FinishDialog) this.target).rewardListener;
                if (onUserEarnedRewardListener != null) {
                    onUserEarnedRewardListener.onUserEarnedReward(it);
                    break;
                }
                break;
            }
            case 18: {
                CounterFragment this$0 = (CounterFragment) this.target;
                int defaultStyle = CounterFragment.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                // Stores the current stitch count in the view model.
                this$0.getViewModel().setPaintings(this$0.getStitchCount());
                android.util.Log.d("Knitting", "User earned the reward.");
                break;
            }
            case 19: {
                AutoMoveDialog this$0 = (AutoMoveDialog) this.target;
                int defaultValue = AutoMoveDialog.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                android.util.Log.d("Knitting", "User earned the reward---------.");
                this$0.selectSecondCard();
                break;
            }
            case 20: {
                LockThreadDialog this$0 = (LockThreadDialog) this.target;
                int defaultValue = LockThreadDialog.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                this$0.getViewModel().markPainted();
                android.util.Log.d("Knitting", "User earned the reward.");
                break;
            }
            case 21: {
                ClearMistakeDialog this$0 = (ClearMistakeDialog) this.target;
                int defaultValue = ClearMistakeDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                this$0.onUnpick.invoke();
                android.util.Log.d("Knitting", "User earned the reward.");
                break;
            }
            default: {
                FilterActivity this$0 = (FilterActivity) this.target;
                int initialFlags = FilterActivity.initialFlags;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                View view = this$0.unlockLayout;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("unlockLayout");
                    throw null;
                }
                // 8 is View.GONE. The selected filter is added to the unlocked set before
                // selectFilter is called again, so the re-selection finds the filter already
                // unlocked. Uninitialized view fields throw instead of being skipped.
                view.setVisibility(8);
                this$0.unlockedFilters.add(this$0.selectedFilter);
                View view2 = this$0.nextBtn;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("nextBtn");
                    throw null;
                }
                view2.setEnabled(true);
                this$0.selectFilter(this$0.selectedFilter);
                break;
            }
        }
    }

    /**
     * Tag 6 sends the buffer to a static helper together with the target; any other tag calls
     * releaseOutputBuffer on the target itself. In both cases the buffer is cast to the same
     * output-buffer type.
     */
    @Override
    public final void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 buffer) {
        switch (this.tag) {
            case 6:
                com.applovin.exoplayer2.i.c_2.a((com.applovin.exoplayer2.i.c_2) this.target, (com.applovin.exoplayer2.i.k_2) buffer);
                return;
            default:
                ((com.applovin.exoplayer2.i.d_2) target).releaseOutputBuffer((com.applovin.exoplayer2.i.k_2) buffer);
                return;
        }
    }

    /**
     * Forwards the tag and the finished Task to a static handler on the credentials provider
     * stored in target.
     */
    @Override
    public final Object then(Task task) {
        return FirebaseAuthCredentialsProvider.a((FirebaseAuthCredentialsProvider) this.target, this.tag, task);
    }

    @Override
    public final long timeUsToTargetTime(long timeUs) {
        return ((com.applovin.exoplayer2.e.p_2) target).an(timeUs);
    }
}
