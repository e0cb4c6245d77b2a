/*
 * Looks up every view of the game screen once, so code holding the binding reads the pattern view,
 * tool buttons, badges and palette as fields. inflate builds the layout with no parent and then
 * resolves each id against the root. findViewById returns null for an id the layout lacks, so such
 * a field stays null. rootView and coordinatorLayout are the same object, the layout's root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.ui.view.KnittingView;
import com.dradenex.coloring.crossstitch.ui.view.PathStrokeImageView;
import com.google.android.material.appbar.AppBarLayout;

/** View binding of activity_knitting, the game screen: the pattern view, its tools and the thread palette. */
public final class ActivityKnittingBinding {
    public final CoordinatorLayout rootView;
    /**
     * The root is itself the coordinator layout, so both fields hold one view.
     */
    public final CoordinatorLayout coordinatorLayout;
    public final AppBarLayout toolbarLayout;
    public final Toolbar toolbar;
    public final KnittingView knittingView;
    public final TextView targetHint;
    public final ImageView undoButton;
    public final ImageView redoButton;
    public final ImageView zoomInButton;
    public final ImageView zoomOutButton;
    public final ImageView targetButton;
    public final ImageView fillButton;
    public final ImageView brushButton;
    public final ImageView paint3x3Button;
    /**
     * Text view beside paint3x3Button, separate from the button it sits next to.
     */
    public final TextView paint3x3Count;
    public final ImageView finishButton;
    public final ImageView selectModeBtn;
    public final ImageView freeModeBtn;
    public final ImageView needleButton;
    /**
     * Text view paired with needleButton, distinct from the button.
     */
    public final TextView needleBadge;
    public final RecyclerView colorRecyclerView;
    public final FrameLayout adContainer;
    /**
     * A plain View, not a layout, kept as a target for snackbars.
     */
    public final View snackbarAnchor;
    public final ImageView luckyWheelClose;
    public final ImageView luckyWheelRule;
    public final LinearLayout controlView;
    public final PathStrokeImageView autoMove;
    public final ImageView zoom;
    public final ImageView protect;
    public final ImageView paint;
    public final ImageView cutall;
    public final ImageView painting;

    /**
     * Private, so callers obtain a binding only through inflate.
     */
    private ActivityKnittingBinding(CoordinatorLayout rootView) {
        this.rootView = rootView;
        this.coordinatorLayout = rootView;
        // Every lookup searches the whole tree under the root, so ids must be unique in the layout
        // to hit the intended view.
        this.toolbarLayout = rootView.findViewById(R.id.toolbarLayout);
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.knittingView = rootView.findViewById(R.id.knittingView);
        this.targetHint = rootView.findViewById(R.id.targetHint);
        this.undoButton = rootView.findViewById(R.id.undoButton);
        this.redoButton = rootView.findViewById(R.id.redoButton);
        this.zoomInButton = rootView.findViewById(R.id.zoomInButton);
        this.zoomOutButton = rootView.findViewById(R.id.zoomOutButton);
        this.targetButton = rootView.findViewById(R.id.targetButton);
        this.fillButton = rootView.findViewById(R.id.fillButton);
        this.brushButton = rootView.findViewById(R.id.brushButton);
        this.paint3x3Button = rootView.findViewById(R.id.paint3x3Button);
        this.paint3x3Count = rootView.findViewById(R.id.paint3x3Count);
        this.finishButton = rootView.findViewById(R.id.finishButton);
        this.selectModeBtn = rootView.findViewById(R.id.selectModeBtn);
        this.freeModeBtn = rootView.findViewById(R.id.freeModeBtn);
        this.needleButton = rootView.findViewById(R.id.needleButton);
        this.needleBadge = rootView.findViewById(R.id.needleBadge);
        this.colorRecyclerView = rootView.findViewById(R.id.colorRecyclerView);
        this.adContainer = rootView.findViewById(R.id.adContainer);
        this.snackbarAnchor = rootView.findViewById(R.id.snackbarAnchor);
        this.luckyWheelClose = rootView.findViewById(R.id.luckyWheelClose);
        this.luckyWheelRule = rootView.findViewById(R.id.luckyWheelRule);
        this.controlView = rootView.findViewById(R.id.controlView);
        this.autoMove = rootView.findViewById(R.id.autoMove);
        this.zoom = rootView.findViewById(R.id.zoom);
        this.protect = rootView.findViewById(R.id.protect);
        this.paint = rootView.findViewById(R.id.paint);
        this.cutall = rootView.findViewById(R.id.cutall);
        this.painting = rootView.findViewById(R.id.painting);
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityKnittingBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's own layout_ attributes are not applied; the caller must
        // set layout params when adding it.
        return new ActivityKnittingBinding((CoordinatorLayout) inflater.inflate(R.layout.activity_knitting, null, false));
    }
}
