// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.c.b.b;

/** Velocity initializer: a random velocity within the given ranges. */
public class f implements ParticleInitializer {
    private final float minVelocityX;
    private final float maxVelocityX;
    private final float minVelocityY;
    private final float maxVelocityY;

    public f(float minVelocityX, float maxVelocityX, float minVelocityY, float maxVelocityY) {
        this.minVelocityX = minVelocityX;
        this.maxVelocityX = maxVelocityX;
        this.minVelocityY = minVelocityY;
        this.maxVelocityY = maxVelocityY;
    }

    @Override
    public void onInitializeParticle(org.andengine.c.b.Particle particle) {
        particle.velocityX = minVelocityX + (float) Math.random() * (maxVelocityX - minVelocityX);
        particle.velocityY = minVelocityY + (float) Math.random() * (maxVelocityY - minVelocityY);
    }
}
