/*
 * Show listener that starts the given Lottie animation once the dialog appears, so playback begins
 * when the dialog becomes visible.
 */
package app.dialogs;

import android.content.DialogInterface;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieStartOnShowListener implements DialogInterface.OnShowListener {
    public final LottieAnimationView animationView;

    public LottieStartOnShowListener(LottieAnimationView lottieAnimationView) {
        this.animationView = lottieAnimationView;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        this.animationView.playAnimation();
    }
}
