// Compile-only stand-in for a Compose lookahead input (CredentialHolder.applyUpdate, library only).
package app.auth;

/** The input of a resolution. */
public class InputBatch {
}
