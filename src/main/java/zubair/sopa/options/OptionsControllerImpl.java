/*
 * Drives the options screen. resume() loads the options resources and shows a new OptionsScene
 * from a deferred callback. pause() disposes that scene, clears it and then unloads the resources.
 */
package zubair.sopa.options;

import zubair.sopa.manager.GameManager;
import zubair.sopa.scene.BaseScene;

public class OptionsControllerImpl implements OptionsController {
    private final org.andengine.b.a_2 engine;
    private BaseScene currentScene;

    public OptionsControllerImpl(org.andengine.b.a_2 engine) {
        this.engine = engine;
    }

    private void setScene(BaseScene scene) {
        engine.a(scene);
        currentScene = scene;
    }

    @Override
    public void resume() {
        engine.a(new org.andengine.b.b.c.b(0.1f, new org.andengine.b.b.c.a() {
            @Override
            public void a(org.andengine.b.b.c.b pTimerHandler) {
                engine.b(pTimerHandler);
                GameManager.getInstance().loadOptionsResources();
                currentScene = new OptionsScene();
                setScene(currentScene);
            }
        }));
    }

    @Override
    public void pause() {
        currentScene.dispose();
        // From here, getScene() returns null until a later resume() callback sets a new scene.
        currentScene = null;
        GameManager.getInstance().unloadOptionsResources();
    }

    @Override
    public BaseScene getScene() {
        return currentScene;
    }
}
