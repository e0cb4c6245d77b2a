// Compile-only stand-in for an R8-renamed AppLovin exoplayer video frame release helper (library case).
package com.applovin.exoplayer2.m;

import android.view.Display;

/** Video frame release helper; a(h, d) takes a new default display. */
public class m_2 {
    public static void a(m_2 helper, Display display) {
    }

    /** Display helper. */
    public static class b_2 {
        /** Told when the default display changes. */
        public interface a_2 {
            void onDefaultDisplayChanged(Display display);
        }
    }
}
