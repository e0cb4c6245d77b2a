package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

/**
 * The host's EGLContext: Robolectric loads javax.microedition from the class path without shadowing it, and the
 * framework's own EGLContext starts the native EGL implementation, which doesn't exist here. So EGL is a no-op here,
 * as Robolectric makes GLES20: calls answer 0/false/null and the current context is EGL_NO_CONTEXT. GL views can be
 * made and their GL-thread events run; what they draw only shows on a device.
 */
public abstract class EGLContext {
    /**
     * One shared proxy; every EGL10 method is answered by noOp, so no native EGL is loaded.
     */
    private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
            new Class<?>[]{EGL10.class}, (proxy, method, args) -> noOp(method.getName(), method.getReturnType()));

    /** What a no-op EGL/GL call answers. */
    public static Object noOp(String name, Class<?> type) {
        // Checked before the type rules, because callers compare this result with EGL_NO_CONTEXT.
        if (name.equals("eglGetCurrentContext")) return EGL10.EGL_NO_CONTEXT;
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        // Object and void returns get null.
        return null;
    }

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();
}
