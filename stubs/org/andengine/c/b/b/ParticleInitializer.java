// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.c.b.b;

/** Sets up each new particle. */
public interface ParticleInitializer {
    void onInitializeParticle(org.andengine.c.b.Particle particle);
}
