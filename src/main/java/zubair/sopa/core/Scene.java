/*
 * Implementations pair resume with pause, and getScene returns the scene that resume built.
 */
package zubair.sopa.core;

import zubair.sopa.scene.BaseScene;

/**
 * A screen controller: resume builds and shows its scene, pause disposes it again.
 */
public interface Scene {
    void resume();

    void pause();

    BaseScene getScene();
}
