/*
 * Checks the level list scene and the rows created on first start, online and offline. In the
 * list, buttons 0 to 9 are the ten levels, 10 goes to the previous page and 11 to the next, five
 * levels per page. The scene must page through levels, show locked ones as disabled, open only
 * unlocked ones, and show the best reported score and each level's stars and moves.
 */
package zubair.sopa.score;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import java.util.List;
import org.andengine.c.f.a_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zubair.sopa.Play;
import zubair.sopa.level.LevelProvider;
import zubair.sopa.manager.GameManager;
import zubair.sopa.menu.MenuScene;
import zubair.sopa.puzzle.model.*;
import zubair.sopa.scene.game.GameScene;

@RunWith(RobolectricTestRunner.class)
public class ScoresTest {
    private static List<LevelInfo> rows() {
        return GameManager.getInstance().levelProvider.getProgressList();
    }

    private static List<a_2> buttons(Play play) {
        return Play.find(play.scene(), a_2.class);
    }

    @Test
    public void firstStartAddsLockedRowsAndUnlocksLevelOneOnline() {
        Play.toMenu();
        List<LevelInfo> rows = rows();
        assertEquals(10, rows.size());
        for (int i = 0; i < 10; i++) {
            LevelInfo row = rows.get(i);
            assertEquals(i + 1, (int) row.getLevelId());
            assertEquals(i > 0, row.isLocked());
            assertEquals(-1, (int) row.getFewestMoves());
            assertEquals(0, row.getStars());
        }
    }

    @Test
    public void offlineFirstStartOpensScoresWithEveryLevelLocked() {
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network makes the first start leave level 1 locked as well.
        shadowOf(net).setActiveNetworkInfo(null);
        Play play = Play.toMenu();
        assertTrue(rows().get(0).isLocked());
        play.tap(buttons(play).get(2));
        assertSame(ScoresScene.class, play.scene().getClass());
        List<a_2> b = buttons(play);
        for (int i = 0; i < 5; i++) {
            // The first page's five level buttons are shown but cannot be used, and the sixth is
            // hidden.
            assertTrue(b.get(i).isVisible() && !b.get(i).isEnabled());
        }
        assertFalse(b.get(5).isVisible());
    }

    @Test
    public void scoresPagesLevelsAndOpensUnlockedOnes() {
        Play play = Play.toMenu();
        play.tap(buttons(play).get(2));
        List<a_2> b = buttons(play);
        assertEquals("No best score yet", Play.texts(play.scene()).get(0));
        // A move count of -1 is shown as "-".
        assertEquals(List.of("1", "Stars: 0", "Moves: -"), Play.texts(b.get(0)));
        // Page 0 shows levels 1 to 5 and the next button; the previous button and level 6 are
        // hidden.
        assertTrue(b.get(4).isVisible() && b.get(11).isVisible());
        assertFalse(b.get(5).isVisible() || b.get(10).isVisible());
        // Next swaps to levels 6 to 10 and shows previous instead of next.
        play.tap(b.get(11));
        assertTrue(b.get(9).isVisible() && b.get(10).isVisible());
        assertFalse(b.get(4).isVisible() || b.get(11).isVisible());
        play.tap(b.get(10));
        assertTrue(b.get(1).isVisible());
        // Tapping locked level 2 keeps the list open rather than starting a game.
        play.tap(b.get(1));
        assertSame(ScoresScene.class, play.scene().getClass());
        play.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        play.idle(0.5);
        assertTrue(play.scene() instanceof MenuScene);

        LevelProvider levels = GameManager.getInstance().levelProvider;
        levels.updateProgress(new LevelResult(7, 4, 2));
        // Stores 4 moves and 2 stars for level 7 and marks it complete.
        levels.completeLevel(7);
        GameManager.getInstance().progressReporter.report(new Score(50, 3));
        // The lower score reported later does not replace the best one.
        GameManager.getInstance().progressReporter.report(new Score(30, 2));
        play.tap(buttons(play).get(2));
        b = buttons(play);
        assertEquals("Best: 50 points, 3 levels", Play.texts(play.scene()).get(0));
        // The list now opens on the page that holds level 7, so level 1's button is hidden.
        assertTrue(b.get(6).isVisible() && !b.get(0).isVisible());
        assertEquals(List.of("7", "Stars: 2", "Moves: 4"), Play.texts(b.get(6)));
        play.tap(b.get(6));
        // An unlocked level's button starts the game with that level.
        assertTrue(play.scene() instanceof GameScene);
        assertTrue(Play.texts(play.scene()).contains("7"));
    }
}
