package g;

import app.base.ContextReadyListener;

/** The same inject hook as {@link ContextReadyListener}, under the name the Hilt-style bases use. */
public final class m_2 extends ContextReadyListener {
    /**
     * Passes target and kind to ContextReadyListener unchanged.
     */
    public m_2(Object target, int kind) {
        super(target, kind);
    }
}
