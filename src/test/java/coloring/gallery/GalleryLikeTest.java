package coloring.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.dradenex.coloring.library.PublishColoringWork;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J20: a like is one transaction on the work and is remembered, so a second tap sends none. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class GalleryLikeTest {

    private static <T> T done(Task<T> task) throws InterruptedException {
        for (int i = 0; i < 200 && !task.isComplete(); i++) Thread.sleep(10);
        return task.getResult();
    }

    @Test
    public void likeCountsOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        DocumentReference doc = db.collection("works").document("u1_C5");
        Map<String, Object> work = new HashMap<>();
        work.put("likes", 0L);
        done(doc.set(work));

        done(db.runTransaction(GalleryHelpersKt.likeTransaction(doc, true)));
        GalleryHelpersKt.updateStringSet(context, "community_likes", Collections.singleton("u1_C5"));

        assertEquals(1L, (long) done(db.runTransaction(t -> t.get(doc).getLong("likes"))));
        PublishColoringWork liked = new PublishColoringWork();
        liked.isLike = GalleryHelpersKt.getStringSet(context, "community_likes").contains("u1_C5");
        assertTrue(GalleryHelpersKt.dontLike(liked));
    }
}
