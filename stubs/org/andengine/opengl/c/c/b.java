// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.opengl.c.c;

/** ITextureRegion: a rectangle of a texture. */
public interface b {
    float getWidth();

    float getHeight();
}
