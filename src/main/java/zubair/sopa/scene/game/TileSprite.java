/*
 * Sprite for one board tile that swaps between two glyph regions by colorIndex. Equality and hash
 * rest only on a random UUID drawn per instance, so sprites are equal only when they share that
 * id.
 */
package zubair.sopa.scene.game;

import java.util.List;
import java.util.UUID;

class TileSprite extends org.andengine.c.f.b {
    private UUID uid;
    private List<org.andengine.opengl.c.c.b> glyphs;
    private int colorIndex = 0;

    TileSprite(float pX, float pY, float width, float height, List<org.andengine.opengl.c.c.b> textureRegions, org.andengine.opengl.d.e textures) {
        super(pX, pY, width, height, textureRegions.get(0), textures);
        this.uid = UUID.randomUUID();
        this.glyphs = textureRegions;
    }

    @Override
    public org.andengine.opengl.c.c.b D() {
        if (this.glyphs == null)
        {
            return this.z;
        } else{
            return this.glyphs.get(colorIndex);}
    }

    void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (! (o instanceof TileSprite)) return false;

        TileSprite tile = (TileSprite) o;

        if (uid != null ? ! uid.equals(tile.uid) : tile.uid != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return uid != null ? uid.hashCode() : 0;
    }
}
