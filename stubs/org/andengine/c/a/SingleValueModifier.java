// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.c.a;

import org.andengine.c.b_2;

/**
 * Base of the modifiers: moves one value from "from" to "to" over a duration. Each update calls
 * a(item, value) with the eased value; once the duration has passed, c(item) runs once and the
 * entity drops the modifier.
 */
public abstract class SingleValueModifier {
    private final float duration;
    private final float from;
    private final float to;
    private final org.andengine.f.h.a.c ease;
    private float elapsed;
    private boolean finished;

    protected SingleValueModifier(float duration, float from, float to) {
        this(duration, from, to, org.andengine.f.h.a.c.a());
    }

    protected SingleValueModifier(float duration, float from, float to, org.andengine.f.h.a.c ease) {
        this.duration = duration;
        this.from = from;
        this.to = to;
        this.ease = ease == null ? org.andengine.f.h.a.c.a() : ease;
    }

    /** Sets the value on the item; called on every update. */
    protected abstract void a(b_2 item, float value);

    /** Runs once when the duration has passed. */
    protected void c(Object item) {
    }

    /** Moves the modifier on by the given seconds; called by the entity it is registered on. */
    public void onUpdate(float seconds, b_2 item) {
        if (finished) {
            return;
        }
        elapsed = Math.min(duration, elapsed + seconds);
        a(item, from + (to - from) * ease.getPercentage(elapsed, duration));
        if (elapsed >= duration) {
            finished = true;
            c(item);
        }
    }

    public boolean isFinished() {
        return finished;
    }
}
