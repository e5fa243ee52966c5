/*
 * Holds the splash scene. reset() unloads all GameManager resources and builds a new SplashScene
 * without showing it, and resume() hands that stored scene to the engine, so reset() must come
 * first. pause() does nothing.
 */
package zubair.sopa.splash;

import zubair.sopa.manager.GameManager;
import zubair.sopa.scene.BaseScene;

public class SplashControllerImpl implements SplashController {
    private final org.andengine.b.a_2 engine;
    private BaseScene currentScene;

    public SplashControllerImpl(org.andengine.b.a_2 engine) {
        this.engine = engine;
    }

    private void setScene(BaseScene scene) {
        engine.a(scene);
        currentScene = scene;
    }

    @Override
    public void resume() {
        setScene(currentScene);
    }

    @Override
    public void pause() {
    }

    @Override
    public BaseScene getScene() {
        return currentScene;
    }

    @Override
    public void reset() {
        GameManager.getInstance().unload();
        currentScene = new SplashScene();
    }
}
