package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;

import com.dradenex.coloring.crossstitch.KnittingApp;
import com.dradenex.coloring.crossstitch.activity.InviteActivity;
import com.dradenex.coloring.crossstitch.model.InviteLink;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.firebase.dynamiclinks.ktx.DynamicLinksKt;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import com.dradenex.coloring.crossstitch.dao.KnittingDatabase;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Executors;

/** The invite link carries the player's uid and name, and the link the callback receives is stored in InviteLink. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KnittingApp.class)
public class InviteLinkTest {
    private static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @After
    public void close() {
        KnittingDatabase.getInstance(RuntimeEnvironment.getApplication()).close();
        KnittingDatabase.INSTANCE = null;
    }

    @Test
    public void linkCarriesUidAndNameAndIsStored() throws Exception {
        com.dradenex.coloring.crossstitch.HostStartup.workManager();
        Task<?> signIn = FirebaseAuth.getInstance().signInAnonymously();
        settle(300);
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        InviteActivity activity = Robolectric.buildActivity(InviteActivity.class).setup().get();

        Task<ShortDynamicLink> link = DynamicLinksKt.shortLinkAsync(FirebaseDynamicLinks.getInstance(),
                new InviteLinkBuilder(user.getUid(), "Ann Lee", activity));
        settle(300);
        String longLink = android.net.Uri.decode(link.getResult().getShortLink().toString());
        assertTrue(longLink, longLink.contains("uid=" + user.getUid() + "&name=Ann+Lee"));

        new ShareLinkCallback(activity, user.getUid(), "Ann Lee", true, new ProgressDialog(activity), false)
                .invoke(link.getResult());
        settle(500);
        Executors.newSingleThreadExecutor().submit(() -> activity.getViewModel().getInviteData()).get();
        settle(100);
        InviteLink stored = activity.getViewModel().inviteListLiveData.getValue();
        assertEquals(user.getUid(), stored.getUserId());
        assertEquals("Ann Lee", stored.getUsername());
        assertEquals(activity.shareUrl, stored.getLink());
    }
}
