// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.engine.handler.timer;

/** Real-named timer handler; the same object as the renamed org.andengine.b.b.c.b. */
public class TimerHandler extends org.andengine.b.b.c.b {
    public TimerHandler(float seconds, ITimerCallback callback) {
        super(seconds, callback);
    }

    public TimerHandler(float seconds, boolean autoReset, ITimerCallback callback) {
        super(seconds, autoReset, callback);
    }
}
