/*
 * Stores game state as JSON text in two SQLite tables, saved_game for the current state and
 * saved_game_orig for the starting state, each keyed by game name and language id. Saving removes
 * existing rows for the key and then inserts. Reading parses the data column of the first matching
 * row. The delete, listing and availability queries use saved_game only. The database is opened
 * writable once in the constructor and kept for the object's lifetime.
 */
package org.melrira.wordgamecollection.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import app.wordgame.CrashLog;

public class SavedGamesDb {
    private final SQLiteDatabase db;

    public SavedGamesDb(Context context) {
        SavedGamesOpenHelper openHelper = new SavedGamesOpenHelper(context);
        db = openHelper.getWritableDatabase();
    }

    private void deleteFromTable(String table, String gameName, int languageId) {
        // The language id is bound as a string, and cast(? as int) turns it back into an integer
        // before it is compared.
        String whereClause = "game=? and id_language=cast(? as int)";
        String[] whereArgs = {gameName,String.valueOf(languageId)};
        db.delete(table,whereClause,whereArgs);
    }

    private JSONObject readJson(String table, String gameName, int languageId) {
        String sql = "select data from " + table + " where game=? and id_language=?";
        String[] args = {gameName,String.valueOf(languageId)};
        JSONObject result = null;
        try (Cursor cur = db.rawQuery(sql,args)) {
            cur.moveToFirst();
            // An empty result leaves the cursor after the last row, so no JSON is parsed and null
            // is returned.
            if (!cur.isAfterLast()) {
                try {
                    result = new JSONObject(cur.getString(0));
                } catch (JSONException e) {
                    // Malformed JSON is logged and also yields null, so callers cannot tell it
                    // apart from a missing row.
                    CrashLog.logException(e);
                }
            }
        }
        return result;
    }

    private void saveToTable(String table, String game, int idLanguage, String data) {
        ContentValues values = new ContentValues();
        values.put("game",game);
        values.put("id_language",idLanguage);
        values.put("data",data);
        // delete old data
        deleteFromTable(table,game,idLanguage);
        // insert new data
        db.replace(table,null,values);
    }

    public void deleteSavedGame(String gameName, int languageId) {
        deleteFromTable("saved_game",gameName,languageId);

    }

    public Set getGameIds(int languageId) {
        // Collects the game names saved for one language; the set is empty when there are none.
        Set set = new HashSet();
        String sql = "select game from saved_game where id_language=?";
        String[] args = {String.valueOf(languageId)};
        try (Cursor cur = db.rawQuery(sql,args)) {
            while(cur.moveToNext()) {
                String name = cur.getString(0);
                set.add(name);
            }
        }
        return set;
    }

    public JSONObject loadSavedGame(String gameName, int languageId) {
        return readJson("saved_game",gameName,languageId);
    }

    public JSONObject loadOriginalGame(String gameName, int languageId) {
        return readJson("saved_game_orig",gameName,languageId);
    }


    public boolean isGameAvailable(String gameName, int languageId) {
        String sql = "select 1 as dummy from saved_game where game=? and id_language=?";
        String[] args = {gameName,String.valueOf(languageId)};
        try (Cursor cur = db.rawQuery(sql,args)) {
            // moveToFirst returns false on an empty result, so this is true exactly when at least
            // one saved_game row exists for the key.
            return cur.moveToFirst();
        }
    }

    public void saveGame(String game, int idLanguage, String data) {
        saveToTable("saved_game",game,idLanguage,data);
    }

    public void saveOriginalGame(String game, int idLanguage, String data) {
        saveToTable("saved_game_orig",game,idLanguage,data);
    }
}
