/*
 * Tests the progress database in three ways. A version-one database written by hand is opened
 * through the running game, which must add score storage and keep the old level rows.
 * ProgressStore's level and score queries are then checked directly. Last,
 * LevelProviderImpl.updateProgress must keep the lowest move count and the highest stars for each
 * level on its own. Robolectric gives each test a fresh application, so a test starts with no
 * database unless it writes one.
 */
package zubair.sopa.database;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zubair.sopa.Play;
import zubair.sopa.level.*;
import zubair.sopa.manager.GameManager;
import zubair.sopa.puzzle.model.*;
import zubair.sopa.score.Score;

@RunWith(RobolectricTestRunner.class)
public class ProgressStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Returns a store that is already open, so no test queries a store that has not been opened.
     */
    private ProgressStore open() {
        ProgressStore store = new ProgressStore(context);
        store.open();
        return store;
    }

    @Test
    public void upgradeFromVersionOneAddsScoresAndKeepsLevels() {
        // Writes the database before the game starts, so the game's start must upgrade it: one
        // level_info row for level 3, marked as version 1.
        SQLiteDatabase db = context.openOrCreateDatabase("sopa", 0, null);
        SchemaCreator.createLevelTable(db);
        // The asserts below read this row back as id 3, unlocked, fewest moves 4 and 2 stars, so a
        // second value of 0 means the level is not locked.
        db.execSQL("insert into level_info values (3, 0, 4, 2)");
        db.setVersion(1);
        db.close();
        Play.toMenu();
        GameManager game = GameManager.getInstance();
        // Version one had no scores, so the first read gives null rather than failing.
        assertNull(game.progressReporter.getTopScore());
        game.progressReporter.report(new Score(7, 1));
        assertEquals(7, game.progressReporter.getTopScore().getPoints());
        // Index 2 holds level 3, because the ten rows follow level ids from 1 and the kept row is
        // among them.
        LevelInfo kept = game.levelProvider.getProgressList().get(2);
        assertEquals(3, (int) kept.getLevelId());
        assertFalse(kept.isLocked());
        assertEquals(4, (int) kept.getFewestMoves());
        assertEquals(2, kept.getStars());
        // The upgrade fills in the other levels to make ten rows rather than replacing the old
        // row.
        assertEquals(10, game.levelProvider.getLevelCount());
    }

    @Test
    public void storeQueries() {
        ProgressStore store = open();
        assertNull(store.getTopScore());
        // A null id lets the store pick one; in an empty table it picks 1.
        assertEquals(1, (int) store.insertLevel(new LevelInfo(null, false, -1, 0)).getLevelId());
        store.insertLevel(new LevelInfo(2, false, 5, 1));
        store.insertLevel(new LevelInfo(3, true, -1, 0));
        // Level 3 is locked, so the last unlocked level is 2; once updateLevel unlocks 3, the
        // answer becomes 3.
        assertEquals(2, (int) store.getLastUnlockedLevel().getLevelId());
        LevelInfo updated = store.updateLevel(new LevelInfo(3, false, 4, 3));
        assertEquals(4, (int) updated.getFewestMoves());
        assertEquals(3, store.getLevel(3).getStars());
        assertEquals(3, store.countLevels());
        assertEquals(3, store.getAllLevels().size());
        assertEquals(3, (int) store.getLastUnlockedLevel().getLevelId());
        store.saveScore(new Score(5, 1));
        store.saveScore(new Score(9, 2));
        store.saveScore(new Score(6, 4));
        // The top score is the one with the most points, 9, which solved 2 levels; it is neither
        // the latest score nor the one with the most levels (4).
        assertEquals(2, store.getTopScore().getSolvedLevels());
    }

    @Test
    public void updateProgressKeepsFewestMovesAndRaisesStars() {
        ProgressStore store = open();
        store.insertLevel(new LevelInfo(1, false, -1, 0));
        LevelProvider provider = new LevelProviderImpl(new LevelLoader(context), store);
        // The first result sets fewest moves from -1 to 5; the third argument acts as the stars,
        // as the checks below read it.
        LevelInfo info = provider.updateProgress(new LevelResult(1, 5, 2));
        assertEquals(5, (int) info.getFewestMoves());
        info = provider.updateProgress(new LevelResult(1, 7, 3));
        assertEquals(5, (int) info.getFewestMoves());
        assertEquals(3, info.getStars());
        // 3 moves replace 5, while 1 star leaves the stored 3: each field keeps its own best.
        info = provider.updateProgress(new LevelResult(1, 3, 1));
        assertEquals(3, (int) info.getFewestMoves());
        assertEquals(3, info.getStars());
    }
}
