// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
    private final boolean fullScreen;
    private final ScreenOrientation orientation;
    private final RatioResolutionPolicy resolutionPolicy;
    private final Camera camera;
    private final AudioOptions audioOptions = new AudioOptions();

    public EngineOptions(boolean fullScreen, ScreenOrientation orientation,
                         RatioResolutionPolicy resolutionPolicy, Camera camera) {
        // Unlike AndEngine's EngineOptions, this stub stores the constructor's four arguments but
        // gives no getters for them.
        this.fullScreen = fullScreen;
        this.orientation = orientation;
        this.resolutionPolicy = resolutionPolicy;
        this.camera = camera;
    }

    /** The audio options. */
    public AudioOptions d() {
        return audioOptions;
    }
}
