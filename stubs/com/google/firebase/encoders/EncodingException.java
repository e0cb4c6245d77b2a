// Compile-only stand-in for a Firebase encoders internal (not served here); reached only by dead library code.
package com.google.firebase.encoders;

/** An object that could not be encoded. */
public final class EncodingException extends RuntimeException {
}
