// Stand-in for Dagger's Preconditions.checkNotNullFromProvides, under its R8 name.
package r9;

public final class e_2 {
    private e_2() {
    }

    public static Object a(Object reference) {
        if (reference == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return reference;
    }
}
