// Compile-only stand-in for RecyclerView's ListUpdateCallback under an R8 name with its R8 members (a library case of app.anim2.TaggedDelegate).
package androidx.recyclerview.widget;

/** a moved, e inserted, f removed, g changed. */
public interface b1_2 {
    void a(int fromPosition, int toPosition);

    void e(int positionStart, int itemCount);

    void f(int positionStart, int itemCount);

    void g(int positionStart, int itemCount, Object payload);
}
