/*
 * Holds the shared EngineHolder so that a level scene can pause the music; Navigator.showResult
 * plays it again.
 */
package zubair.sopa.registry;

import zubair.sopa.manager.EngineHolder;

/**
 * Told when scenes are created. Level scenes are silent, so the music pauses for them.
 */
public class SceneRegistry {
    private final EngineHolder music;

    public SceneRegistry(EngineHolder music) {
        this.music = music;
    }

    public void onLevelSceneCreated() {
        music.pause();
    }
}
