// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.c;

/** Entity factory: makes one entity at a position. */
public interface c_2<T> {
    T a(float x, float y);
}
