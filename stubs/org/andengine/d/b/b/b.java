// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.d.b.b;

import android.view.MotionEvent;

/** Continuous hold detector used as a scene touch listener. */
public class b extends c implements org.andengine.c.d.c {
    private final float triggerIntervalSeconds;

    public b(long minHoldMillis, float maxDistance, float triggerIntervalSeconds, c.a listener) {
        super(minHoldMillis, maxDistance, listener);
        // The interval is only stored, and no timer fires holds, unlike AndEngine.
        this.triggerIntervalSeconds = triggerIntervalSeconds;
    }

    @Override
    public boolean onSceneTouchEvent(org.andengine.entity.scene.Scene scene, MotionEvent event) {
        return onTouch(event);
    }
}
