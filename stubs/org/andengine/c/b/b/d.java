// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.c.b.b;

/** Gravity initializer: an acceleration of Earth's gravity (9.80665 per second squared) down. */
public class d implements ParticleInitializer {
    public static final float GRAVITY = 9.80665f;

    public d() {
    }

    @Override
    public void onInitializeParticle(org.andengine.c.b.Particle particle) {
        particle.accelerationY = GRAVITY;
    }
}
