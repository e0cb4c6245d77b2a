/*
 * Shows the play button again when video playback on the share screen finishes, so the user can
 * start it once more; the player argument is not used.
 */
package app.share;

import android.media.MediaPlayer;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.dradenex.coloring.crossstitch.activity.ShareVideoActivity;

import app.common.Checks;
import databinding.ShareVideoActivityLayoutBinding;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final ShareVideoActivity activity;

    public VideoCompletionListener(ShareVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        int i = ShareVideoActivity.DEFAULT_ID;
        ShareVideoActivity activity = this.activity;
        Checks.checkNotNullParameter(activity, "this$0");
        // The activity's binding is a late-initialized field; if completion arrives before it is
        // set, the call below throws and the trailing throw null is never reached.
        ShareVideoActivityLayoutBinding shareVideoBinding = activity.binding;
        if (shareVideoBinding != null) {
            ((AppCompatImageView) shareVideoBinding.play).setVisibility(View.VISIBLE);
            return;
        }
        Checks.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
