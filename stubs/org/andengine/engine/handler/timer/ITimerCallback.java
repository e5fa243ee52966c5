// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.engine.handler.timer;

/** Real-named timer callback; the renamed a(b) forwards to onTimePassed. */
public interface ITimerCallback extends org.andengine.b.b.c.a {
    void onTimePassed(TimerHandler handler);

    @Override
    default void a(org.andengine.b.b.c.b handler) {
        onTimePassed((TimerHandler) handler);
    }
}
