/*
 * Inflates activity_invite and finds every child once, in the private constructor, so inflate is
 * the only way to build one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.dradenex.coloring.crossstitch.R;

/** View binding of activity_invite: the invite message, copy button and the share targets row. */
public final class InviteBinding implements ViewBinding {
    public final View root;
    public final Toolbar toolBar;
    public final TextView msg;
    public final View copyLink;
    public final View shareLinear;
    public final View layoutShare1;
    public final View layoutShare2;
    public final View layoutShare3;
    public final View layoutMore;
    public final ImageView ivShare1;
    public final ImageView ivShare2;
    public final ImageView ivShare3;
    public final TextView tvShare1;
    public final TextView tvShare2;
    public final TextView tvShare3;

    private InviteBinding(View root) {
        this.root = root;
        // findViewById gives null when the layout has no such id, and nothing here checks for it,
        // so any field may be null.
        this.toolBar = root.findViewById(R.id.tool_bar);
        this.msg = root.findViewById(R.id.msg);
        this.copyLink = root.findViewById(R.id.copy_link);
        this.shareLinear = root.findViewById(R.id.share_linear);
        // The share slots come in numbered triples: layoutShareN holds ivShareN and tvShareN for
        // the same target.
        this.layoutShare1 = root.findViewById(R.id.layout_share1);
        this.layoutShare2 = root.findViewById(R.id.layout_share2);
        this.layoutShare3 = root.findViewById(R.id.layout_share3);
        this.layoutMore = root.findViewById(R.id.layout_more);
        this.ivShare1 = root.findViewById(R.id.iv_share1);
        this.ivShare2 = root.findViewById(R.id.iv_share2);
        this.ivShare3 = root.findViewById(R.id.iv_share3);
        this.tvShare1 = root.findViewById(R.id.tv_share1);
        this.tvShare2 = root.findViewById(R.id.tv_share2);
        this.tvShare3 = root.findViewById(R.id.tv_share3);
    }

    public static InviteBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root is returned detached, and the caller
        // must still attach it, for example through setContentView.
        return new InviteBinding(inflater.inflate(R.layout.activity_invite, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
