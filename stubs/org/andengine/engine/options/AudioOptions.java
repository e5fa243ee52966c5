// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.engine.options;

/** Audio options: a(true) asks the engine for music support. */
public class AudioOptions {
    private boolean needsMusic;

    public AudioOptions a(boolean needsMusic) {
        this.needsMusic = needsMusic;
        return this;
    }

    public boolean needsMusic() {
        return needsMusic;
    }
}
