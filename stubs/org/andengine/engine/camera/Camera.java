// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.engine.camera;

/** Real-named camera; the same object as the renamed org.andengine.b.a.a_2. */
public class Camera extends org.andengine.b.a.a_2 {
    public Camera(float x, float y, float width, float height) {
        super(x, y, width, height);
    }
}
