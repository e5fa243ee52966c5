// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.opengl.util;

/** GLState: there is no GL here, so its calls do nothing. */
public class c {
    public void d() {
    }
}
