// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.c.d;

/** Scene under its renamed name; everything is in org.andengine.entity.scene.Scene. */
public class e extends org.andengine.entity.scene.Scene {
}
