// Compile-only stand-in for an R8 lambda class used as a datatransport store function (MultiTypeDispatcher, never constructed).
package com.applovin.exoplayer2.a;

/** A store function chosen by kind. */
public class l_2 implements r9.h_2 {
    public l_2(Object store, long value, int kind) {
    }

    @Override
    public Object apply(Object value) {
        return 0;
    }
}
