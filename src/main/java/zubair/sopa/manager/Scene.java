/*
 * Declares the timed game's start and teardown, and access to the scene that is showing.
 */
package zubair.sopa.manager;

import zubair.sopa.scene.BaseScene;

/**
 * Starts the timed game and clears its scenes again.
 */
public interface Scene {
    void startGame();

    void clearScenes();

    BaseScene getCurrentScene();
}
