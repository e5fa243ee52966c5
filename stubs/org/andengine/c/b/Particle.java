// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.c.b;

/** One live particle: its entity, velocity and acceleration (per second). */
public class Particle {
    public final org.andengine.c.a_2 entity;
    public float velocityX;
    public float velocityY;
    public float accelerationX;
    public float accelerationY;

    public Particle(org.andengine.c.a_2 entity) {
        this.entity = entity;
    }
}
