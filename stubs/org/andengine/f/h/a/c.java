// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.f.h.a;

/** Linear ease: the share of the change done after elapsed of duration seconds. */
public class c {
    private static final c INSTANCE = new c();

    public static c a() {
        return INSTANCE;
    }

    public float getPercentage(float elapsed, float duration) {
        // Clamped to 1, and 1 for a non-positive duration, while AndEngine returns elapsed /
        // duration.
        return duration <= 0 ? 1 : Math.min(1f, elapsed / duration);
    }
}
