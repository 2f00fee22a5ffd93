/*
 * Device stand-in for the runs under Robolectric (stubs/, no pixels). Robolectric starts
 * AndroidLauncher as Android does but never gives its GLSurfaceView a surface, so this does the
 * GL thread's part: surface created, surface changed (which runs the game's create()) and one
 * onDrawFrame per frame, with the clock moved on by each frame's length.
 */
package com.quavarex.fourdroneattack.host;

import static org.robolectric.Shadows.shadowOf;

import android.opengl.GLES20;
import android.os.Looper;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.quavarex.fourdroneattack.AndroidLauncher;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

public final class GameHost {
    private static final int WIDTH = 1280;
    private static final int HEIGHT = 720;

    // The GL the GL thread hands on: its strings are GLES20's (stubs/gl), and it does nothing else
    private static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[] {GL10.class}, (proxy, method, args) ->
                    "glGetString".equals(method.getName()) ? GLES20.glGetString((Integer) args[0]) : null);

    private static final Field LAST_FRAME_TIME;

    static {
        try {
            LAST_FRAME_TIME = AndroidGraphics.class.getDeclaredField("lastFrameTime");
            LAST_FRAME_TIME.setAccessible(true);
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public final ActivityController<AndroidLauncher> launcher;

    /** Starts AndroidLauncher the way Android starts it: created, started and resumed. */
    public GameHost() {
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup();
    }

    /** The surface comes up: the game's create() runs, then its resize. */
    public void showSurface() {
        graphics().onSurfaceCreated(GL, null);
        graphics().onSurfaceChanged(GL, WIDTH, HEIGHT);
    }

    /**
     * Draws the given number of frames, each the given seconds after the one before: libGDX takes
     * a frame's delta from System.nanoTime, which Robolectric's clock doesn't move, so the last
     * frame's time is set back by that much.
     */
    public void frames(int count, float seconds) {
        long nanos = (long) (seconds * 1e9);
        for (int i = 0; i < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(nanos));
            try {
                LAST_FRAME_TIME.setLong(graphics(), System.nanoTime() - nanos);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            graphics().onDrawFrame(GL);
        }
    }

    public Screen screen() {
        return ((Game) Gdx.app.getApplicationListener()).getScreen();
    }

    private static AndroidGraphics graphics() {
        return (AndroidGraphics) Gdx.graphics;
    }
}
