// Compile-only stand-in for RecyclerView.State under its R8 name: wraps the real one.
package androidx.recyclerview.widget;

/** g = isPreLayout, f = didStructureChange, b() = getItemCount. */
public final class l2_2 {
    public final RecyclerView.State state;
    public final boolean g;
    public final boolean f;

    public l2_2(RecyclerView.State state) {
        this.state = state;
        this.g = state.isPreLayout();
        this.f = state.didStructureChange();
    }

    public int b() { return state.getItemCount(); }
}
