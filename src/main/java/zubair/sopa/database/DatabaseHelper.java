/*
 * Opens the "sopa" SQLite database at version 2. A fresh install creates the level and score
 * tables, and an upgrade from version 1 adds only the score table.
 */
package zubair.sopa.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DatabaseHelper extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 2;
    private static final String DATABASE_NAME = "sopa";

    DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(final SQLiteDatabase database) {
        SchemaCreator.createLevelTable(database);
        SchemaCreator.createScoreTable(database);
    }

    @Override
    public void onUpgrade(final SQLiteDatabase database, final int oldVersion,
                          final int newVersion) {
        // Only the upgrade from 1 to 2 is handled; any other pair of versions, such as 2 to 3,
        // throws.
        if (!(oldVersion == 1 && newVersion == 2)) {
            throw new UnsupportedOperationException();
        }
        // Only the score table is created here, so the existing level_info rows are kept.
        SchemaCreator.createScoreTable(database);
    }
}
