/*
 * Reacts to a radio-group selection on one of two screens, chosen by mode: mode 0 handles the
 * preview screen's aspect-ratio choice, and any other mode handles the stitch-count choice in a
 * counter fragment. For the preview, the chosen ratio becomes a pixel size, the video drawable is
 * marked finished, resized and handed back to the preview view, and a coroutine resets the
 * preview. For the counter, the chosen id is stored and the footer, caption and badge are updated
 * to match.
 */
package app.share;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.activity.PreviewActivity;
import com.dradenex.coloring.crossstitch.ui.view.VideoPreview;

import app.binding.ActivityPreviewBinding;
import app.binding.LayoutViews;
import app.common.Checks;
import app.dialogs.CounterFragment;
import app.pixelart.PixelArtDrawable;
import app.scope.ScopeOfKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class RadioSelectionListener implements RadioGroup.OnCheckedChangeListener {
    public final int mode;
    /**
     * Cast to PreviewActivity in mode 0 and to CounterFragment otherwise, so the caller must pair
     * mode and target or the cast throws ClassCastException.
     */
    public final Object target;

    public RadioSelectionListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int i) {
        int which = mode;
        Object source = target;
        switch (which) {
            case 0: {
                PreviewActivity previewActivity = (PreviewActivity) source;
                int ignored = PreviewActivity.ZERO;
                Checks.checkNotNullParameter(previewActivity, "this$0");
                int ratio;
                // Any checked id other than ratio1 and ratio2 falls through to ratio 3.
                switch (i) {
                    case R.id.ratio1:
                        ratio = 1;
                        break;
                    case R.id.ratio2:
                        ratio = 2;
                        break;
                    default:
                        ratio = 3;
                        break;
                }
                // Sizes by ratio: 1 gives 720 x 720 (width lowered, height kept), 2 gives 720 x
                // 1280, and 3 keeps the 1280 x 720 defaults.
                int width = 1280;
                int height = 720;
                if (ratio != 2) {
                    if (ratio != 3) {
                        width = 720;
                    }
                } else {
                    width = 720;
                    height = 1280;
                }
                PixelArtDrawable pixelArtDrawable = previewActivity.videoPlayer;
                // Marking the drawable finished comes before resizing it; both steps are skipped
                // when the activity has no drawable.
                if (pixelArtDrawable != null) {
                    pixelArtDrawable.setFinished(true);
                }
                if (pixelArtDrawable != null) {
                    pixelArtDrawable.resize(width, height);
                }
                ActivityPreviewBinding activityPreviewBinding = previewActivity.binding;
                if (activityPreviewBinding != null) {
                    ((VideoPreview) activityPreviewBinding.recentRef).setDrawable(previewActivity.videoPlayer);
                    BuildersKt.launch(ScopeOfKt.scopeOf(previewActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new PreviewDelayReset(previewActivity).reset((Continuation<? super Unit>) cont));
                    return;
                } else {
                    // An unset binding throws here, so the throw null after it is never reached.
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            default: {
                CounterFragment counterFragment = (CounterFragment) source;
                int ignored = CounterFragment.DEFAULT_STYLE;
                Checks.checkNotNullParameter(counterFragment, "this$0");
                // The selected id is stored before any view is touched, so it is kept even if a
                // later binding check throws.
                counterFragment.selectedStitchId = i;
                if (i == R.id.stitch1000) {
                    LayoutViews footerLabel = counterFragment.binding;
                    Checks.checkNotNull(footerLabel);
                    footerLabel.footerView.setText("100");
                    LayoutViews freeBadge = counterFragment.binding;
                    Checks.checkNotNull(freeBadge);
                    ((TextView) freeBadge.collapsingView).setVisibility(View.VISIBLE);
                    Integer num = (Integer) counterFragment.getViewModel().paintingsFlow.getValue();
                    // A null flow value counts as zero; with no value yet, the plain footer shows
                    // and the caption stays hidden.
                    int intValue = num == null ? 0 : num.intValue();
                    if (intValue > 0) {
                        LayoutViews captionShown = counterFragment.binding;
                        Checks.checkNotNull(captionShown);
                        captionShown.captionView.setVisibility(View.VISIBLE);
                        LayoutViews footerHidden = counterFragment.binding;
                        Checks.checkNotNull(footerHidden);
                        footerHidden.footerView.setVisibility(View.GONE);
                        LayoutViews captionText = counterFragment.binding;
                        Checks.checkNotNull(captionText);
                        // With 3 paintings the caption reads x3 followed by the localized free
                        // string, and the footer is hidden in its place.
                        captionText.captionView.setText("x" + intValue + counterFragment.requireContext().getResources().getString(R.string.free));
                        return;
                    }
                    LayoutViews captionHidden = counterFragment.binding;
                    Checks.checkNotNull(captionHidden);
                    captionHidden.captionView.setVisibility(View.GONE);
                    LayoutViews footerShown = counterFragment.binding;
                    Checks.checkNotNull(footerShown);
                    footerShown.footerView.setVisibility(View.VISIBLE);
                    return;
                }
                LayoutViews footerLabel = counterFragment.binding;
                Checks.checkNotNull(footerLabel);
                // Only stitch2000 gives 200; any other id that is not stitch1000 shows 300, with
                // caption and badge hidden.
                String stitchLabel = i == R.id.stitch2000 ? "200" : "300";
                footerLabel.footerView.setText(stitchLabel);
                LayoutViews captionHidden = counterFragment.binding;
                Checks.checkNotNull(captionHidden);
                captionHidden.captionView.setVisibility(View.GONE);
                LayoutViews badgeHidden = counterFragment.binding;
                Checks.checkNotNull(badgeHidden);
                ((TextView) badgeHidden.collapsingView).setVisibility(View.GONE);
                LayoutViews footerShown = counterFragment.binding;
                Checks.checkNotNull(footerShown);
                footerShown.footerView.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
