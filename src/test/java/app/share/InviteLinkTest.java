/*
 * Runs InviteActivity against a package manager that reports one app able to receive an image
 * share, and checks that app's label as the first share target. It then presses copy link. The
 * stored InviteLink, the activity's shareUrl and the chooser's send intent must all carry the same
 * link, built from the anonymous user's uid.
 */
package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dradenex.coloring.crossstitch.HostStartup.settle;
import static com.dradenex.coloring.crossstitch.HostStartup.io;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.widget.TextView;
import android.os.Looper;

import com.dradenex.coloring.crossstitch.HostStartup;
import com.dradenex.coloring.crossstitch.KnittingApp;
import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.activity.InviteActivity;
import com.dradenex.coloring.crossstitch.model.InviteLink;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The screen lists the share targets; "copy link" makes the invite link from the player's uid, shares it and stores it in InviteLink. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KnittingApp.class)
public class InviteLinkTest {
    @After
    public void close() {
        // Closes the Room database the activity opened, so the next test's getInstance opens it
        // anew.
        HostStartup.closeDatabase();
    }

    /**
     * getInviteData touches Room, so it runs through io, off the main thread. Idling the main
     * looper then delivers any value posted to inviteListLiveData before it is read.
     */
    private static InviteLink stored(InviteActivity activity) {
        io(() -> {
            activity.getViewModel().getInviteData();
            return null;
        });
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getViewModel().inviteListLiveData.getValue();
    }

    @Test
    public void copyLinkMakesSharesAndStoresTheLink() {
        // Resets the process-wide statics and sets up WorkManager before the activity is built.
        HostStartup.workManager();
        FirebaseAuth.getInstance().signInAnonymously();
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.applicationInfo = new ApplicationInfo();
        // The same package name goes on both the activity and its application info;
        // nonLocalizedLabel is the text the first target must show.
        mail.activityInfo.packageName = mail.activityInfo.applicationInfo.packageName = "mail.example";
        mail.activityInfo.name = "mail.example.Send";
        mail.nonLocalizedLabel = "Mail";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/*"), mail);
        InviteActivity activity = Robolectric.buildActivity(InviteActivity.class).setup().get();
        TextView firstTarget = activity.findViewById(R.id.tv_share1);
        // The share targets fill in asynchronously, so the test waits until the first one has
        // text.
        settle(() -> firstTarget.length() > 0);
        // the screen lists the apps an image can be sent to
        assertEquals("Mail", firstTarget.getText().toString());

        activity.findViewById(R.id.copy_link).performClick();
        // The link is made and stored asynchronously, so each polling round re-reads the view
        // model through stored until a link appears.
        settle(() -> stored(activity) != null);
        InviteLink link = stored(activity);
        assertNotNull(link);
        assertEquals(user.getUid(), link.getUserId());
        // Decoding first lets the uid match even when percent-encoded. The trailing & requires
        // another parameter after it, as in ?uid=abc&x.
        assertTrue(link.getLink(), android.net.Uri.decode(link.getLink()).contains("?uid=" + user.getUid() + "&"));
        assertEquals(activity.shareUrl, link.getLink());

        // Sharing goes through a chooser, so the actual send intent is the chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains(link.getLink()));
    }
}
