// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.b;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

/**
 * Engine: keeps the current scene and its own timers. While started, a main-looper Handler runs a
 * fixed 1/60 s step: the engine's timers, then the scene. Timers may be registered from any thread.
 */
public class a_2 {
    /**
     * Every step passes exactly this time; AndEngine's engine passes the real time elapsed since
     * its last update.
     */
    public static final float STEP_SECONDS = 1f / 60f;

    private final List<org.andengine.b.b.c.b> handlers = new CopyOnWriteArrayList<>();
    private final MusicManager musicManager;
    private volatile Scene scene;
    private Handler looperHandler;
    private boolean running;
    private long startMillis;
    private long steps;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            onUpdate(STEP_SECONDS);
            steps++;
            if (running) {
                looperHandler.postAtTime(this, startMillis + Math.round((steps + 1) * 1000.0 / 60.0));
            }
        }
    };

    public a_2(EngineOptions options) {
        musicManager = options.d().needsMusic() ? new MusicManager() : null;
    }

    /** Registers a timer. */
    public void a(org.andengine.b.b.c.b handler) {
        handlers.add(handler);
    }

    /** Unregisters a timer. */
    public void b(org.andengine.b.b.c.b handler) {
        handlers.remove(handler);
    }

    /** Sets the current scene. */
    public void a(Scene scene) {
        this.scene = scene;
    }

    public void registerUpdateHandler(TimerHandler handler) {
        a(handler);
    }

    public void unregisterUpdateHandler(TimerHandler handler) {
        b(handler);
    }

    public Scene getScene() {
        return scene;
    }

    public MusicManager getMusicManager() {
        if (musicManager == null) {
            throw new IllegalStateException("To enable the MusicManager, the EngineOptions must ask for music");
        }
        return musicManager;
    }

    /** One engine step: the engine's timers, then the current scene. */
    public void onUpdate(float seconds) {
        for (org.andengine.b.b.c.b handler : handlers) {
            if (handlers.contains(handler)) {
                handler.onUpdate(seconds);
            }
        }
        final Scene current = scene;
        if (current != null) {
            current.onUpdate(seconds);
        }
    }

    /** Starts the loop on the main looper. */
    public void start() {
        if (running) {
            return;
        }
        if (looperHandler == null) {
            // The steps run on the main looper here; AndEngine's engine updates from its own
            // update thread.
            looperHandler = new Handler(Looper.getMainLooper());
        }
        running = true;
        startMillis = SystemClock.uptimeMillis();
        steps = 0;
        looperHandler.postAtTime(step, startMillis + Math.round(1000.0 / 60.0));
    }

    /** Stops the loop. */
    public void stop() {
        running = false;
        if (looperHandler != null) {
            looperHandler.removeCallbacks(step);
        }
    }
}
