// Compile-only stand-in for the Facebook RequestCodeOffset under an R8 name (library cases only).
package com.facebook.internal;

/** Request code offsets; a gives the request code. */
public enum h_2 {
    Login;

    public int a() {
        return 0xface + ordinal();
    }
}
