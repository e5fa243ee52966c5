// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.d.b.b;

import android.view.MotionEvent;

/**
 * Hold detector: DOWN calls listener a(detector, pointer, x, y); MOVE calls
 * a(detector, heldMs, pointer, x, y); UP (or CANCEL) calls b(detector, heldMs, pointer, x, y).
 */
public class c {
    /** Listener of the hold detector. */
    public interface a {
        void a(c detector, int pointerId, float x, float y);

        void a(c detector, long heldMillis, int pointerId, float x, float y);

        void b(c detector, long heldMillis, int pointerId, float x, float y);
    }

    private final long minHoldMillis;
    private final float maxDistance;
    private final a listener;
    private long downTime;
    private boolean down;

    public c(long minHoldMillis, float maxDistance, a listener) {
        this.minHoldMillis = minHoldMillis;
        this.maxDistance = maxDistance;
        this.listener = listener;
    }

    /** Handles one touch; x/y are scene coordinates. */
    public boolean onTouch(MotionEvent event) {
        final int pointerId = event.getPointerId(event.getActionIndex());
        final float x = event.getX();
        final float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down = true;
                downTime = event.getEventTime();
                // The hold starts at once on DOWN, and minHoldMillis and maxDistance are never
                // checked, unlike AndEngine, which starts a hold only after the minimum time and
                // within the distance.
                listener.a(this, pointerId, x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!down) {
                    return false;
                }
                listener.a(this, event.getEventTime() - downTime, pointerId, x, y);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!down) {
                    return false;
                }
                down = false;
                listener.b(this, event.getEventTime() - downTime, pointerId, x, y);
                return true;
            default:
                return false;
        }
    }
}
