/*
 * Checks the word data that the session loads from assets and the saved-game store. The first test
 * asks the English LazyWordLookup for random words, masked and substring matches, and validity
 * answers. The second parses every file under words2 as little-endian ints: a header int, an entry
 * count, then a length, count and type per entry, followed by the letters. It checks that the
 * sizes agree and every letter is a to z. The third writes progress through ProgressStore for two
 * languages and reads it back through SavedGamesDb.
 */
package org.melrira.wordgamecollection.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.res.AssetManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melrira.wordgamecollection.GameTestSupport;
import org.melrira.wordgamecollection.tools.activities.BaseActivity;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import util.ProgressStore;

@RunWith(RobolectricTestRunner.class)
public class WordDataTest {

    @Test
    public void englishWordsFromTheShippedFiles() throws Exception {
        GameTestSupport.setLanguage("EN");
        LazyWordLookup words = BaseActivity.getSession().getWordLookup();
        // Each random word must have exactly the asked length, be lower case and pass isValidWord,
        // from 2 letters up to 18.
        for (int length : new int[] {2, 9, 18}) {
            String word = words.randomWord(length, length);
            assertEquals(length, word.length());
            assertTrue(word.equals(word.toLowerCase()) && words.isValidWord(word));
        }
        // Only the h and the se of the mask are checked, together with the total length of 5.
        String masked = words.findWordMatching("h  se", 5);
        assertTrue(masked, masked.length() == 5 && masked.startsWith("h") && masked.endsWith("se"));
        // The assertions tie 4 to the number of results, 6 to the minimum word length and 3 to the
        // latest start of "ing". No match gives null, as for "qqq", not an empty array.
        String[] found = words.findWordsBySubString("ing", 3, 6, 4);
        assertEquals(4, found.length);
        for (String w : found) assertTrue(w, w.length() >= 6 && w.indexOf("ing") <= 3);
        assertNull(words.findWordsBySubString("qqq", 3, 6, 4));
        assertTrue(words.isValidWord("house"));
        assertFalse(words.isValidWord("xqzvw"));
        // A 29-letter word, 26 plus "abc", makes isValidWord throw instead of returning false.
        assertThrows(WordDbException.class, () -> words.isValidWord("abcdefghijklmnopqrstuvwxyzabc"));
    }

    @Test
    public void everyWordInEveryFileIsPlainLowerCaseAscii() throws Exception {
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        String[] names = assets.list("words2");
        // Exactly 11 word files are expected, so adding or removing one breaks this count.
        assertEquals(11, names.length);
        for (String name : names) {
            ByteBuffer data;
            try (InputStream in = assets.open("words2/" + name)) {
                data = ByteBuffer.wrap(in.readAllBytes()).order(ByteOrder.LITTLE_ENDIAN);
            }
            // The first header int is skipped unread; the second gives the number of table
            // entries.
            data.getInt();
            int entries = data.getInt(), letters = 0;
            for (int i = 0; i < entries; i++) {
                // Length times count gives the letters of each entry, so length 5 with count 100
                // adds 500 bytes.
                int length = data.getInt(), count = data.getInt();
                data.getInt(); // type
                letters += length * count;
            }
            // The remaining bytes must equal the summed letters exactly, so words are stored back
            // to back, one byte per letter, with no separators.
            assertEquals(name, letters, data.remaining());
            while (data.hasRemaining()) {
                byte b = data.get();
                // Bytes are signed, so any value of 0x80 or above is negative and fails the range
                // check as well.
                assertTrue(name + ": " + (char) b, b >= 'a' && b <= 'z');
            }
        }
    }

    @Test
    public void progressIsKeptPerGameAndLanguageWithItsOriginal() throws Exception {
        SavedGamesDb db = BaseActivity.getSession().getAppDatabase();
        // Language 2 first gets step 0 as both saved and original, then step 1 as saved only;
        // language 6 gets step 5. The saved slot keeps the last write and the original keeps the
        // first.
        ProgressStore.storeProgress(db, "game", 2, new JSONObject("{\"step\":0}"), true);
        ProgressStore.storeProgress(db, "game", 2, new JSONObject("{\"step\":1}"), false);
        ProgressStore.storeProgress(db, "game", 6, new JSONObject("{\"step\":5}"), true);
        assertEquals(1, db.loadSavedGame("game", 2).getInt("step"));
        assertEquals(0, db.loadOriginalGame("game", 2).getInt("step"));
        assertEquals(5, db.loadSavedGame("game", 6).getInt("step"));
        assertTrue(db.isGameAvailable("game", 2));
        // The language 6 save does not count toward language 2's ids.
        assertEquals(1, db.getGameIds(2).size());

        // Clearing removes only language 2's saved slot: its original still loads, isGameAvailable
        // turns false for it, and language 6 keeps its game.
        ProgressStore.clearProgress(db, "game", 2);
        assertNull(db.loadSavedGame("game", 2));
        assertNotNull(db.loadOriginalGame("game", 2));
        assertFalse(db.isGameAvailable("game", 2));
        assertTrue(db.isGameAvailable("game", 6));
    }
}
