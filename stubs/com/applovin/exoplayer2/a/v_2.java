// Compile-only stand-in for an R8 lambda class used as a datatransport store function (MultiTypeDispatcher, never constructed).
package com.applovin.exoplayer2.a;

/** A store function chosen by kind. */
public class v_2 implements r9.h_2 {
    public v_2(int kind, Object store, Object map, Object builder) {
    }

    @Override
    public Object apply(Object value) {
        return null;
    }
}
