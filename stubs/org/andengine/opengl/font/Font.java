// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.opengl.font;

import android.graphics.Typeface;

/** A font made from an Android Typeface, a size and an ARGB colour. */
public class Font {
    private final FontManager fontManager;
    private final Typeface typeface;
    private final float size;
    private final int color;

    public Font(FontManager fontManager, Typeface typeface, float size, int color) {
        this.fontManager = fontManager;
        this.typeface = typeface;
        this.size = size;
        this.color = color;
    }

    public void load() {
        fontManager.loadFont(this);
    }
}
