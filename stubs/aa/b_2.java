// Compile-only stand-in for Play services auth-api's CredentialRequestResponse (a Response wrapper) under its R8 name.
package aa;

/** A response; a is the wrapped result. */
public class b_2 {
    public Object a;
}
