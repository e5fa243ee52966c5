// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.engine.options.resolutionpolicy;

/** Keeps the width:height ratio; only stored here. */
public class RatioResolutionPolicy {
    private final float width;
    private final float height;

    public RatioResolutionPolicy(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
