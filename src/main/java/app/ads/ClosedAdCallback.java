package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Passes a full-screen ad's events on to the caller's callback (when there is one), runs onShown
 * (when given) once the ad is up and onClosed once it has gone, closed or failed to show.
 */
public final class ClosedAdCallback extends FullScreenContentCallback {
    private final FullScreenContentCallback delegate;
    private final Function0<Unit> onShown;
    private final Function0<Unit> onClosed;

    /**
     * Without onShown, only the close is reported to the caller.
     */
    public ClosedAdCallback(FullScreenContentCallback delegate, Function0<Unit> onClosed) {
        this(delegate, null, onClosed);
    }

    public ClosedAdCallback(FullScreenContentCallback delegate, Function0<Unit> onShown, Function0<Unit> onClosed) {
        this.delegate = delegate;
        this.onShown = onShown;
        this.onClosed = onClosed;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        if (delegate != null) delegate.onAdShowedFullScreenContent();
        // The caller's callback runs before the block.
        if (onShown != null) onShown.invoke();
    }

    @Override
    public void onAdImpression() {
        if (delegate != null) delegate.onAdImpression();
    }

    @Override
    public void onAdClicked() {
        if (delegate != null) delegate.onAdClicked();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        if (delegate != null) delegate.onAdDismissedFullScreenContent();
        // onClosed is not null-checked, so it must be given.
        onClosed.invoke();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        if (delegate != null) delegate.onAdFailedToShowFullScreenContent(error);
        // A failed show counts as closed, so a caller waiting on the close goes on either way.
        onClosed.invoke();
    }
}
