// Compile-only stand-in for the Facebook SDK's LoginClient.Request under an R8 name (a library case of DialogClickHandler).
package com.facebook.login;

/** A login request. */
public final class t_2 {
}
