/*
 * Shows the menu: resume loads menu resources and creates a MenuScene inside a callback built with
 * 0.1f, and pause unloads them and disposes that scene.
 */
package zubair.sopa.scene.menu;

import zubair.sopa.manager.GameManager;
import zubair.sopa.menu.MenuScene;
import zubair.sopa.scene.BaseScene;

public class MenuController implements Menu {

    private final org.andengine.b.a_2 engine;
    private BaseScene scene;
    private BaseScene currentScene;

    public MenuController(org.andengine.b.a_2 engine) {
        this.engine = engine;
    }

    /**
     * scene keeps the last scene shown here; pause clears currentScene but not this field, so
     * getScene still returns it.
     */
    private void showScene(BaseScene scene) {
        engine.a(scene);
        this.scene = scene;
    }

    @Override
    public void resume() {
        engine.a(new org.andengine.b.b.c.b(0.1f, new org.andengine.b.b.c.a() {

            @Override
            public void a(org.andengine.b.b.c.b pOnCompleteTransition) {
                engine.b(pOnCompleteTransition);

                GameManager.getInstance().loadMenuResources();

                currentScene = new MenuScene();
                showScene(currentScene);
            }
        }));
    }

    /**
     * Must follow resume's callback, because currentScene is null before it and again after this
     * method.
     */
    @Override
    public void pause() {
        GameManager.getInstance().unloadMenuResources();
        currentScene.dispose();
        currentScene = null;
    }

    @Override
    public BaseScene getScene() {
        return scene;
    }
}
