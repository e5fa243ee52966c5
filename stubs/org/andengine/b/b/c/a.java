// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.b.b.c;

/** Timer callback: called when the timer's time has passed. */
public interface a {
    void a(b handler);
}
