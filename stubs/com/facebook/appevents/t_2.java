// Compile-only stand-in for the Facebook SDK's SessionEventsState under an R8 name (a library case of app.anim2.TaggedDelegate).
package com.facebook.appevents;

/** a adds an event, c counts them. */
public final class t_2 {
    public t_2(com.facebook.internal.b_2 identifiers, String anonymousId) {
    }

    public void a(e_2 event) {
    }

    public int c() {
        return 0;
    }
}
