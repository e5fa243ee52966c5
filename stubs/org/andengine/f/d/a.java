// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.f.d;

/** Color: red, green, blue (and alpha 1); b_4 is white, a is black. */
public class a {
    public static final a b_4 = new a(1, 1, 1);
    public static final a a = new a(0, 0, 0);

    private final float red;
    private final float green;
    private final float blue;
    private final float alpha;

    public a(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = 1;
    }

    public float getRed() {
        return red;
    }

    public float getGreen() {
        return green;
    }

    public float getBlue() {
        return blue;
    }

    public float getAlpha() {
        return alpha;
    }
}
