// Compile-only stand-in for the Facebook SDK's GraphRequest under an R8 name (BridgeBase).
package com.facebook;

import android.os.Bundle;

/** A graph request. */
public final class i0_2 {
    public i0_2(a_2 token, String path, Bundle parameters, o0_2 method, com.facebook.internal.b1_2 callback) {
    }
}
