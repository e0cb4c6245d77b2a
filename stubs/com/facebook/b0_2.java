// Compile-only stand-in for the Facebook SDK's GraphRequest.Callback under an R8 name (lorrarel, the SDK's ANR reporter copy).
package com.facebook;

/** a onCompleted. */
public interface b0_2 {
    void a(n0_2 response);
}
