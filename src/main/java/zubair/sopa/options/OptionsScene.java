/*
 * Shows two sound buttons stacked at the same spot and keeps the preferences, the music and the
 * buttons' a() flags in step. Each click toggles the stored setting, passes false to the clicked
 * button and true to the other one, then mutes or unmutes the music. Back returns to the menu, and
 * dispose() defers close().
 */
package zubair.sopa.options;

import zubair.sopa.scene.BaseScene;

public class OptionsScene extends BaseScene {
    /**
     * Field initializers run after BaseScene's constructor, so camera, context and textures must
     * be set by then. The callbacks can name soundOffButton because they read it only at click
     * time.
     */
    private org.andengine.c.f.a_2 soundOnButton = new org.andengine.c.f.a_2(camera.e()*.37f, camera.f()*.8f, context.soundOnRegion, textures, new org.andengine.c.f.a_2.a() {
        @Override
        public void a(org.andengine.c.f.a_2 pButton, float pTouchAreaLocalX, float pTouchAreaLocalY) {
            preferences.toggleSound();
            soundOnButton.a(false);
            soundOffButton.a(true);
            context.musicManager.mute();
        }
    });


    private org.andengine.c.f.a_2 soundOffButton = new org.andengine.c.f.a_2(camera.e()*.37f, camera.f() *.8f, context.soundOffRegion, textures, new org.andengine.c.f.a_2.a() {
        @Override
        public void a(org.andengine.c.f.a_2 button, float pTouchAreaLocalX, float pTouchAreaLocalY) {
            preferences.toggleSound();
            soundOnButton.a(true);
            soundOffButton.a(false);
            context.musicManager.unmute();
        }
    });

    OptionsScene() {
        // init sound button
        if (preferences.isSoundEnabled())
            soundOffButton.a(false);
        else
            soundOnButton.a(false);

        attachChild(soundOnButton);
        attachChild(soundOffButton);
        registerTouchArea(soundOnButton);
        registerTouchArea(soundOffButton);
    }

    @Override
    public void onBackPressed() {
        navigator.openMenu();
    }

    @Override
    public void dispose() {
        final OptionsScene scene = this;
        engine.a(new org.andengine.b.b.c.b(0.1f, new org.andengine.b.b.c.a() {
            @Override
            public void a(org.andengine.b.b.c.b pTimerHandler) {
                engine.b(pTimerHandler);
                scene.close();
            }
        }));
    }
}
