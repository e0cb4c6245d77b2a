// Compile-only stand-in for the Facebook SDK's FacebookException (the SDK is not on the build path).
package com.facebook;

/** A Facebook SDK failure. */
public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }

    public FacebookException(Throwable cause) {
        super(cause);
    }
}
