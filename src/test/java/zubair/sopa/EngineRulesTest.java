/*
 * Robolectric tests that run the real game through the Play helper and move time forward with
 * idle. They check the menu animation under pause and resume, the FadeOutModifier alpha curve, the
 * drag threshold for sliding a board row, and the confetti on the result screen.
 */
package zubair.sopa;

import static org.junit.Assert.*;

import org.andengine.c.f.a_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zubair.sopa.effect.ConfettiEmitter;
import zubair.sopa.effect.FadeOutModifier;
import zubair.sopa.manager.GameManager;
import zubair.sopa.puzzle.model.LevelResult;
import zubair.sopa.scene.BaseScene;
import zubair.sopa.scene.game.LevelScene;

@RunWith(RobolectricTestRunner.class)
public class EngineRulesTest {

    @Test
    public void startTimerFiresOnceAndLoopStopsWhilePaused() {
        Play play = new Play();
        play.idle(0.5);
        BaseScene menu = play.scene();
        a_2 playButton = Play.find(menu, a_2.class).get(0);
        // While the controller is paused, the play button's g() must not change over a full second
        // of idle.
        play.controller.pause();
        float x = playButton.g();
        play.idle(1);
        assertEquals(x, playButton.g(), 0);
        play.controller.resume();
        play.idle(2);
        // Two more seconds after resume let the animation end at g() 0, and the menu scene must
        // still be the same object.
        assertEquals(0, playButton.g(), 0);
        assertSame(menu, play.scene());
    }

    @Test
    public void fadeOutModifierRaisesAlphaThenAttachesTheFade() {
        Play play = Play.toMenu();
        org.andengine.c.c.a_2 flash = new org.andengine.c.c.a_2(0, 0, 10, 10, GameManager.getInstance().vertexBufferObjectManager);
        flash.a(1, 1, 1, 0);
        play.scene().b(flash);
        flash.a(new FadeOutModifier());
        play.idle(0.05);
        // Checked at 0.05, 0.11 and 0.31 seconds in total: the alpha is partway, then above 0.8,
        // then exactly 0.
        assertTrue(flash.getAlpha() > 0 && flash.getAlpha() < 1);
        play.idle(0.06);
        assertTrue(flash.getAlpha() > 0.8f);
        play.idle(0.2);
        assertEquals(0, flash.getAlpha(), 0);
    }

    @Test
    public void dragOfATenthCellSlidesTheRow() {
        Play play = Play.toMenu();
        // Menu button 2 opens the scores screen, whose first a_2 is level 1's button, which opens
        // a LevelScene.
        play.tap(Play.find(play.scene(), a_2.class).get(2));
        play.tap(Play.find(play.scene(), a_2.class).get(0));
        assertTrue(play.scene() instanceof LevelScene);
        org.andengine.c.a_2 board = play.scene().getChildByIndex(0);
        // cell is derived from the board's negated g(), and the drag starts 1.5 cells below the
        // board's h().
        float cell = -board.g(), y = board.h() + cell * 1.5f;
        // A drag of 0.09 of a cell must leave the first text at "0", so it does not count as a
        // move, while the following 0.11-cell drag must raise it to "1".
        play.swipe(100, y, cell * 0.09f, 0);
        play.idle(0.5);
        assertEquals("0", Play.texts(play.scene()).get(0));
        play.swipe(100, y, cell * 0.11f, 0);
        play.idle(0.15);
        int moving = 0;
        // A child whose g() is not a whole multiple of cell is still sliding.
        for (int i = 0; i < board.getChildCount(); i++) if (board.getChildByIndex(i).g() % cell != 0) moving++;
        assertEquals(3, moving); // level 1: three inner columns
        play.idle(0.3);
        assertEquals("1", Play.texts(play.scene()).get(0));
    }

    @Test
    public void resultConfettiSpawnsUpToItsMaximumAndFalls() {
        Play play = Play.toMenu();
        GameManager.getInstance().navigator.showResult(new LevelResult(1, 3, 2));
        play.idle(0.5);
        ConfettiEmitter confetti = Play.find(play.scene(), ConfettiEmitter.class).get(0);
        org.andengine.c.a_2 first = confetti.getChildByIndex(0);
        float y = first.h();
        play.idle(5);
        assertTrue(first.h() > y);
        // The count must have stopped at 200 after 5.5 seconds of idle, while the first piece has
        // moved further down in h().
        assertEquals(200, confetti.getChildCount());
    }
}
