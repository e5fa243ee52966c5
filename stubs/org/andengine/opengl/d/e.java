// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.opengl.d;

/** VertexBufferObjectManager: only a handle here. */
public class e {
}
