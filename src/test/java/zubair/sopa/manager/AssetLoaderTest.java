/*
 * Builds an AssetLoader from a running activity's texture, asset and font managers. A PNG that
 * exists must load with a positive width, and a missing path must throw IllegalStateException.
 */
package zubair.sopa.manager;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zubair.sopa.GameActivity;
import zubair.sopa.Play;

@RunWith(RobolectricTestRunner.class)
public class AssetLoaderTest {

    @Test
    public void aRegionOpensItsAssetAndAMissingOneFails() {
        // new Play() is enough here: only the managers are needed, not the menu.
        GameActivity a = new Play().activity;
        AssetLoader loader = new AssetLoader(a.getTextureManager(), a.getAssets(), a.getFontManager());
        assertTrue(loader.loadRegion("gfx/menu/share.png").getWidth() > 0);
        try {
            loader.loadRegion("gfx/missing.png");
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
