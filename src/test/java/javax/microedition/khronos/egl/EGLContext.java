package javax.microedition.khronos.egl;

import javax.microedition.khronos.opengles.GL;

/**
 * The host's EGLContext, as in the android.jar stubs Robolectric is normally run with: Robolectric loads
 * javax.microedition from the class path without shadowing it, and the framework's own EGLContext starts the
 * native EGL implementation, which doesn't exist here. So there is no EGL instance; GL views can be made, and
 * what they draw only shows on a device.
 */
public abstract class EGLContext {
    public static EGL getEGL() {
        return null;
    }

    public abstract GL getGL();
}
