/*
 * Holds app-wide state: preferences in the private SharedPreferences file "main", the saved-games
 * database, the word lookup for the chosen language, and a shared Random. init must run first,
 * since every preference read and write goes through prefs, which init sets. init also restores
 * the stored language and its lookup and bumps the session count. Setters persist one key each
 * with apply and getters read back with a per-key default, so values survive restarts, while the
 * two counters are mirrored in fields.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Random;

import org.melrira.wordgamecollection.db.Language;
import org.melrira.wordgamecollection.db.Languages;
import org.melrira.wordgamecollection.db.LazyWordLookup;
import org.melrira.wordgamecollection.db.SavedGamesDb;
import org.melrira.wordgamecollection.db.WordDbException;

import app.wordgame.CrashLog;

public final class AppSettings {
    private static final String PREFS_SESSION_CNT = "session_cnt";
    private static final String PREFS_CRYPTO_DIFFICULTY = "crypto_difficulty";
    private static final String PREFS_CRYPTO_SIZE = "crypto_size";
    private static final String PREFS_DARK_MODE = "darkMode";
    private static final String PREFS_DIFFICULTY_MEMORY = "difficultyMemory";
    private static final String PREFS_MISSING_DIFFICULTY = "random_missing";
    private static final String PREFS_PLACEWORD_DIFFICULTY = "placeword_difficulty";
    private static final String PREFS_GUESS_WORD_DIFFICULTY = "random_difficulty";
    private static final String PREFS_SLIDER_DIFFICULTY = "slider_difficulty";
    private static final String PREFS_WORD_MESS_DIFFICULTY = "word_mess_difficulty";
    private static final String PREFS_WORD_SQUARE_DIFFICULTY = "word_square_difficulty";
    private static final String PREFS_LANGUAGE = "language";
    private static final String PREFS_MUST_CLEANUP = "mustCleanup";
    private static final String PREFS_HIDE_RATE = "hideRate";
    private static final String PREFS_DISPLAY_HELP_ = "display_help_";
    private static final String PREFS_GAMES_PLAYED = "num_games_played";

    /**
     * Set by init and returned as is by getAppDatabase; null before init.
     */
    private SavedGamesDb appDatabase;

    /**
     * Word lookup for the current language; it stays null until a known language is restored or
     * set, and getWordLookup throws while it is null.
     */
    private LazyWordLookup wordsDatabase;

    private final Random random = new Random();

    private final Languages languages = new Languages();

    /**
     * Cached language; getLanguage tries to fill it from the stored id whenever it is still null.
     */
    private Language language;

    private SharedPreferences prefs;

    /**
     * In-memory copies of the stored counters, refreshed by init and the increment methods.
     */
    private int sessionCount;
    private int gamesPlayed;

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so a
     * following getInt already sees the value.
     */
    private void saveInt(String name, int value) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt(name, value);
        edit.apply();
    }

    private int getInt(String name, int defaultValue) {
        return prefs.getInt(name, defaultValue);
    }

    /**
     * Reads the stored count rather than the field, so each call adds one to the persisted total;
     * a stored 4 becomes 5 in both places.
     */
    private void incrementSessionCount() {
        int n = prefs.getInt(PREFS_SESSION_CNT, 0);
        ++n;
        sessionCount = n;
        saveInt(PREFS_SESSION_CNT, sessionCount);
    }

    private void saveBoolean(String name, boolean value) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(name, value);
        edit.apply();
    }

    public void setCryptoDifficulty(int difficulty) {
        saveInt(PREFS_CRYPTO_DIFFICULTY, difficulty);
    }

    public void setCryptoSize(int cryptoSize) {
        saveInt(PREFS_CRYPTO_SIZE, cryptoSize);
    }

    public void setDarkMode(int mode) {
        saveInt(PREFS_DARK_MODE, mode);
    }

    public void setDifficultyMemory(int difficulty) {
        saveInt(PREFS_DIFFICULTY_MEMORY, difficulty);
    }

    public void setMissingDifficulty(int difficulty) {
        saveInt(PREFS_MISSING_DIFFICULTY, difficulty);
    }

    public void setPlaceWordDifficulty(int difficulty) {
        saveInt(PREFS_PLACEWORD_DIFFICULTY, difficulty);
    }

    public void setGuessWordLevel(int difficulty) {
        saveInt(PREFS_GUESS_WORD_DIFFICULTY, difficulty);
    }

    public void setSliderDifficulty(int difficulty) {
        saveInt(PREFS_SLIDER_DIFFICULTY, difficulty);
    }

    public void setWordMessDifficulty(int difficulty) {
        saveInt(PREFS_WORD_MESS_DIFFICULTY, difficulty);
    }

    public void setWordSquareLevel(int difficulty) {
        saveInt(PREFS_WORD_SQUARE_DIFFICULTY, difficulty);
    }

    public synchronized void setLanguage(Context context, Language language) {
        // The stored id is -1 while the lookup is being replaced. An init that runs after a
        // failure part-way through therefore restores no language instead of a half-set one.
        saveInt(PREFS_LANGUAGE, -1);
        Log.d("wgc", "Set language start");
        if (wordsDatabase != null) {
            wordsDatabase.close();
            wordsDatabase = null;
        }
        Log.d("wgc", "Language db set");
        wordsDatabase = new LazyWordLookup(context, language);
        CrashLog.logMessage("Words DB set :");
        // The id is stored only after the new lookup was created without throwing.
        saveInt(PREFS_LANGUAGE, language.getId());
        this.language = language;
    }

    public void setMustCleanup(boolean mustCleanup) {
        saveBoolean(PREFS_MUST_CLEANUP, mustCleanup);
    }

    public boolean shouldShowRate() {
        // Uses the field, so only counts loaded by init or incrementGamesPlayed matter; 21 games
        // with hideRate never called gives true, and 20 gives false.
        return gamesPlayed > 20 && getInt(PREFS_HIDE_RATE, 0) == 0;
    }

    public void markHelpShown(String id) {
        // Stores false under the per-id key that shouldShowHelp reads with default true, so help
        // shows until this is called once.
        saveBoolean(PREFS_DISPLAY_HELP_ + id, false);
    }

    public int getCryptoDifficulty() {
        return getInt(PREFS_CRYPTO_DIFFICULTY, 0);
    }

    public int getCryptoSize() {
        // Unlike most difficulty keys, crypto size defaults to 13 and place-word difficulty to 1.
        return getInt(PREFS_CRYPTO_SIZE, 13);
    }

    public Language getLanguage() {
        // Falls back to the stored id when no language is cached; -1 means none was stored, and
        // the result then stays null.
        if (language == null) {
            int langId = getInt(PREFS_LANGUAGE, -1);
            if (langId != -1) {
                language = languages.getLanguage(langId);
            }
        }
        return language;
    }

    public int getDarkMode() {
        return getInt(PREFS_DARK_MODE, 0);
    }

    public SavedGamesDb getAppDatabase() {
        return appDatabase;
    }

    public int getDifficultyMemory() {
        return getInt(PREFS_DIFFICULTY_MEMORY, 0);
    }

    public int getMissingDifficulty() {
        return getInt(PREFS_MISSING_DIFFICULTY, 0);
    }

    public int getPlaceWordDifficulty() {
        return getInt(PREFS_PLACEWORD_DIFFICULTY, 1);
    }

    public int getGuessWordLevel() {
        return getInt(PREFS_GUESS_WORD_DIFFICULTY, 0);
    }

    public int getSliderDifficulty() {
        return getInt(PREFS_SLIDER_DIFFICULTY, 0);
    }

    public int getWordMessDifficulty() {
        return getInt(PREFS_WORD_MESS_DIFFICULTY, 0);
    }

    public int getWordSquareLevel() {
        return getInt(PREFS_WORD_SQUARE_DIFFICULTY, 0);
    }

    public boolean shouldShowHelp(String id) {
        return prefs.getBoolean(PREFS_DISPLAY_HELP_ + id, true);
    }

    public Languages getLanguages() {
        return languages;
    }

    public boolean shouldCleanup() {
        return prefs.getBoolean(PREFS_MUST_CLEANUP, true);
    }

    public int getGamesPlayed() {
        return gamesPlayed;
    }

    public int nextRandom(int val) {
        // Returns 0 up to val - 1; val must be positive, or Random.nextInt throws
        // IllegalArgumentException.
        return random.nextInt(val);
    }

    public int getSessionCount() {
        return sessionCount;
    }

    public LazyWordLookup getWordLookup() throws WordDbException {
        // Callers must handle WordDbException when no language was ever restored or set.
        if (wordsDatabase == null) throw new WordDbException("Words db is null");
        return wordsDatabase;
    }

    public void hideRate() {
        saveInt(PREFS_HIDE_RATE, 1);
    }

    public void incrementGamesPlayed() {
        // Like the session count, this reads the stored value, so the total keeps growing across
        // restarts. It also updates the field that shouldShowRate reads.
        int n = prefs.getInt(PREFS_GAMES_PLAYED, 0);
        ++n;
        gamesPlayed = n;
        saveInt(PREFS_GAMES_PLAYED, gamesPlayed);
    }

    public void init(Context ctx) {
        prefs = ctx.getSharedPreferences("main", Context.MODE_PRIVATE);
        appDatabase = new SavedGamesDb(ctx);
        int langId = getInt(PREFS_LANGUAGE, -1);
        if (langId != -1) {
            language = languages.getLanguage(langId);
            // An unknown id leaves language and wordsDatabase null, so getWordLookup throws.
            if (language != null) {
                wordsDatabase = new LazyWordLookup(ctx, language);
            }
        }
        incrementSessionCount();
        // Loads the stored count; only a finished game advances it.
        gamesPlayed = getInt(PREFS_GAMES_PLAYED, 0);
    }
}
