/*
 * Turns asset paths into loaded textures wrapped in d objects, and builds fonts that are loaded
 * before they are returned. Every image load goes through loadTexture, so a region always arrives
 * with its texture already loaded, and unload releases resources by texture, not by region. A
 * missing or unreadable asset fails as an IllegalStateException that names the path, not as a
 * checked exception.
 */
package zubair.sopa.manager;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.c.c.d;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.bitmap.BitmapTexture;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads the images in assets as texture regions, and fonts, for GameManager.
 */
public class AssetLoader {
    private final TextureManager textureManager;
    private final AssetManager assetManager;
    private final FontManager fontManager;

    public AssetLoader(TextureManager textureManager, AssetManager assetManager, FontManager fontManager) {
        this.textureManager = textureManager;
        this.assetManager = assetManager;
        this.fontManager = fontManager;
    }

    /**
     * Builds and loads the texture in one step; an IOException is rethrown unchecked with the
     * path, so a missing file fails at the call that asked for it.
     */
    private BitmapTexture loadTexture(String path) {
        try {
            final BitmapTexture texture = new BitmapTexture(textureManager, assetManager, path);
            texture.load();
            return texture;
        } catch (IOException e) {
            throw new IllegalStateException("Not possible to load " + path, e);
        }
    }

    /**
     * The whole image as one region.
     */
    d loadRegion(String path) {
        final BitmapTexture texture = loadTexture(path);
        return new d(texture, 0, 0, texture.getWidth(), texture.getHeight());
    }

    /**
     * Cuts an atlas of square cells: one column per letter, in the given order, with the letter
     * in the first row and its upper case in the second.
     */
    Map<Character, d> loadLetters(String path, String letters, int cellSize) {
        final BitmapTexture texture = loadTexture(path);
        final Map<Character, d> regions = new HashMap<>();
        for (int i = 0; i < letters.length(); i++) {
            // Column i starts at x = i * cellSize; with a cellSize of 128 the third letter's cells
            // begin at x 256, in row y 0 and in row y 128. A letter with no upper-case form maps
            // to itself, so its second put overwrites the first with the row-two cell, and a
            // repeated letter overwrites its earlier entry.
            regions.put(letters.charAt(i), new d(texture, i * cellSize, 0, cellSize, cellSize));
            regions.put(Character.toUpperCase(letters.charAt(i)),
                    new d(texture, i * cellSize, cellSize, cellSize, cellSize));
        }
        return regions;
    }

    /**
     * Unloads the textures of the regions; regions not loaded yet are null and skipped.
     */
    void unload(d... regions) {
        // The whole texture behind each region is unloaded, so any other region cut from that same
        // texture stops being usable as well.
        for (d region : regions) {
            if (region != null) {
                region.getTexture().unload();
            }
        }
    }

    Font loadFont(Typeface typeface, float size, int color) {
        // Loaded before returning, so callers can draw text with the font at once.
        final Font font = new Font(fontManager, typeface, size, color);
        font.load();
        return font;
    }
}
