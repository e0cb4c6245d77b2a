/*
 * Relative layout that shows a numeric progress bar and can switch to an error state with a retry
 * button. On every layout pass, onLayout looks up the child views by id and gives the close button
 * a ProgressClickListener with code 0. showErrorState gives the retry button one with code 1.
 * showErrorState uses the views found in onLayout, so it relies on a layout pass having run.
 * setProgress does its own lookup and returns without effect when the bar is absent.
 */
package com.dradenex.coloring.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradenex.coloring.crossstitch.R;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.mursaat.extendedtextview.AnimatedGradientTextView;

import progress.LoadFailureListener;
import progress.ProgressClickListener;

public class LoadDataProgressView extends RelativeLayout {
    public NumberProgressBar progressBar;
    public Button retryButton;
    public ImageView closeButton;
    public LoadFailureListener loadFailureListener;
    public TextView errorTipView;
    public AnimatedGradientTextView gradientTextView;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();


    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        errorTipView = findViewById(R.id.error_tip_view);
        closeButton = findViewById(R.id.close_btn);
        progressBar = findViewById(R.id.number_progress_bar);
        gradientTextView = findViewById(R.id.gradientTextView);
        retryButton = findViewById(R.id.retry_btn);
        // The close button may be missing from the layout; in that case no listener is attached.
        if (closeButton != null) {
            closeButton.setOnClickListener(new ProgressClickListener(this, 0));
        }
    }

    public final void showErrorState() {
        errorTipView.setVisibility(VISIBLE);
        gradientTextView.setVisibility(GONE);
        progressBar.setVisibility(GONE);
        retryButton.setVisibility(VISIBLE);
        // Each call sets a new listener, replacing any earlier one on the retry button.
        retryButton.setOnClickListener(new ProgressClickListener(this, 1));
    }

    public void setOnLoadFailure(LoadFailureListener listener) {
        this.loadFailureListener = listener;
    }

    public LoadDataProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        progressBar = findViewById(R.id.number_progress_bar);
    }

    public void setProgress(int progress) {
        progressBar = findViewById(R.id.number_progress_bar);
        if (progressBar == null) {
            return;
        }
        progressBar.setVisibility(VISIBLE);
        progressBar.setProgress(progress);
    }
}
