// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.c.f;

import org.andengine.c.a_2;

/** Sprite: an entity of a given size showing a texture region (nothing is drawn). */
public class b extends a_2 {
    /** The sprite's region. */
    protected org.andengine.opengl.c.c.b z;
    private final org.andengine.opengl.d.e vertexBufferObjectManager;
    private float width;
    private float height;

    public b(float x, float y, float width, float height, org.andengine.opengl.c.c.b region,
             org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(x, y);
        this.z = region;
        this.width = width;
        this.height = height;
        this.vertexBufferObjectManager = vertexBufferObjectManager;
    }

    /** Takes the size of the region. */
    public b(float x, float y, org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e vertexBufferObjectManager) {
        // A null region gives a zero-size sprite here; AndEngine's Sprite reads the region's size
        // and fails on null.
        this(x, y, region == null ? 0 : region.getWidth(), region == null ? 0 : region.getHeight(),
                region, vertexBufferObjectManager);
    }

    /** The region shown now. */
    public org.andengine.opengl.c.c.b D() {
        return z;
    }

    /** Draw hook; no renderer calls it in the stand-in. */
    protected void b(org.andengine.opengl.util.c glState, org.andengine.b.a.a_2 camera) {
    }

    /** Width. */
    public float x() {
        return width;
    }

    /** Height. */
    public float y() {
        return height;
    }

    /** Sets the width. */
    public void h(float width) {
        this.width = width;
    }

    /** Sets the height. */
    public void i(float height) {
        this.height = height;
    }
}
