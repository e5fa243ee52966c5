// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.opengl.font;

/** The fonts' manager; with nothing drawn, loading a font keeps nothing. */
public class FontManager {
    public void loadFont(Font font) {
    }
}
