// Stand-in for Dagger's DoubleCheck (dagger.internal), under its R8 name: a provider that builds its value once.
package kf;

public final class a_2 implements b_2 {
    private static final Object UNSET = new Object();
    private volatile b_2 provider;
    private volatile Object instance = UNSET;

    private a_2(b_2 provider) {
        this.provider = provider;
    }

    /** Wraps the provider so that get() builds its value only once. */
    public static b_2 a(b_2 provider) {
        return provider instanceof a_2 ? provider : new a_2(provider);
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = provider.get();
                    // Overwrites any value a recursive get() stored meanwhile; Dagger's
                    // DoubleCheck throws IllegalStateException instead.
                    instance = result;
                    provider = null;
                }
            }
        }
        return result;
    }
}
