/*
 * Serves as the base for drawable animation bridges: start2 and stop2 are abstract, and the other
 * hooks either do nothing or throw AbstractMethodError until a subclass overrides them. Two static
 * helpers sit beside them. One builds a POST request to the me/staging_resources path with an
 * image Uri as the file parameter. The other forwards a message to a Unity player class by
 * reflection and caches that class in a shared static field.
 */
package drawable;

import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.facebook.f0_2;
import com.facebook.i0_2;
import com.facebook.internal.b1_2;
import com.facebook.o0_2;
import com.facebook.s_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import model.Holder;
import kotlin.jvm.internal.Intrinsics;

public abstract class BridgeBase {
    public boolean isEnabled() {
        return false;
    }

    public void reverse() {
    }

    public abstract void start2();

    public abstract void stop2();

    /**
     * Compares two ints by value, giving true for 3 and 3 and false for 3 and 4.
     */
    public static boolean areEqual(int value, int other) {
        boolean equal;
        if (value == other) {
            equal = true;
        } else {
            equal = false;
        }

        return equal;
    }


    // Members throwing AbstractMethodError are implemented only by the subclasses that use them.
    public String[] getFieldNames(Class c) {
        throw new AbstractMethodError();
    }

    public void setLevel(int i) {
    }

    public void setFrame(int i) {
        throw new AbstractMethodError();
    }

    public void reset() {

    }

    public Constructor getConstructor(Class c) {
        throw new AbstractMethodError();
    }

    public Method resolveMethod(Class c, Field f) {
        throw new AbstractMethodError();
    }

    public Holder createHolder(mf.h_2 r) {
        throw new AbstractMethodError();
    }

    public void applyTypeface(Typeface t, boolean b) {
        throw new AbstractMethodError();
    }

    public void handleFile(File file) {
        throw new AbstractMethodError();
    }

    public boolean isSupported(Class c) {
        throw new AbstractMethodError();
    }

    public void onError(Exception e) {
        throw new AbstractMethodError();
    }

    public static i0_2 stageImageUri(com.facebook.a_2 accessToken, Uri
            imageUri, b1_2 callback) throws FileNotFoundException {
        String uriPath = imageUri.getPath();
        // A file Uri is opened read-only as a ParcelFileDescriptor, while a content Uri is wrapped
        // as it is; either way the Bundle carries it under the key file.
        if (Intrinsics.areEqual("file", imageUri.getScheme())
                && uriPath != null) {

            // Opening fails with FileNotFoundException when the path does not exist, and the
            // method declares this rather than catching it.
            ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(new File(uriPath), ParcelFileDescriptor.MODE_READ_ONLY);
            f0_2 attachment = new f0_2(descriptor);
            Bundle parameters = new Bundle(1);
            parameters.putParcelable("file", attachment);

            return new i0_2(
                    accessToken,
                    "me/staging_resources",
                    parameters,
                    o0_2.POST,
                    callback);
        } else if (Intrinsics.areEqual("content", imageUri.getScheme())) {

            f0_2 attachment = new f0_2(imageUri);
            Bundle parameters = new Bundle(1);
            parameters.putParcelable("file", attachment);
            return new i0_2(
                    accessToken,
                    "me/staging_resources",
                    parameters,
                    o0_2.POST,
                    callback);
        } else {
            // Any other scheme ends here, and so does a file Uri without a path.
            throw new s_2("The image Uri must be either a file:// or content:// Uri");
        }
    }

    /**
     * Holds the class loaded on the first sendUnityMessage call and reuses it on later calls.
     */
    public static Class unityPlayerClass;

    public static void sendUnityMessage(String methodName, String value) {
        try {
            if (unityPlayerClass == null) {
                unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer");
            }
            Class playerClass = unityPlayerClass;
            if (playerClass == null) {
                Intrinsics.throwUninitializedPropertyAccessException("unityPlayer");
                throw null;
            }

            Method method = playerClass.getMethod("UnitySendMessage", String.class, String.class, String.class);
            Class target = unityPlayerClass;
            if (target == null) {
                Intrinsics.throwUninitializedPropertyAccessException("unityPlayer");
                throw null;
            }

            // Arguments go in order: the fixed object name UnityFacebookSDKPlugin, then
            // methodName, then value.
            Object[] args = new Object[]{"UnityFacebookSDKPlugin", methodName, value};
            method.invoke(target, args);
        } catch (Exception e) {
            // Failures caught as Exception, such as the class being absent or the invocation
            // throwing, are logged here, so callers get no exception from them.
            Log.e("h.e", "Failed to send message to Unity", e);
        }
    }
}
