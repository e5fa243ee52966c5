/*
 * Plays the level mode through the real activity. The open helper marks a level complete, taps the
 * third menu button, then taps that level's button. The tests check that the board matches the
 * level file, that a swipe counts a move and changes tiles, and that restart gives back the file's
 * board. Solving must store stars and moves, show the result scene with confetti, and unlock the
 * next level.
 */
package zubair.sopa.scene.game;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import java.util.Arrays;
import java.util.List;
import org.andengine.c.f.a_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zubair.sopa.Play;
import zubair.sopa.effect.ConfettiEmitter;
import zubair.sopa.level.LevelProvider;
import zubair.sopa.manager.GameManager;
import zubair.sopa.puzzle.model.*;
import zubair.sopa.scene.result.ResultScene;
import zubair.sopa.score.ScoresScene;

@RunWith(RobolectricTestRunner.class)
public class LevelGameTest {
    private Play play;
    private LevelProvider levels;

    private LevelScene open(int id) {
        play = Play.toMenu();
        levels = GameManager.getInstance().levelProvider;
        // This runs before the taps, so the tap on button id - 1 in the list reaches a level that
        // can be played.
        levels.completeLevel(id);
        play.tap(Play.find(play.scene(), a_2.class).get(2));
        play.tap(Play.find(play.scene(), a_2.class).get(id - 1));
        return (LevelScene) play.scene();
    }

    private void back() {
        play.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        play.idle(0.5);
    }

    @Test
    public void levelGameSwipesRestartsAndGoesBack() {
        LevelScene level = open(5);
        Tile[][] file = levels.loadLevel(5).getTiles();
        assertArrayEquals(file, level.puzzle.getBoard().getTiles());
        assertEquals(18, Play.find(level, TileSprite.class).size());
        // Texts in tree order: moves so far, the labels, the level's minimum of 3, then its
        // number.
        assertEquals(List.of("0", "Current Moves", "Min. Moves", "3", "Level", "5"), Play.texts(level));
        // 1.5 cells below the board top is the centre of the row just below the top border, the
        // same point the solving test uses for i = 0.
        play.swipe(100, level.getBoardTop() + level.cellSize * 1.5f, 100, 0);
        play.idle(0.5);
        assertEquals("1", Play.texts(level).get(0));
        assertFalse(Arrays.deepEquals(file, level.puzzle.getBoard().getTiles()));
        // Button 0 restarts: the scene is read again, and its board has zero moves and the file's
        // tiles.
        play.tap(Play.find(level, a_2.class).get(0));
        level = (LevelScene) play.scene();
        assertEquals(0, level.puzzle.getBoard().getMoves());
        assertArrayEquals(file, level.puzzle.getBoard().getTiles());
        back();
        // Back from a level returns to the level list, not the menu.
        assertTrue(play.scene() instanceof ScoresScene);
    }

    @Test
    public void solvingStoresProgressAndShowsTheResult() {
        LevelScene level = open(1);
        Board board = level.puzzle.getBoard();
        BoardShifter shifter = new BoardShifter();
        // Tries a left shift of each of the first three rows on a copy, and swipes only the one
        // that solves the board, so the level is solved in one move.
        for (int i = 0; i < 3; i++) {
            Board copy = new Board(board);
            shifter.shiftLine(copy, true, i, -1);
            if (shifter.isSolvable(copy))
                play.swipe(200, level.getBoardTop() + level.cellSize * (i + 1.5f), -100, 0);
        }
        play.idle(1);
        // Back pressed during the delay after solving does nothing: the level scene stays, and the
        // result scene follows a second later.
        back();
        assertSame(level, play.scene());
        play.idle(1);
        assertTrue(play.scene() instanceof ResultScene);
        // One move earns 3 stars.
        assertEquals(List.of("1.  Level\nSolved", "Moves: 1", "Stars: 3"), Play.texts(play.scene()));
        assertEquals(1, Play.find(play.scene(), ConfettiEmitter.class).size());
        List<LevelInfo> rows = levels.getProgressList();
        assertEquals(1, (int) rows.get(0).getFewestMoves());
        assertEquals(3, rows.get(0).getStars());
        assertFalse(rows.get(1).isLocked());
        // Button 0 of the result leads to the level list, where level 1's button shows the stored
        // stars and moves and level 2's is enabled.
        play.tap(Play.find(play.scene(), a_2.class).get(0));
        List<a_2> buttons = Play.find(play.scene(), a_2.class);
        assertEquals(List.of("1", "Stars: 3", "Moves: 1"), Play.texts(buttons.get(0)));
        assertTrue(buttons.get(1).isEnabled());
    }
}
