/*
 * Builds the main menu: a background, four buttons and an empty title text, and then starts the
 * menu music. The play, options and scores buttons forward to the navigator, share opens an
 * Android send chooser, and back ends the process. Element positions are fixed during
 * construction, while the entrance modifiers are applied later from a deferred callback; dispose()
 * likewise defers close().
 */
package zubair.sopa.menu;

import android.content.Intent;

import org.andengine.c.a.e;
import org.andengine.c.a.h;
import org.andengine.c.g.b_2;

import zubair.sopa.scene.BaseScene;

/**
 * The manager of the menu screen. Draws the buttons and handles all the
 * navigation logic.
 */
public class MenuScene extends BaseScene {
    public MenuScene() {
        addBackground();
        addButtons();
        context.musicManager.playMenuMusic();
    }

    private void addBackground() {
        setBackground(new org.andengine.c.d.a.a(org.andengine.f.d.a.b_4));
    }

    /**
     * Draws the buttons and puts them into the hierarchy.
     */
    private void addButtons() {
        final org.andengine.c.f.a_2 playButton = new org.andengine.c.f.a_2(camera.e(), 0, context.playRegion, textures, new org.andengine.c.f.a_2.a() {
            @Override
            public void a(org.andengine.c.f.a_2 pButton, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                navigator.startGame();
            }
        });

        final org.andengine.c.f.a_2 optionsButton = new org.andengine.c.f.a_2(camera.e(), 0, context.optionsRegion, textures, new org.andengine.c.f.a_2.a() {
            @Override
            public void a(org.andengine.c.f.a_2 button, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                navigator.openOptions();
            }
        });

        final org.andengine.c.f.a_2 scoresButton = new org.andengine.c.f.a_2(camera.e(), 0, context.scoresRegion, textures, new org.andengine.c.f.a_2.a() {
            @Override
            public void a(org.andengine.c.f.a_2 button, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                navigator.openScores();
            }
        });

        // Unlike the other three, this button is created at x 0. Its later modifier uses
        // -shareButton.x(), which is read only when the callback runs.
        final org.andengine.c.f.a_2 shareButton = new org.andengine.c.f.a_2(0, 0, context.shareRegion, textures, new org.andengine.c.f.a_2.a() {
                @Override
                public void a(org.andengine.c.f.a_2 pButton, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    // ACTION_SEND with a text/plain type carries the message in EXTRA_TEXT, and
                    // createChooser lets the user pick the receiving app rather than using a
                    // default one.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "I played SOPA: https://play.google.com/store/apps/details?id=com.example.sopa");
                    activity.startActivity(Intent.createChooser(sendIntent, "Share your thoughts"));
                }
        });

        // Starts with empty text. Its x is camera.e()/2 minus 297, so 243 when camera.e() is 1080.
        final b_2 titleText = new b_2(camera.e()/2f-297, camera.f()*.07f, context.titleFont, "", textures);

        // animating the menu elements in
        engine.a(new org.andengine.b.b.c.b(0.1f, new org.andengine.b.b.c.a() {
            @Override
            public void a(org.andengine.b.b.c.b pTimerHandler) {
                engine.b(pTimerHandler);
                // Play and scores get -camera.e() as the second argument where options gets
                // +camera.e(), so the middle button's modifier mirrors its neighbours.
                playButton.a(new e(1, -camera.e(), 0));
                optionsButton.a(new e(1, camera.e(), 0));
                scoresButton.a(new e(1, -camera.e(), 0));
                shareButton.a(new org.andengine.c.a.a(1, 0f, 1f));
                shareButton.a(new e(1f, -shareButton.x(), camera.e() * 0.35f));
                titleText.a(new h(1, 0f, 1f));
            }
        }));

        // adding the menu elements to the hierarchy
        playButton.a_(1080, camera.f() *.4f - playButton.z());
        attachChild(playButton);
        registerTouchArea(playButton);

        optionsButton.a_(1080, camera.f() *.4f);
        attachChild(optionsButton);
        registerTouchArea(optionsButton);

        scoresButton.a_(1080, camera.f() *.4f + optionsButton.z());
        attachChild(scoresButton);
        registerTouchArea(scoresButton);

        shareButton.a_(1080, camera.f()*.7f);
        attachChild(shareButton);
        registerTouchArea(shareButton);

        titleText.e(0);
        attachChild(titleText);
    }

    @Override
    public void onBackPressed() {
        // Back on the menu ends the whole process with status 0 instead of navigating anywhere.
        System.exit(0);
    }

    @Override
    public void dispose() {
        // Inside the anonymous callback, this would mean the callback, so the scene is captured
        // first. dispose itself never calls close(); only the callback does.
        final MenuScene scene = this;
        engine.a(new org.andengine.b.b.c.b(0.1f, new org.andengine.b.b.c.a() {
            @Override
            public void a(org.andengine.b.b.c.b pTimerHandler) {
                engine.b(pTimerHandler);
                scene.close();
            }
        }));
    }
}
