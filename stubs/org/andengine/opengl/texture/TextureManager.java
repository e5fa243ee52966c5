// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.opengl.texture;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import org.andengine.opengl.texture.bitmap.BitmapTexture;

/** Keeps track of the loaded textures. */
public class TextureManager {
    private final Set<BitmapTexture> loaded = Collections.synchronizedSet(new LinkedHashSet<BitmapTexture>());

    public void loadTexture(BitmapTexture texture) {
        loaded.add(texture);
    }

    public void unloadTexture(BitmapTexture texture) {
        loaded.remove(texture);
    }

    public boolean isTextureLoaded(BitmapTexture texture) {
        return loaded.contains(texture);
    }
}
