// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.engine.options;

public enum ScreenOrientation {
    /**
     * AndEngine also has landscape and sensor orientations.
     */
    PORTRAIT_FIXED
}
