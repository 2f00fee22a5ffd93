/*
 * GL stand-in for the runs under Robolectric (stubs/, no pixels): replaces android-all's class of
 * this name, whose natives can't load on a desktop JVM. A context with no GL behind it.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
    long mEGLContext;

    public EGLContextImpl(long ctx) {
        mEGLContext = ctx;
    }

    @Override
    public GL getGL() {
        // Null here; Android's gives a GL object.
        return null;
    }
}
