/*
 * Menu-screen scene contract that adds reset() to the shared Scene lifecycle.
 */
package zubair.sopa.menu;

import zubair.sopa.core.Scene;

public interface MenuController extends Scene {
    void reset();
}
