/*
 * Wraps a share_work_dialog view that is already inflated: it keeps the root LinearLayout, the tip
 * text, the picture and video descriptions and the two share buttons. bind does no inflation, so
 * the caller owns the view and its attachment.
 */
package com.dradenex.coloring.crossstitch.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradenex.coloring.crossstitch.R;

/** View binding of share_work_dialog: the picture and video share offers. */
public final class ShareWorkDialogBinding {
    public final LinearLayout root;
    public final TextView tipMsg;
    public final TextView description;
    public final TextView descriptionVideo;
    public final Button shareBtn;
    public final Button shareVideo;

    private ShareWorkDialogBinding(View root) {
        // The cast needs the bound view to be the layout's LinearLayout root.
        this.root = (LinearLayout) root;
        tipMsg = root.findViewById(R.id.tip_msg);
        description = root.findViewById(R.id.description);
        descriptionVideo = root.findViewById(R.id.description_video);
        shareBtn = root.findViewById(R.id.share_btn);
        shareVideo = root.findViewById(R.id.share_video);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ShareWorkDialogBinding bind(View root) {
        return new ShareWorkDialogBinding(root);
    }
}
