package app.worker2;

import app.widget.ColorMapCodec;

public final class InProgress extends ColorMapCodec {
    @Override
    public final String toString() {
        // Fixed label. The shared instance is Results.IN_PROGRESS.
        return "IN_PROGRESS";
    }
}
