package app.pixelart;

import android.graphics.Point;

import com.dradenex.coloring.crossstitch.ui.view.KnittingView;

/** The lucky point a wheel spin is for, and the pattern view that shows it. */
public final class RewardTarget {
    public final KnittingView view;
    public final Point point;

    public RewardTarget(KnittingView view, Point point) {
        this.view = view;
        this.point = point;
    }
}
