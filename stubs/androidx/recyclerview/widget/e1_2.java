// Compile-only stand-in for OrientationHelper under its R8 name and members.
package androidx.recyclerview.widget;

/** k = getStartAfterPadding, i = getEndAfterPadding. */
public abstract class e1_2 {
    public abstract int k();

    public abstract int i();
}
