/*
 * Splash-screen scene contract adding reset() to the shared Scene lifecycle.
 */
package zubair.sopa.splash;

import zubair.sopa.core.Scene;

public interface SplashController extends Scene {
    void reset();
}
