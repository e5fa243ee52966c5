/*
 * Marker interface giving menu controllers the Scene type, adding no members.
 */
package zubair.sopa.scene.menu;

import zubair.sopa.core.Scene;

public interface Menu extends Scene {
}
