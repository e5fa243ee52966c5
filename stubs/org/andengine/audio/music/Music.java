// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.audio.music;

/** Music: keeps playing/paused and volume; no sound is made. */
public class Music {
    private boolean playing;
    private float volume = 1;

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

    /**
     * Ignored here; AndEngine's Music sets its MediaPlayer to loop.
     */
    public void setLooping(boolean looping) {
    }
}
