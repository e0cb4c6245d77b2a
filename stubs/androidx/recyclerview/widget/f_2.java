// Compile-only stand-in for AsyncListDiffer's config holder under an R8 name (a library case of app.anim2.TaggedDelegate).
package androidx.recyclerview.widget;

/** b the config, whose d is the item callback. */
public final class f_2 {
    public Config b;

    /** d the item callback. */
    public static final class Config {
        public Object d;
    }
}
