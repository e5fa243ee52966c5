// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.c.d;

import android.view.MotionEvent;

/** ITouchArea: a hit test in scene coordinates and the touch itself. */
public interface d {
    boolean contains(float sceneX, float sceneY);

    /** Returns whether the touch was handled. */
    boolean onAreaTouched(MotionEvent event, float localX, float localY);
}
