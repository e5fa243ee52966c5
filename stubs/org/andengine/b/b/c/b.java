// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.b.b.c;

/** Timer handler: fires its callback once after the given seconds, or every period when autoReset. */
public class b {
    private final float seconds;
    private final boolean autoReset;
    private final a callback;
    private float elapsed;
    private boolean fired;

    public b(float seconds, a callback) {
        this(seconds, false, callback);
    }

    public b(float seconds, boolean autoReset, a callback) {
        this.seconds = seconds;
        this.autoReset = autoReset;
        this.callback = callback;
    }

    /** Moves this timer on by the given seconds; called by the engine or entity it is registered on. */
    public void onUpdate(float delta) {
        elapsed += delta;
        while (elapsed >= seconds && (autoReset || !fired)) {
            elapsed -= seconds;
            fired = true;
            callback.a(this);
        }
    }
}
