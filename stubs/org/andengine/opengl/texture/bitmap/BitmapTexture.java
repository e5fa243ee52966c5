// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.opengl.texture.bitmap;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.TextureManager;

/**
 * A texture from an image in assets. The constructor opens the image (a missing file throws) and
 * reads its size from the PNG header (or BitmapFactory bounds for other formats).
 */
public class BitmapTexture {
    private final TextureManager textureManager;
    private final String assetPath;
    private final int width;
    private final int height;

    public BitmapTexture(TextureManager textureManager, AssetManager assetManager, String assetPath)
            throws IOException {
        this.textureManager = textureManager;
        this.assetPath = assetPath;
        final int[] size = readSize(assetManager, assetPath);
        this.width = size[0];
        this.height = size[1];
    }

    private static int[] readSize(AssetManager assetManager, String assetPath) throws IOException {
        final byte[] header = new byte[24];
        int read = 0;
        try (InputStream in = assetManager.open(assetPath)) {
            while (read < header.length) {
                final int n = in.read(header, read, header.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        }
        if (read == header.length && (header[0] & 0xFF) == 0x89 && header[1] == 'P' && header[2] == 'N'
                && header[3] == 'G' && header[12] == 'I' && header[13] == 'H' && header[14] == 'D'
                && header[15] == 'R') {
            return new int[] {readInt(header, 16), readInt(header, 20)};
        }
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = assetManager.open(assetPath)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Not an image: " + assetPath);
        }
        return new int[] {options.outWidth, options.outHeight};
    }

    private static int readInt(byte[] bytes, int offset) {
        return ((bytes[offset] & 0xFF) << 24) | ((bytes[offset + 1] & 0xFF) << 16)
                | ((bytes[offset + 2] & 0xFF) << 8) | (bytes[offset + 3] & 0xFF);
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

    public String getAssetPath() {
        return assetPath;
    }
}
