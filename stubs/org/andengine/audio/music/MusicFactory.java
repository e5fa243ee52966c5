// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/** Makes music from an asset; the asset is opened, so a missing file throws. */
public final class MusicFactory {
    private MusicFactory() {
    }

    public static Music createMusicFromAsset(MusicManager musicManager, Context context, String assetPath)
            throws IOException {
        try (InputStream in = context.getAssets().open(assetPath)) {
            // Opened only to check that it is there.
        }
        // Returns a silent Music; AndEngine builds a MediaPlayer from the asset.
        return new Music();
    }
}
