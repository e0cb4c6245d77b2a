package com.dradenex.coloring.explore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.dradenex.coloring.crossstitch.R;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J20: the community gallery lists the published works, newest first. */
@RunWith(RobolectricTestRunner.class)
public class UserArtworkListTest {

    private static void publish(String wid, long time) {
        Map<String, Object> work = new HashMap<>();
        work.put("wid", wid);
        work.put("uid", "u1");
        work.put("tplName", "birds_01");
        work.put("version", 2);
        work.put("updateTime", time);
        FirebaseFirestore.getInstance().collection("works").document("u1_" + wid).set(work);
    }

    @Test
    public void listsPublishedWorksNewestFirst() throws Exception {
        publish("G1", 1000L);
        publish("G2", 2000L);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        UserArtworkListFragment list = new UserArtworkListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        for (int i = 0; i < 200 && list.adapter.getWorks().size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, list.adapter.getWorks().size());
        assertEquals("G2", list.adapter.getWorks().get(0).wid);
    }
}
