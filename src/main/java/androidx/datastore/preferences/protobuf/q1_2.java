package androidx.datastore.preferences.protobuf;

/** The failure FileTarget reports when a loaded picture has no file behind it; R8 merged exceptions here by kind. */
public final class q1_2 extends Exception {
    /**
     * The kind is ignored; no message or cause is kept.
     */
    public q1_2(int kind) {
    }
}
