// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.b.a;

/** Camera: a rectangle of the scene; e() width, f() height. */
public class a_2 {
    private final float x;
    private final float y;
    private final float width;
    private final float height;

    public a_2(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public float e() {
        return width;
    }

    public float f() {
        return height;
    }
}
