/*
 * SQLiteOpenHelper subclass for a version-1 database file. Android calls onCreate only when the
 * file does not exist yet, and it creates the two tables with identical columns: the game text,
 * the language id and a data text. onUpgrade is left empty because only version 1 exists.
 */
package org.melrira.wordgamecollection.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the saved games database: the current state of each game per language in saved_game,
 * the state it started from in saved_game_orig.
 */
class SavedGamesOpenHelper extends SQLiteOpenHelper {
    SavedGamesOpenHelper(Context context) {
        super(context, "saved_games.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table saved_game (game text not null, id_language integer not null, data text)");
        db.execSQL("create table saved_game_orig (game text not null, id_language integer not null, data text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // only one version so far
    }
}
