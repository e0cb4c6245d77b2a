package app.worker2;

import app.widget.ColorMapCodec;

public final class Failure extends ColorMapCodec {
    public final Throwable throwable;

    /**
     * toString reads the throwable's message, so the throwable must not be null.
     */
    public Failure(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public final String toString() {
        return "FAILURE (" + throwable.getMessage() + ")";
    }

}
