// Compile-only stand-in for kotlin.jvm.internal.Ref.FloatRef under an R8 name (MultiAnimatorListener kind 1).
package kotlin.jvm.internal;

/** a the element. */
public final class u_2 {
    public float a;
}
