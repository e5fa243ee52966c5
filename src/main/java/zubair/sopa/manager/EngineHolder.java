/*
 * playMenuMusic is the only place that creates the Music; every other method checks for null
 * first. The volume field carries a mute or unmute made earlier into the music once it exists.
 */
package zubair.sopa.manager;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;

import java.io.IOException;

/**
 * The game's music, played through the engine's music support. The music is opened the first
 * time the menu plays it; until then play, pause and the volume only keep their state.
 */
public class EngineHolder {
    private final org.andengine.b.a_2 engine;
    private Music music;
    private float volume = 1;

    public EngineHolder(org.andengine.b.a_2 engine) {
        this.engine = engine;
    }

    public void playMenuMusic() {
        // The music is opened only once, so later calls resume the same looping track instead of
        // creating another.
        if (music == null) {
            try {
                music = MusicFactory.createMusicFromAsset(engine.getMusicManager(),
                        GameManager.getInstance().context, "music/menu.wav");
            } catch (IOException e) {
                throw new IllegalStateException("Not possible to open the menu music", e);
            }
            music.setLooping(true);
            // Applies a volume set before the music existed; if mute was called earlier, the music
            // opens at volume 0.
            music.setVolume(volume);
        }
        play();
    }

    public void play() {
        if (music != null) {
            music.play();
        }
    }

    public void pause() {
        if (music != null) {
            music.pause();
        }
    }

    public void mute() {
        setVolume(0);
    }

    public void unmute() {
        setVolume(1);
    }

    /**
     * mute and unmute only ever pass 0 or 1; the value is kept even when there is no music, so
     * that a later open can apply it.
     */
    private void setVolume(float volume) {
        this.volume = volume;
        if (music != null) {
            music.setVolume(volume);
        }
    }
}
