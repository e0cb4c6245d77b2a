// Compile-only stand-in for AsyncListDiffer's diff request under an R8 name (a library case of app.anim2.TaggedDelegate).
package androidx.recyclerview.widget;

/** c old list, d new list, f the differ. */
public final class e_2 {
    public Object c;
    public Object d;
    public Object f;
}
