// Stand-in for the Mojito image viewer's configuration holder, under the R8 name the app uses (Mojito is not served here).
package com.facebook.appevents;

import viewer.ViewerConfig;

/** Holds the configuration the next ImageMojitoActivity shows. */
public final class g_2 {
    public static ViewerConfig c;

    private g_2() {
    }
}
