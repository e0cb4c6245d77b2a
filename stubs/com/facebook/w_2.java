// Compile-only stand-in for the Facebook SDK's FacebookRequestError under an R8 name (lorrarel).
package com.facebook;

/** A request error. */
public final class w_2 {
}
