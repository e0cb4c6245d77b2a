package util;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** The app's own static helpers that the release build merged under this name. */
public final class ActivityScopes {
    private ActivityScopes() {
    }

    /** The MD5 of a picture path in hex, the key a work keeps in srcMd5; null when MD5 is missing. */
    public static String parseFlag(String path) {
        try {
            // UTF-8 bytes, so the key does not depend on the platform charset.
            byte[] digest = MessageDigest.getInstance("MD5").digest(path.getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the number positive, and %032x pads leading zeros, so the result is
            // always 32 hex characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
