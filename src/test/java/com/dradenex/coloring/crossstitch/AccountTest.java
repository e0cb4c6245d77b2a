/*
 * Signs in anonymously, writes 1000 beans to the user's remote states and posts a UserLiveEvent to
 * a MainViewModel built on this test's database. The user node must then hold the uid and the
 * local balance must reach 1200. A second event for the same user must leave it at 1200, with the
 * remote balance at least 1200. open resets the statics and waits for the seeded balance; close
 * closes the database.
 */
package com.dradenex.coloring.crossstitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.dradenex.coloring.crossstitch.HostStartup.settle;

import com.dradenex.coloring.crossstitch.dao.KnittingDatabase;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.sync3.GameStateRepository;
import app.sync3.WorkRepository;
import app.sync3.WorkTimestampWriter;
import user.UserLiveEvent;

/** Signing in: the user is registered, rewarded once, and their saved states are pulled from the database stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KnittingApp.class)
public class AccountTest {
    private KnittingDatabase db;
    private GameStateRepository states;

    @Before
    public void open() {
        HostStartup.workManager();
        db = KnittingDatabase.getInstance(RuntimeEnvironment.getApplication());
        states = new GameStateRepository(db.getGameStateDao());
        // the new database's seed (200 starting beans) lands first
        settle(10000, 0, () -> beans() != null);
    }

    @After
    public void close() {
        HostStartup.closeDatabase();
    }

    private Integer beans() {
        // Room refuses the main thread, so the read runs through io.
        return HostStartup.io(() -> states.getStateValue("beans"));
    }

    /**
     * Polls the main looper for up to 2 s until the one-time read completes; if it is still
     * incomplete, getResult throws.
     */
    private static Object read(DatabaseReference ref) {
        Task<DataSnapshot> task = ref.get();
        settle(2000, 0, task::isComplete);
        return task.getResult().getValue();
    }

    @Test
    public void signInRegistersRewardsOnceAndPullsSavedStates() {
        Task<?> signIn = FirebaseAuth.getInstance().signInAnonymously();
        settle(2000, 0, signIn::isComplete);
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        KnittingApp.userId = user.getUid();
        DatabaseReference root = FirebaseDatabase.getInstance().getReference();
        root.child("users").child(user.getUid()).child("states").child("beans").setValue(1000L);

        MainViewModel model = new MainViewModel(new WorkTimestampWriter(db.getPictureDao()), states,
                new WorkRepository(db.getWorkDao()), null);
        model.postEvent(new UserLiveEvent(user));
        // 1200 is 1000 more than the seed of 200; the wait ends as soon as the local balance
        // reaches it.
        settle(5000, 0, () -> Integer.valueOf(1200).equals(beans()));
        assertEquals(user.getUid(), read(root.child("users").child(user.getUid()).child("uid")));
        assertEquals(Integer.valueOf(1200), beans());

        model.postEvent(new UserLiveEvent(user));
        // A second event for the same user must not reward again; done never holds, so the full 2
        // s pass before the balance is checked.
        settle(2000, 0, () -> false);
        assertEquals(Integer.valueOf(1200), beans());
        // The remote value only needs to be at least 1200, which allows the local balance to have
        // been written back.
        assertTrue(((Number) read(root.child("users").child(user.getUid()).child("states").child("beans"))).intValue() >= 1200);
    }
}
