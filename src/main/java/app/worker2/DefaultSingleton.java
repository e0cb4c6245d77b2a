/*
 * Holds a shared instance in INSTANCE, created eagerly at class initialization.
 */
package app.worker2;

public final class DefaultSingleton extends qa.f_2 {
    public static final DefaultSingleton INSTANCE;

    static {
        DefaultSingleton defaultHandler = new DefaultSingleton();
        INSTANCE = defaultHandler;
    }

}
