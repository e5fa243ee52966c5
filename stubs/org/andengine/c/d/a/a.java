// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.c.d.a;

/** Background: a plain colour. */
public class a {
    private final org.andengine.f.d.a color;

    public a(org.andengine.f.d.a color) {
        this.color = color;
    }
}
