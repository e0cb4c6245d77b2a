package app.render;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Gives GL views ES 2 contexts that share one root context, so the filter screen can draw the
 * textures the editor made.
 */
public final class EglHelper implements GLSurfaceView.EGLContextFactory {
    public static EGLContext eglContext = EGL10.EGL_NO_CONTEXT;

    public static void attach(GLSurfaceView view) {
        view.setEGLContextFactory(new EglHelper());
    }

    @Override
    public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config) {
        EGLContext context = egl.eglCreateContext(display, config, eglContext, new int[]{0x3098, 2, EGL10.EGL_NONE});
        if (eglContext == EGL10.EGL_NO_CONTEXT) eglContext = context;
        return context;
    }

    @Override
    public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
        if (context == eglContext) eglContext = EGL10.EGL_NO_CONTEXT;
        egl.eglDestroyContext(display, context);
    }
}
