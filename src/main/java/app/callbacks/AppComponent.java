package app.callbacks;

import app.common.AdManager;

/**
 * Application-wide component. Each provider wraps a SingletonProvider whose index picks what it
 * builds.
 */
public final class AppComponent implements KnittingAppInjector, ef.a_2, hf.c_2, jf.a_2 {
    public final AppComponent self = this;
    public final AdManager appModule;
    public final if_.a_2 contextModule;
    public final AdManager otherModule;
    public final kf.b_2 databaseProvider;
    public final kf.b_2 repositoryProvider;
    public final kf.b_2 secondRepositoryProvider;
    public final kf.b_2 thirdRepositoryProvider;
    public final kf.b_2 fourthRepositoryProvider;
    public final kf.b_2 fifthRepositoryProvider;
    public final kf.b_2 preferencesRepositoryProvider;
    public final kf.b_2 combinedRepositoryProvider;

    public AppComponent(if_.a_2 contextModule, AdManager appModule, AdManager otherModule) {
        this.appModule = appModule;
        this.contextModule = contextModule;
        this.otherModule = otherModule;
        // Providers read other providers only when get() runs, so assignment order matters only if
        // get() is called during construction.
        this.databaseProvider = kf.a_2.a(new SingletonProvider(this, 1));
        this.repositoryProvider = kf.a_2.a(new SingletonProvider(this, 0));
        this.secondRepositoryProvider = kf.a_2.a(new SingletonProvider(this, 2));
        this.thirdRepositoryProvider = kf.a_2.a(new SingletonProvider(this, 3));
        this.fourthRepositoryProvider = kf.a_2.a(new SingletonProvider(this, 4));
        this.fifthRepositoryProvider = kf.a_2.a(new SingletonProvider(this, 5));
        // Index 7 feeds the preferences provider and index 6 the combined provider, opposite to
        // the field order.
        this.preferencesRepositoryProvider = kf.a_2.a(new SingletonProvider(this, 7));
        this.combinedRepositoryProvider = kf.a_2.a(new SingletonProvider(this, 6));
    }
}
