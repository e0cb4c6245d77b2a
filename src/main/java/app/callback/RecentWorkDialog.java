/*
 * Dialog fragment listing the saved works of one drawing, with the drawing's template image on
 * top. onCreateDialog builds a dimmed alert dialog, loads the image with Coil, and fills a
 * RecentWorkAdapter with the works whose drawingName matches workName, sorted with
 * RecentComparator. With no matching works it opens ColoringActivity for the drawing and dismisses
 * itself; without a workName it dismisses at once.
 */
package app.callback;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alert.AlertDialog2;
import app.alert.AlertDialogBuilder;
import app.common.ItemViewBinding;
import app.dialogs.HiltBaseFragment;
import app.dispatch.DispatchLambda;
import coil.Coil;
import coil.request.ImageRequest;
import kotlin.jvm.internal.Intrinsics;
import app.session.LayoutInflaters;
import app.share.DialogActionListener;
import templates.FilePaths;
import app.storage.RecentComparator;
import templates.StorageManager;
import templates.TemplateEntry;

import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.editor.ColoringActivity;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

// Dialog showing drawing history
public final class RecentWorkDialog extends HiltBaseFragment {
    public static final int DEFAULT_CODE = 0;

    public final String workName;
    public ItemViewBinding binding;

    /**
     * The no-argument form leaves workName null, so a dialog built through it dismisses itself as
     * soon as it is created.
     */
    public RecentWorkDialog() {
        this((String) null);
    }

    public RecentWorkDialog(final String workName) {
        super(20);
        this.workName = workName;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        binding = ItemViewBinding.inflate(LayoutInflater.from(getContext()));
        AlertDialogBuilder builder = new AlertDialogBuilder(requireActivity());
        builder.setView(binding.getRoot());
        builder.setCancelable(true);

        builder.setPositiveButton(R.string.close, new DialogActionListener(11));

        final AlertDialog2 dialog = builder.create();
        WindowManager.LayoutParams params = LayoutInflaters.getWindowParams(dialog);
        // The assignment replaces the window's flags with only the dim flag; 0.9 gives a nearly
        // opaque dim behind the dialog.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.9f;
        dialog.getWindow().setAttributes(params);

        final String name = workName;

        // A null name ends the dialog at once; a dialog is still returned because onCreateDialog
        // must return one.
        if (name == null) {
            dismissInternal(false, false);

            return dialog;
        }

        // name must match a stored template: if find returns null, reading file.name throws.
        TemplateEntry file = StorageManager.instance.find(name);

        ImageView sourceImage = (ImageView) binding.imageView;
        Intrinsics.checkNotNullExpressionValue(sourceImage, "srcImg");
        String templateName = file.name;
        // stored templates load from baseDir, the others from the app's assets
        String imagePath = file.downloaded
                ? "file://" + TemplateEntry.templatesDir + "/" + templateName + "/" + templateName + ".png"
                : com.applovin.impl.mediation.v_2.q("file:///android_asset/coloring/", file.category, "/", templateName, ".png");
        ImageRequest request = new ImageRequest.Builder(sourceImage.getContext()).data(imagePath).target(sourceImage).build();
        Coil.imageLoader(sourceImage.getContext()).enqueue(request);

        ((MaterialButton) binding.button).setOnClickListener(new com.applovin.impl.a.a.c_2(this, 16));

        final RecentWorkAdapter adapter = new RecentWorkAdapter(
            new DispatchLambda(this, 28));

        ((RecyclerView) binding.recyclerView).setAdapter(adapter);

        StorageManager storage = StorageManager.instance;
        storage.getClass();

        // Linear scan of every stored work, keeping those whose drawingName equals name; each
        // drawingName must not be null.
        final ArrayList list = new ArrayList();
        List works = storage.works;
        Iterator iterator = works.iterator();

        while (iterator.hasNext()) {
            FilePaths paths = (FilePaths) iterator.next();

            if (paths.drawingName.equals(name)) {
                list.add(paths);
            }
        }

        Collections.sort(list, new RecentComparator(1));

        // With nothing to pick from, the user goes straight to ColoringActivity for this drawing
        // and the dialog closes.
        if (list.isEmpty()) {
            Intent intent = new Intent(getContext(), ColoringActivity.class);
            intent.putExtra("name", name);
            startActivity(intent);
            dismissInternal(false, false);
        } else {
            adapter.submitList(list);
        }

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed views are not held past their lifetime.
        binding = null;
    }

    /**
     * If the normal show throws, for example after the host's state has been saved, the fragment
     * is added with commitAllowingStateLoss so it still appears; that commit may be lost if the
     * state is later restored.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        Intrinsics.checkNotNullParameter(manager, "manager");

        try {
            super.show(manager, tag);
        } catch (Exception ignored) {
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        }
    }
}
