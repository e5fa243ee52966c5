/*
 * Abstract base for scenes that copies shared services from the GameManager singleton in its
 * constructor: engine, activity, vertex buffer manager, camera, navigator, level provider,
 * connectivity checker and scene registry. A scene keeps the references that were present when it
 * was built. Subclasses supply back-press handling and disposal.
 */
package zubair.sopa.scene;

import android.app.Activity;

import org.andengine.c.d.e;

import zubair.sopa.registry.SceneRegistry;
import zubair.sopa.manager.ConnectivityChecker;
import zubair.sopa.manager.GameManager;
import zubair.sopa.manager.Navigator;
import zubair.sopa.level.LevelProvider;

public abstract class BaseScene extends e {

    protected GameManager context;
    protected org.andengine.b.a_2 engine;
    protected Activity activity;
    protected org.andengine.opengl.d.e textures;
    protected org.andengine.b.a.a_2 camera;
    protected final Navigator navigator;
    protected final LevelProvider progress;
    protected BaseScene self;
    protected final ConnectivityChecker preferences;
    protected final SceneRegistry registry;

    public BaseScene() {
        context = GameManager.getInstance();
        engine = context.engine;
        activity = context.activity;
        textures = context.vertexBufferObjectManager;
        camera = context.camera;
        // Gives anonymous callbacks in subclasses, such as LevelScene's deferred handlers, a
        // reference to the scene.
        self = this;
        navigator=context.navigator;
        progress=context.levelProvider;
        preferences=context.connectivityChecker;
        registry=context.sceneRegistry;
    }

    public abstract void onBackPressed();

    public abstract void dispose();
}
