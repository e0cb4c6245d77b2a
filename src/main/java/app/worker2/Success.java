package app.worker2;

import app.widget.ColorMapCodec;

public final class Success extends ColorMapCodec {
    @Override
    public final String toString() {
        // Fixed label. The shared instance is Results.SUCCESS.
        return "SUCCESS";
    }
}
