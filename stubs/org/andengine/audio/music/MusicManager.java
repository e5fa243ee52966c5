// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.audio.music;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the music objects made through it. */
public class MusicManager {
    private final List<Music> musics = new CopyOnWriteArrayList<>();

    void add(Music music) {
        musics.add(music);
    }

    public int getMusicCount() {
        return musics.size();
    }
}
