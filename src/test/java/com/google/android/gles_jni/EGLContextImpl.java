/*
 * Holds a native context handle as a long. getGL returns a GL10 proxy whose every call is answered
 * by EGLContext.noOp, and two contexts are equal when their handles are.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;

/** The host's EGL context handle (see javax.microedition.khronos.egl.EGLContext here): its GL is a no-op. */
public class EGLContextImpl extends EGLContext {
    long mEGLContext;

    public EGLContextImpl(long ctx) {
        mEGLContext = ctx;
    }

    @Override
    public GL getGL() {
        return (GL) Proxy.newProxyInstance(EGLContextImpl.class.getClassLoader(), new Class<?>[]{GL10.class},
                (proxy, method, args) -> noOp(method.getName(), method.getReturnType()));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EGLContextImpl && ((EGLContextImpl) o).mEGLContext == mEGLContext;
    }

    @Override
    public int hashCode() {
        // Equal handles give equal hash codes, which matches equals.
        return Long.hashCode(mEGLContext);
    }
}
