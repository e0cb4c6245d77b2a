/*
 * Builds the application-wide providers once, at construction time. Each provider field is a
 * SingletonProvider bound to this component with a numeric index, passed through kf.a_2.a. That
 * index chooses which object SingletonProvider.get builds. The three modules passed in are kept so
 * that the provider branches can read them later.
 */
package app.callbacks;

import app.common.AdManager;

public final class AppComponent implements KnittingAppInjector, ef.a_2, hf.c_2, jf.a_2 {
    public final AppComponent self = this;
    public final AdManager appModule;
    /**
     * Its field a is read as the application context by SingletonProvider indices 1 and 7.
     */
    public final if_.a_2 contextModule;
    public final AdManager otherModule;
    public final kf.b_2 databaseProvider;
    public final kf.b_2 groupRepositoryProvider;
    public final kf.b_2 workRepositoryProvider;
    public final kf.b_2 gameStateRepositoryProvider;
    public final kf.b_2 workTimestampWriterProvider;
    public final kf.b_2 workSourceProvider;
    public final kf.b_2 preferencesRepositoryProvider;
    public final kf.b_2 billingManagerProvider;

    public AppComponent(if_.a_2 contextModule, AdManager appModule, AdManager otherModule) {
        this.appModule = appModule;
        this.contextModule = contextModule;
        this.otherModule = otherModule;
        // Index mapping: 1 database, 0 group repository, 2 work repository, 3 game state, 4
        // timestamp writer, 5 work source, 7 preferences, 6 billing. Index 6 reads
        // preferencesRepositoryProvider and gameStateRepositoryProvider from this object when get
        // runs. Both of those fields are assigned in this constructor.
        this.databaseProvider = kf.a_2.a(new SingletonProvider(this, 1));
        this.groupRepositoryProvider = kf.a_2.a(new SingletonProvider(this, 0));
        this.workRepositoryProvider = kf.a_2.a(new SingletonProvider(this, 2));
        this.gameStateRepositoryProvider = kf.a_2.a(new SingletonProvider(this, 3));
        this.workTimestampWriterProvider = kf.a_2.a(new SingletonProvider(this, 4));
        this.workSourceProvider = kf.a_2.a(new SingletonProvider(this, 5));
        this.preferencesRepositoryProvider = kf.a_2.a(new SingletonProvider(this, 7));
        this.billingManagerProvider = kf.a_2.a(new SingletonProvider(this, 6));
    }
}
