// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.opengl.texture.bitmap;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.TextureManager;

/**
 * A texture from an image in assets. The constructor opens the image (a missing file throws) and
 * keeps its size.
 */
public class BitmapTexture {
    private final TextureManager textureManager;
    private final int width;
    private final int height;

    public BitmapTexture(TextureManager textureManager, AssetManager assetManager, String assetPath)
            throws IOException {
        this.textureManager = textureManager;
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = assetManager.open(assetPath)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Not an image: " + assetPath);
        }
        width = options.outWidth;
        height = options.outHeight;
    }

    public void load() {
        textureManager.loadTexture(this);
    }

    public void unload() {
        textureManager.unloadTexture(this);
    }

    public boolean isLoaded() {
        return textureManager.isTextureLoaded(this);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
