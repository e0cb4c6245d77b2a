// Compile-only stand-in for the Facebook SDK's LoginClient.Request under an R8 name (a library case of DialogClickHandler).
package com.facebook.login;

/** A login request: a the real LoginClient.Request. */
public final class t_2 {
    public final LoginClient.Request a;

    public t_2(LoginClient.Request a) {
        this.a = a;
    }
}
