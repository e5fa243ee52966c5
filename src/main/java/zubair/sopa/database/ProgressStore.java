/*
 * Maps the level_info and score tables to LevelInfo and Score objects. The database field is set
 * only by open(), so open() must run before any read or write, and after close() it must run
 * again. Score rows are only appended, and the best one is read back by ordering on points.
 */
package zubair.sopa.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import zubair.sopa.score.Score;
import zubair.sopa.puzzle.model.LevelInfo;

public class ProgressStore {

    private SQLiteDatabase database;
    private DatabaseHelper helper;
    /**
     * The order of these columns matches the indices 0 to 3 that readLevel uses.
     */
    private String[] columns = {"_id", "locked", "fewest_moves", "stars"};

    public ProgressStore(Context context) {
        helper = new DatabaseHelper(context);
    }

    /**
     * Expects a cursor on a row whose columns are points and then solved_levels, as selected in
     * getTopScore.
     */
    private Score readScore(Cursor cursor) {
        final int points = cursor.getInt(0);
        final int solvedLevels = cursor.getInt(1);
        return new Score(points, solvedLevels);
    }

    private LevelInfo readLevel(Cursor cursor) {
        final int levelId = cursor.getInt(0);
        // Any nonzero stored value counts as locked.
        final boolean locked = cursor.getInt(1) != 0;
        final int fewestMoves = cursor.getInt(2);
        final int stars = cursor.getInt(3);
        return new LevelInfo(levelId, locked, fewestMoves, stars);
    }

    /**
     * Expects a row with this id to exist; on an empty result moveToFirst fails and readLevel's
     * getInt throws.
     */
    public LevelInfo getLevel(Integer levelId) {
        final Cursor cursor = database.query("level_info", columns, "_id = ?",
                new String[]{String.valueOf(levelId)}, null, null, null);
        cursor.moveToFirst();
        LevelInfo level = readLevel(cursor);
        cursor.close();
        return level;
    }

    public LevelInfo insertLevel(LevelInfo levelInfo) {

        ContentValues values = new ContentValues();
        // With a null id the column is left out and the autoincrement key picks it; the id that
        // insert returns is then used to read the stored row back.
        if (levelInfo.getLevelId() != null) {
            values.put("_id", levelInfo.getLevelId());
        }
        // The boolean is stored as 1 or 0, which readLevel turns back into a boolean with its
        // nonzero test.
        values.put("locked", levelInfo.isLocked());
        values.put("fewest_moves", levelInfo.getFewestMoves());
        values.put("stars", levelInfo.getStars());
        long insertId = database.insert("level_info", null,
                values);
        Cursor cursor = database.query("level_info", columns,
                "_id = " + insertId, null, null, null, null);
        cursor.moveToFirst();
        LevelInfo newLevel = readLevel(cursor);
        cursor.close();
        return newLevel;

    }

    public void open() {
        database = helper.getWritableDatabase();
    }

    public void saveScore(Score score) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("points", score.getPoints());
        contentValues.put("solved_levels", score.getSolvedLevels());
        // Each call adds a new row, and getTopScore later picks the one with the most points.
        database.insert("score", null, contentValues);
    }

    public LevelInfo updateLevel(LevelInfo levelInfo) {
        ContentValues values = new ContentValues();
        values.put("_id", levelInfo.getLevelId());
        values.put("locked", levelInfo.isLocked());
        values.put("fewest_moves", levelInfo.getFewestMoves());
        values.put("stars", levelInfo.getStars());
        // replace overwrites the row with the same _id or inserts it if none exists; the row is
        // then read back through getLevel.
        database.replace("level_info", null, values);
        return getLevel(levelInfo.getLevelId());
    }

    public void close() {
        helper.close();
    }

    public List<LevelInfo> getAllLevels() {
        List<LevelInfo> levels = new ArrayList<>();
        final Cursor cursor = database.query("level_info", columns, null,
                null, null, null, null);
        cursor.moveToFirst();
        // On an empty table moveToFirst leaves the cursor after the last row, so the loop does not
        // run and an empty list is returned. Without an ORDER BY, no row order is promised.
        while (!cursor.isAfterLast()) {
            levels.add(readLevel(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return levels;
    }

    public int countLevels() {
        final Cursor cursor = database
                .rawQuery("Select count(*) from level_info",
                        null);
        cursor.moveToFirst();
        int countLevels = cursor.getInt(0);
        cursor.close();
        return countLevels;
    }

    public LevelInfo getLastUnlockedLevel() {
        LevelInfo level = null;
        // Unlocked rows are sorted by ascending _id, so moveToLast gives the unlocked level with
        // the highest id; if no row is unlocked, null is returned.
        final Cursor cursor = database.query("level_info", columns,
                "locked = 0", null, null, null,
                "_id");
        if (cursor.moveToLast()) {
            level = readLevel(cursor);
        }
        cursor.close();
        return level;
    }

    public Score getTopScore() {
        Score score = null;
        // Sorts by points in descending order with a limit of 1, so only the highest score is
        // read; an empty table gives null.
        final Cursor cursor = database.query("score", new String[]{
                        "points", "solved_levels"}, null,
                null, null, null, "points desc", "1");
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            score = readScore(cursor);
        }
        cursor.close();
        return score;
    }

}
