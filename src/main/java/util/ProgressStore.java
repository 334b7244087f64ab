/*
 * Writes a game's JSON state through SavedGamesDb, keyed by game id and language id. A write can
 * also go to the separate original slot; clearing deletes only the saved slot.
 */
package util;

import org.json.JSONObject;
import org.melrira.wordgamecollection.db.SavedGamesDb;

/**
 * Saves a game's progress per language. A game that starts anew is also kept as the original, which
 * Restart brings back; a finished game's progress is cleared.
 */
public final class ProgressStore {
    /** Nothing to set up: the store keeps no state of its own. */
    public static void prepare() {
    }

    public static void storeProgress(SavedGamesDb db, String gameId, int languageId, JSONObject state, boolean asOriginal) {
        // Serialises once, so the saved slot and the original slot get identical text when
        // asOriginal is set. An asOriginal write always replaces the previous original.
        String data = state.toString();
        db.saveGame(gameId, languageId, data);
        if (asOriginal) db.saveOriginalGame(gameId, languageId, data);
    }

    public static void clearProgress(SavedGamesDb db, String gameId, int languageId) {
        db.deleteSavedGame(gameId, languageId);
    }
}
