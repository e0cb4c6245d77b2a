/*
 * Robolectric tests of UserArtworkListFragment against the Firestore "works" collection: its
 * newest-first order, loading more without a cursor, and likes. publish writes a work document
 * keyed by "u1_" plus the work id, with updateTime as the ordering value. showList hosts the
 * fragment in a plain FragmentActivity and idles the main looper until the expected works have
 * loaded. Works published by other tests can show up in the same list, so the assertions check
 * relative order, or give a work the newest time, rather than check the whole list.
 */
package com.dradenex.coloring.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import coloring.gallery.FragmentCallbacks;
import com.dradenex.coloring.crossstitch.R;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import com.dradenex.coloring.library.PublishColoringWork;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The community gallery lists the published works, newest first, and a like counts once. */
@RunWith(RobolectricTestRunner.class)
public class UserArtworkListTest {

    /**
     * The set task is not awaited; showList's polling covers the wait.
     */
    private static void publish(String wid, long time) {
        Map<String, Object> work = new HashMap<>();
        work.put("wid", wid);
        work.put("uid", "u1");
        work.put("tplName", "birds_01");
        work.put("version", 2);
        work.put("updateTime", time);
        // The document id "u1_" + wid is the one aLikeCountsOnce reads back for "G3".
        FirebaseFirestore.getInstance().collection("works").document("u1_" + wid).set(work);
    }

    private static UserArtworkListFragment showList(int count) throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The theme is set before the fragment is added, so its views inflate with the app theme.
        host.setTheme(R.style.AppTheme);
        UserArtworkListFragment list = new UserArtworkListFragment();
        // commitNow attaches the fragment at once, so its adapter and recycler view exist before
        // the polling starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        // Up to 200 rounds of 20 ms, about 4 s, each idling the main looper so posted results run.
        // It stops once count works are loaded and a row is laid out; on timeout it returns anyway
        // and leaves the assertions to fail.
        for (int i = 0; i < 200 && (list.adapter.getWorks().size() < count || list.recyclerView.getChildCount() == 0); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list;
    }

    @Test
    public void listsPublishedWorksNewestFirst() throws Exception {
        publish("G1", 1000L);
        publish("G2", 2000L);
        UserArtworkListFragment list = showList(2);
        List<String> wids = new ArrayList<>();
        for (PublishColoringWork work : list.adapter.getWorks()) wids.add(work.wid);
        assertTrue(wids.contains("G2"));
        // G2, updated at 2000, must sit directly before G1, updated at 1000; for example, indices
        // 3 and 4.
        assertEquals(wids.indexOf("G2") + 1, wids.indexOf("G1")); // the stand-in keeps other tests' works

    }

    @Test
    public void loadingMoreWithoutACursorFetchesTheFirstPageInsteadOfAppendingIt() throws Exception {
        publish("G4", 4000L);
        UserArtworkListFragment list = showList(1);
        List<PublishColoringWork> shown = list.adapter.getWorks();
        list.adapter.setLastDocument(null); // what a clean refresh that failed leaves
        // Calls load-more with the cursor cleared, as the list sees it.
        new FragmentCallbacks(list).onLoadMore();
        // Compares references: the loop waits until the adapter holds a different list object, not
        // merely different contents.
        for (int i = 0; i < 200 && list.adapter.getWorks() == shown; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // An equal size means the first page replaced the list; appending it would have made the
        // list longer.
        assertEquals(shown.size(), list.adapter.getWorks().size());
    }

    @Test
    public void aLikeCountsOnce() throws Exception {
        // A time far above any other test's puts G3 at position 0.
        publish("G3", Long.MAX_VALUE / 2); // the newest, whatever other tests published
        UserArtworkListFragment list = showList(1);
        View like = list.recyclerView.getChildAt(0).findViewById(R.id.pub_coloring_work_like);
        // Two clicks on the same like button. Each waits for the first work's isLike; on the
        // second click it is already true, so the wait ends at once.
        for (int click = 0; click < 2; click++) {
            like.performClick();
            for (int i = 0; i < 200 && !list.adapter.getWorks().get(0).isLike; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        // Gives the second click's write time to land before the count is read.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        DocumentReference doc = FirebaseFirestore.getInstance().collection("works").document("u1_G3");
        // Reads the document inside a transaction and polls up to 100 x 20 ms for it to finish.
        Task<DocumentSnapshot> read = FirebaseFirestore.getInstance().runTransaction(t -> t.get(doc));
        for (int i = 0; i < 100 && !read.isComplete(); i++) Thread.sleep(20);
        // Two clicks still leave exactly one like.
        assertEquals(1L, read.getResult().getLong("likes").longValue());
    }
}
