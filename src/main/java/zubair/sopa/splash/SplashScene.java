/*
 * Shows the splash texture on a background and ignores back. On dispose() it calls close() both at
 * once and again from a deferred callback.
 */
package zubair.sopa.splash;

import zubair.sopa.manager.GameManager;
import zubair.sopa.scene.BaseScene;

/**
 * The manager of the first scene - the one with a logo.
 */
class SplashScene extends BaseScene {
    SplashScene() {
        // Half the difference between the two values: camera.f() 1920 and camera.e() 1080 give
        // 420. Adding the camera.e() passed twice as the entity's size arguments leaves another
        // 420 up to camera.f().
        float y_cam = (camera.f() - camera.e())/2f;
        setBackground(new org.andengine.c.d.a.a(org.andengine.f.d.a.b_4));
        attachChild(new org.andengine.c.f.b(0, y_cam, camera.e(), camera.e(), GameManager.getInstance().splashTexture, textures) {
            @Override
            protected void b(org.andengine.opengl.util.c glState, org.andengine.b.a.a_2 shaderProgram) {
                super.b(glState, shaderProgram);
                glState.d();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Do nothing
    }

    @Override
    public void dispose() {
        final SplashScene scene = this;
        engine.a(new org.andengine.b.b.c.b(0.1f, new org.andengine.b.b.c.a() {
            @Override
            public void a(org.andengine.b.b.c.b pTimerHandler) {
                engine.b(pTimerHandler);
                scene.close();
            }
        }));
        close();
    }
}
