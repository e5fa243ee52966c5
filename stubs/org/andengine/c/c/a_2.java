// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.c.c;

/** Rectangle: a coloured entity of a given size (nothing is drawn). */
public class a_2 extends org.andengine.c.a_2 {
    private final float width;
    private final float height;

    public a_2(float x, float y, float width, float height, org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(x, y);
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
