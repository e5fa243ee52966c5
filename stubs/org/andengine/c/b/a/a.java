// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.c.b.a;

/** Point emitter: every particle spawns at one point. */
public class a {
    private final float x;
    private final float y;

    public a(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** Writes the spawn position into xy[0], xy[1]. */
    public void a(float[] xy) {
        xy[0] = x;
        xy[1] = y;
    }
}
