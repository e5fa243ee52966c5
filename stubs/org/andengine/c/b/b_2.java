// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.c.b;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.c.b.b.ParticleInitializer;

/**
 * ParticleSystem: an entity whose children are its particles. Each update moves the particles by
 * their velocity and acceleration, then spawns new ones from the factory at the emitter's
 * position, at a rate between rateMin and rateMax per second, up to maxParticles alive.
 */
public class b_2<T extends org.andengine.c.a_2> extends org.andengine.c.a_2 {
    private final org.andengine.c.c_2<T> factory;
    private final org.andengine.c.b.a.a emitter;
    private final float rateMin;
    private final float rateMax;
    private final int maxParticles;
    private final List<ParticleInitializer> initializers = new CopyOnWriteArrayList<>();
    private final List<Particle> particles = new CopyOnWriteArrayList<>();
    private final float[] spawnPosition = new float[2];
    private float pendingSpawns;

    public b_2(org.andengine.c.c_2<T> factory, org.andengine.c.b.a.a emitter, float rateMin, float rateMax,
               int maxParticles) {
        super(0, 0);
        this.factory = factory;
        this.emitter = emitter;
        this.rateMin = rateMin;
        this.rateMax = rateMax;
        this.maxParticles = maxParticles;
    }

    /** Adds a particle initializer. */
    public void a(ParticleInitializer initializer) {
        initializers.add(initializer);
    }

    @Override
    public void onUpdate(float seconds) {
        super.onUpdate(seconds);
        for (Particle particle : particles) {
            particle.velocityX += particle.accelerationX * seconds;
            particle.velocityY += particle.accelerationY * seconds;
            particle.entity.a_(particle.entity.g() + particle.velocityX * seconds,
                    particle.entity.h() + particle.velocityY * seconds);
        }
        spawn(seconds);
    }

    private void spawn(float seconds) {
        final float rate = rateMin + (float) Math.random() * (rateMax - rateMin);
        pendingSpawns += rate * seconds;
        while (pendingSpawns >= 1) {
            pendingSpawns -= 1;
            if (particles.size() >= maxParticles) {
                pendingSpawns = 0;
                return;
            }
            emitter.a(spawnPosition);
            final T entity = factory.a(spawnPosition[0], spawnPosition[1]);
            final Particle particle = new Particle(entity);
            for (ParticleInitializer initializer : initializers) {
                initializer.onInitializeParticle(particle);
            }
            particles.add(particle);
            // Particles become children of the system here, so they are updated and positioned as
            // children; AndEngine's particle system keeps them in its own array and draws them
            // without attaching them.
            b(entity);
        }
    }
}
