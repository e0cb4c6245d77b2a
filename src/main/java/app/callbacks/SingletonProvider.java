/*
 * Single provider class whose index chooses which application-level object get builds for
 * AppComponent. Indices 0 and 2 to 5 take the KnittingDatabase from provider 1 and wrap one DAO.
 * Index 1 opens the database through KnittingDatabase.lock.getInstance. Index 6 combines providers
 * 7 and 3. Index 7 returns a BillingRepository kept in a static field. Apart from index 7, each
 * get builds a new object, and index 1 returns whatever getInstance gives.
 */
package app.callbacks;

import android.app.Application;
import android.content.Context;

import com.dradenex.coloring.crossstitch.dao.KnittingDatabase;

import app.billing.BillingRepository;
import app.common.AdManager;
import app.dao.CategoryDao;
import app.db.GameStateDao;
import app.dao.InviteLinkDao;
import app.dao.PictureDao;
import app.db.WorkDao;
import app.sync3.BillingManager;
import app.sync3.GroupRepository;
import app.sync3.GameStateRepository;
import app.sync3.WorkSource;
import app.sync3.WorkTimestampWriter;
import app.sync3.WorkRepository;
import kotlin.jvm.internal.Intrinsics;

public final class SingletonProvider implements kf.b_2 {
    public final AppComponent component;
    public final int index;

    /**
     * index must be 0 to 7. Any other value fails only when get is called, not here.
     */
    public SingletonProvider(AppComponent appComponent, int index) {
        this.component = appComponent;
        this.index = index;
    }

    @Override
    public final Object get() {
        int i = this.index;
        AppComponent appComponent = this.component;
        switch (i) {
            case 0:
                // The database comes through the component's provider, so all of the DAOs here
                // come from the object that provider returns.
                KnittingDatabase knittingDatabase = (KnittingDatabase) appComponent.databaseProvider.get();
                // The result is discarded. The call throws NullPointerException if appModule is
                // null, before any DAO is requested.
                appComponent.appModule.getClass();
                Intrinsics.checkNotNullParameter(knittingDatabase, "appDatabase");
                CategoryDao categoryDao = knittingDatabase.getCategoryDao();
                r9.e_2.a(categoryDao);
                return new GroupRepository(categoryDao);
            case 1:
                // contextModule.a is cast to Context in this branch and to Application in index 7.
                // It must therefore be the Application object for both branches to work.
                Object context = appComponent.contextModule.a;
                r9.e_2.a(context);
                AdManager adManager = appComponent.appModule;
                adManager.getClass();
                return KnittingDatabase.lock.getInstance((Context) context);
            case 2:
                KnittingDatabase knittingDatabase2 = (KnittingDatabase) appComponent.databaseProvider.get();
                appComponent.appModule.getClass();
                Intrinsics.checkNotNullParameter(knittingDatabase2, "appDatabase");
                WorkDao workDao = knittingDatabase2.getWorkDao();
                r9.e_2.a(workDao);
                return new WorkRepository(workDao);
            case 3:
                KnittingDatabase knittingDatabase3 = (KnittingDatabase) appComponent.databaseProvider.get();
                appComponent.appModule.getClass();
                Intrinsics.checkNotNullParameter(knittingDatabase3, "appDatabase");
                GameStateDao gameStateDao = knittingDatabase3.getGameStateDao();
                r9.e_2.a(gameStateDao);
                return new GameStateRepository(gameStateDao);
            case 4:
                KnittingDatabase knittingDatabase4 = (KnittingDatabase) appComponent.databaseProvider.get();
                appComponent.appModule.getClass();
                Intrinsics.checkNotNullParameter(knittingDatabase4, "appDatabase");
                PictureDao pictureDao = knittingDatabase4.getPictureDao();
                r9.e_2.a(pictureDao);
                // WorkTimestampWriter is built over the PictureDao, not the WorkDao.
                return new WorkTimestampWriter(pictureDao);
            case 5:
                KnittingDatabase knittingDatabase5 = (KnittingDatabase) appComponent.databaseProvider.get();
                appComponent.appModule.getClass();
                Intrinsics.checkNotNullParameter(knittingDatabase5, "appDatabase");
                InviteLinkDao inviteLinkDao = knittingDatabase5.getInviteLinkDao();
                r9.e_2.a(inviteLinkDao);
                // WorkSource is built over the InviteLinkDao.
                return new WorkSource(inviteLinkDao);
            case 6:
                // Both dependencies are fetched at call time, so the BillingRepository here is the
                // shared static instance created by index 7.
                BillingRepository billingRepository = (BillingRepository) appComponent.preferencesRepositoryProvider.get();
                GameStateRepository gameStateRepository = (GameStateRepository) appComponent.gameStateRepositoryProvider.get();
                // BillingManager depends on the providers built with index 7 and index 3.
                return new BillingManager(billingRepository, gameStateRepository);
            case 7:
                Object applicationContext = appComponent.contextModule.a;
                r9.e_2.a(applicationContext);
                AdManager adManager2 = appComponent.otherModule;
                adManager2.getClass();
                // The Companion object serves as the monitor for the lazy creation below.
                AdManager lock = BillingRepository.Companion;
                Application application = (Application) applicationContext;
                String[] consumableIds = BillingManager.consumableIds;
                String[] subscriptionIds = BillingManager.subscriptionIds;
                String[] allProductIds = BillingManager.allProductIds;
                // Double-checked creation of the shared billing repository
                BillingRepository billingRepository2 = BillingRepository.instance;
                if (billingRepository2 == null) {
                    synchronized (lock) {
                        // Reading instance again inside the lock stops two threads that both saw
                        // null from each constructing a repository.
                        billingRepository2 = BillingRepository.instance;
                        if (billingRepository2 == null) {
                            BillingRepository billingRepository3 = new BillingRepository(application, consumableIds, subscriptionIds, allProductIds);
                            BillingRepository.instance = billingRepository3;
                            billingRepository2 = billingRepository3;
                        }
                    }
                }
                return billingRepository2;
            default:
                // The bad index is carried in the error message.
                throw new AssertionError(this.index);
        }
    }
}
