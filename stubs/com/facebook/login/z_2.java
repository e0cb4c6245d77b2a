// Compile-only stand-in for the Facebook LoginFragment under an R8 name (library cases only).
package com.facebook.login;

import android.content.Intent;

/** n the login client, whose i handles a result. */
public final class z_2 {
    public Client n() {
        return new Client();
    }

    /** The login client. */
    public static final class Client {
        public boolean i(int requestCode, int resultCode, Intent data) {
            return false;
        }
    }
}
