/*
 * Built by Navigator.showResult after the game resources have been swapped for
 * continueButtonRegion, which this constructor needs. It shows the LevelResult's id, moves and
 * stars as labels in the shared fonts, placed as fractions of camera.e() and camera.f().
 */
package zubair.sopa.scene.result;

import org.andengine.c.f.a_2;
import org.andengine.c.g.b_2;

import zubair.sopa.effect.ConfettiEmitter;
import zubair.sopa.puzzle.model.LevelResult;
import zubair.sopa.scene.BaseScene;

/**
 * Shown when a level is solved: the level, the moves made and the stars, under confetti.
 * Continue and back return to the level list.
 */
public class ResultScene extends BaseScene {

    public ResultScene(LevelResult result) {
        setBackground(new org.andengine.c.d.a.a(org.andengine.f.d.a.b_4));
        // The emitter is given camera.e() as well; EngineRulesTest expects it to grow to 200
        // falling children.
        b(new ConfettiEmitter(textures, camera.e()));

        b(new b_2(camera.e() * 0.12f, camera.f() * 0.1f, context.titleFont,
                result.getLevelId() + ".  Level\nSolved", textures));
        b(new b_2(camera.e() * 0.12f, camera.f() * 0.45f, context.labelFont,
                "Moves: " + result.getMoves(), textures));
        b(new b_2(camera.e() * 0.12f, camera.f() * 0.55f, context.labelFont,
                "Stars: " + result.getStars(), textures));

        a_2 continueButton = new a_2(camera.e() / 2 - 200, camera.f() - 400,
                context.continueButtonRegion, textures, new a_2.a() {
            @Override
            public void a(a_2 pButton, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                navigator.closeResult();
            }
        });
        b(continueButton);
        a(continueButton);
    }

    @Override
    public void onBackPressed() {
        // Continue and back both call closeResult, which disposes this scene, unloads
        // continueButtonRegion and rebuilds the scores list.
        navigator.closeResult();
    }

    @Override
    public void dispose() {
        close();
    }
}
