// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.c.d;

import android.view.MotionEvent;

/** IOnSceneTouchListener: gets the touches no touch area handled (x/y are scene coordinates). */
public interface c {
    /**
     * Receives a MotionEvent here; AndEngine's listener receives its own TouchEvent.
     */
    boolean onSceneTouchEvent(org.andengine.entity.scene.Scene scene, MotionEvent event);
}
