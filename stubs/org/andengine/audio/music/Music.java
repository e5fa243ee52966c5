// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.audio.music;

/** Music: keeps playing/paused, volume and looping; no sound is made. */
public class Music {
    private final String assetPath;
    private boolean playing;
    private boolean looping;
    private float volume = 1;

    Music(String assetPath) {
        this.assetPath = assetPath;
    }

    public void play() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }

    public String getAssetPath() {
        return assetPath;
    }
}
