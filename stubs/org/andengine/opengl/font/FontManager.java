// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.opengl.font;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** Keeps track of the loaded fonts. */
public class FontManager {
    private final Set<Font> loaded = Collections.synchronizedSet(new LinkedHashSet<Font>());

    public void loadFont(Font font) {
        loaded.add(font);
    }
}
