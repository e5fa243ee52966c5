/*
 * Holds the SQL that builds the two tables; DatabaseHelper runs it on create and on upgrade.
 */
package zubair.sopa.database;

import android.database.sqlite.SQLiteDatabase;

class SchemaCreator {

    static void createLevelTable(final SQLiteDatabase database) {
        // fewest_moves is the only nullable data column.
        database.execSQL(""
                + "create table level_info("
                + "_id integer primary key autoincrement, "
                + "locked integer not null,"
                + "fewest_moves integer, "
                + "stars integer not null" + ");");
    }

    /**
     * Each score row gets its own autoincrement key.
     */
    static void createScoreTable(final SQLiteDatabase database) {
        database.execSQL(""
                + "create table score("
                + "_id integer primary key autoincrement, "
                + "points integer not null,"
                + "solved_levels integer not null" + ");");

    }

}
