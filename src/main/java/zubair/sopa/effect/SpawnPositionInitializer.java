/*
 * Places each spawn on a horizontal segment: a writes x as originX plus a random fraction of
 * rangeX and y as originY, so origin (0,0) with width 480 gives x in [0, 480).
 */
package zubair.sopa.effect;

class SpawnPositionInitializer extends org.andengine.c.b.a.a {
    private final float originX;
    private final float originY;
    private final float rangeX;

    SpawnPositionInitializer(float originX, float originY, float width) {
        super(originX+width, originY);
        this.originX = originX;
        this.originY = originY;
        this.rangeX = width;
    }

    @Override
    public void a(final float[] vertexBufferData) {
        vertexBufferData[0] = (float)(originX + rangeX * Math.random());
        vertexBufferData[1] = originY;
    }
}
