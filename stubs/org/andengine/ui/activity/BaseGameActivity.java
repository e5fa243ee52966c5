// Stand-in for the AndEngine engine (no drawing); not the real library.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.ui.IGameInterface;

/**
 * The game activity. onCreate: onCreateEngineOptions, the engine, then onCreateResources,
 * onCreateScene (its scene is set on the engine) and onPopulateScene, each started by the previous
 * callback. onResume/onPause call onResumeGame/onPauseGame once the game exists; these start and
 * stop the engine loop. dispatchTouchEvent hands each touch, x/y as scene coordinates, to the
 * engine's scene.
 */
public abstract class BaseGameActivity extends Activity implements IGameInterface {
    protected org.andengine.b.a_2 mEngine;
    private final org.andengine.opengl.d.e vertexBufferObjectManager = new org.andengine.opengl.d.e();
    private final TextureManager textureManager = new TextureManager();
    private final FontManager fontManager = new FontManager();
    private boolean gameCreated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final EngineOptions options = onCreateEngineOptions();
        // The whole create chain runs synchronously inside onCreate, while AndEngine starts it
        // once the GL surface is created, on its own thread.
        mEngine = new org.andengine.b.a_2(options);
        onCreateResources(new OnCreateResourcesCallback() {
            @Override
            public void onCreateResourcesFinished() {
                onCreateScene(new OnCreateSceneCallback() {
                    @Override
                    public void onCreateSceneFinished(Scene scene) {
                        mEngine.a(scene);
                        onPopulateScene(scene, new OnPopulateSceneCallback() {
                            @Override
                            public void onPopulateSceneFinished() {
                                gameCreated = true;
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (gameCreated) {
            onResumeGame();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (gameCreated) {
            onPauseGame();
        }
    }

    @Override
    protected void onDestroy() {
        if (mEngine != null) {
            mEngine.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onResumeGame() {
        mEngine.start();
    }

    @Override
    public void onPauseGame() {
        mEngine.stop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final Scene scene = mEngine == null ? null : mEngine.getScene();
        if (scene == null) {
            return super.dispatchTouchEvent(event);
        }
        // Raw x/y go straight to the scene and the touch is always consumed, while AndEngine
        // routes touches through the engine, converting surface coordinates by the camera.
        scene.onSceneTouchEvent(event);
        return true;
    }

    public org.andengine.opengl.d.e getVertexBufferObjectManager() {
        return vertexBufferObjectManager;
    }

    public TextureManager getTextureManager() {
        return textureManager;
    }

    public FontManager getFontManager() {
        return fontManager;
    }

    public org.andengine.b.a_2 getEngine() {
        return mEngine;
    }
}
