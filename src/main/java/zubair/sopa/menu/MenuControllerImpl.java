/*
 * Owns the menu screen's lifecycle. resume() builds the menu scene from a deferred callback, while
 * reset() builds it at once. Both load menu resources through GameManager first and then hand the
 * scene to the engine via setScene. pause() unloads those resources and disposes the built scene,
 * and getScene() reports whichever scene was last handed over.
 */
package zubair.sopa.menu;

import zubair.sopa.manager.GameManager;
import zubair.sopa.scene.BaseScene;

public class MenuControllerImpl implements MenuController {
    private final org.andengine.b.a_2 engine;
    private BaseScene currentScene;
    /**
     * Null until a menu has been built, and null again after pause(). currentScene is not cleared
     * there, so getScene() can still return the disposed menu.
     */
    private BaseScene menuScene;

    public MenuControllerImpl(org.andengine.b.a_2 engine) {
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
                GameManager.getInstance().loadMenuResources();
                menuScene = new MenuScene();
                setScene(menuScene);
            }
        }));
    }

    @Override
    public void pause() {
        GameManager.getInstance().unloadMenuResources();
        menuScene.dispose();
        menuScene = null;
    }

    @Override
    public BaseScene getScene() {
        return currentScene;
    }

    @Override
    public void reset() {
        // Unlike resume(), this loads resources and swaps the scene immediately on the calling
        // thread. A menu that is already built is released first.
        if (menuScene != null) {
            pause();
        }
        GameManager.getInstance().loadMenuResources();
        menuScene = new MenuScene();
        setScene(menuScene);
    }
}
