// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.opengl.c.c;

import org.andengine.opengl.texture.bitmap.BitmapTexture;

/** TextureRegion: a rectangle of a BitmapTexture. */
public class d implements b {
    private final BitmapTexture texture;
    private final float x;
    private final float y;
    private final float width;
    private final float height;

    public d(BitmapTexture texture, float x, float y, float width, float height) {
        this.texture = texture;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public BitmapTexture getTexture() {
        return texture;
    }

    @Override
    public float getWidth() {
        return width;
    }

    @Override
    public float getHeight() {
        return height;
    }
}
