// Compile-only stand-in for RecyclerView.Adapter under an R8 name (a library case of app.anim2.TaggedDelegate).
package androidx.recyclerview.widget;

/** An adapter. */
public abstract class m1_2<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}
