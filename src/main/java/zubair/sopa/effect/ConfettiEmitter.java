/*
 * Emits objects from a horizontal strip. The constructor gives the base class a factory from
 * createSpriteFactory and a SpawnPositionInitializer spanning x from 0 to width at y 0, then
 * passes two more objects to a. Each object the factory builds is 30 by 15 at the given point,
 * takes a random entry of COLORS and gets two attached objects with randomized arguments.
 */
package zubair.sopa.effect;

import org.andengine.c.a.g;
import org.andengine.c.b.b.d;
import org.andengine.c.b.b.f;
import org.andengine.c.b.b_2;
import org.andengine.c.c.a_2;
import org.andengine.c.c_2;
import org.andengine.opengl.d.e;

public class ConfettiEmitter extends b_2<a_2> {
    /**
     * Four colours, picked at random by randomColorIndex.
     */
    private static final org.andengine.f.d.a[] COLORS = {new org.andengine.f.d.a(1,0,0), new org.andengine.f.d.a(0.07f, 0.84f, 0.12f),
            new org.andengine.f.d.a(0.24f, 0, 0.87f), new org.andengine.f.d.a(1,1,0) };

    public ConfettiEmitter(final e bufferManager, final float width) {
        super(createSpriteFactory(bufferManager), new SpawnPositionInitializer(0,0, width), 50, 100, 200);
        a(new f(-20, 20, 250, 300));
        a(new d());
    }

    private static c_2<a_2> createSpriteFactory(final e bufferManager) {
        return new c_2<a_2>() {
            @Override
            public a_2 a(float pX, float pY) {
                return createSprite(pX, pY);
            }

            public a_2 createSprite(float pX, float pY) {
                final a_2 confettiSprite = new a_2(pX, pY, 30, 15, bufferManager);
                confettiSprite.a(COLORS[randomColorIndex()]);
                // The third argument is (7 - r*15)*360 with r in [0,1), so it lies in (-2880,
                // 2520]; r = 0.5 gives -180.
                confettiSprite.a(new g(7, (float) Math.random() * 360.0f, (7 - (float) Math.random() * 15) * 360.0f));
                confettiSprite.a(new org.andengine.c.a.a(4f, 0.7f, 0));
                return confettiSprite;
            }
        };
    }

    /**
     * Math.random() stays below 1, so this returns an index into COLORS.
     */
    private static int randomColorIndex() {
        return (int) (Math.random() * COLORS.length);
    }

}
