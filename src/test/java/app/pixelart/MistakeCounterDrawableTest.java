/*
 * Runs MistakeCounterDrawable's slide-out on the Robolectric main looper. The first animateOut
 * starts the animation, and a second call while it runs must not register its callback. After 500
 * ms of looper time, only the first callback has run and the drawable rests one bounds height
 * above its top.
 */
package app.pixelart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The remaining counter slides out above its bounds once; a second slide asked for meanwhile is ignored. */
@RunWith(RobolectricTestRunner.class)
public class MistakeCounterDrawableTest {
    @Test
    public void slidesOutOnceWhileBusy() {
        MistakeCounterDrawable counter = new MistakeCounterDrawable(RuntimeEnvironment.getApplication().getResources(), MistakeCounterDrawable.MODE_NORMAL);
        counter.setBounds(0, 0, 200, 40);
        // done counts callback runs: the first callback adds 1 and the second would add 10, so a
        // final 1 shows that only the first ran.
        int[] done = {0};
        counter.animateOut(() -> { done[0]++; return Unit.INSTANCE; });
        assertTrue(counter.animating);
        counter.animateOut(() -> { done[0] += 10; return Unit.INSTANCE; });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, done[0]);
        assertFalse(counter.animating);
        // The bounds are 40 high, so a full slide-out leaves the offset at -40.
        assertEquals(-40f, counter.getSlideOffset(), 0.01f);
    }
}
