/*
 * Tests the Word Mess model without any views: words are cut into pieces, a level decides which
 * pieces start in their slots, hints pick a piece whose own slot is free, a board reads right in
 * any row order, and the state survives a JSON round trip. The helpers find a piece by its word
 * and part numbers and place it the way the screen does.
 */
package org.melrira.wordgamecollection.games.wordmess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import errors.GameException;

/** The rules of the Word Mess model that the screen rests on. */
public class WordMessStateTest {

    private static WordPart part(WordMessState state, int word, int no) {
        for (WordPart p : state.getParts()) {
            if (p.getPosition().getWordNo() == word && p.getPosition().getPartNo() == no) return p;
        }
        // Fails the test when no piece has those numbers.
        throw new AssertionError("no part " + word + "/" + no);
    }

    /** Puts a part in a slot as the screen does: into the grid, out of the pool. */
    private static void place(WordMessState state, PartPosition slot, WordPart p) {
        state.setCell(slot, p);
        p.setUsed(true);
    }

    private static int placedCount(WordMessState state) {
        int n = 0;
        for (WordPart[] row : state.getGrid()) for (WordPart p : row) if (p != null) n++;
        return n;
    }

    @Test
    public void wordsAreCutIntoPiecesOfThreeAndShuffledWithOneRowPerWord() {
        String[] words = {"abcdefghijklmn", "opqrstuvwxyz"};
        WordMessState state = new WordMessState(words, 2);
        // 14 letters: four pieces of three and one of two; 12 letters: four pieces of three.
        assertEquals(5, state.getGrid()[0].length);
        assertEquals(4, state.getGrid()[1].length);
        // 5 + 4 pieces, all in one parts array.
        assertEquals(9, state.getParts().length);
        for (int w = 0; w < words.length; w++) {
            StringBuilder sb = new StringBuilder();
            int shortPieces = 0;
            for (int i = 0; i < state.getGrid()[w].length; i++) {
                String text = part(state, w, i).getText();
                if (text.length() < 3) shortPieces++;
                sb.append(text);
            }
            // Pieces joined by part number give the word back, so the cut keeps the letter order.
            assertEquals(words[w], sb.toString());
            assertEquals(w == 0 ? 1 : 0, shortPieces);
        }
        // Each part's number is its index in the parts array.
        for (int i = 0; i < state.getParts().length; i++) assertEquals(i, state.getParts()[i].getPartNum());
        // Level 2 places nothing.
        assertEquals(0, placedCount(state));
    }

    @Test
    public void levelsPlaceFirstPiecesAndHints() {
        String[] words = {"abcdefghijklmnopqr", "abcdefghijklmnopqr", "abcdefghijklmnopqr", "abcdefghijklmnopqr"};
        // 24 pieces; level 0: the 4 first pieces, then 24/2-6 = 6 hints; level 1: 6 hints.
        WordMessState easy = new WordMessState(words, 0);
        // Easy puts each word's first piece, the very same object, in slot 0 of its own row.
        for (int w = 0; w < 4; w++) assertSame(part(easy, w, 0), easy.getGrid()[w][0]);
        assertEquals(10, placedCount(easy));
        WordMessState medium = new WordMessState(words, 1);
        assertEquals(6, placedCount(medium));
        for (WordPart[] row : medium.getGrid()) {
            for (int i = 0; i < row.length; i++) {
                if (row[i] != null) {
                    // A placed hint sits in the column of its own part number and is no longer
                    // available.
                    assertEquals(i, row[i].getPosition().getPartNo());
                    assertFalse(row[i].isAvailable());
                }
            }
        }
    }

    @Test
    public void hintKeepsTwoFreeSlotsInLongWordsUntilNothingElseIsLeft() {
        WordMessState state = new WordMessState(new String[]{"abcdefghijkl", "mnopqr"}, 2);
        place(state, new PartPosition(0, 0), part(state, 0, 0));
        place(state, new PartPosition(0, 1), part(state, 0, 1));
        // The four-piece word has two free slots left: a hint goes to the two-piece word.
        for (int i = 0; i < 20; i++) assertEquals(1, state.pickHintPart().getPosition().getWordNo());
        place(state, new PartPosition(1, 0), part(state, 1, 0));
        place(state, new PartPosition(1, 1), part(state, 1, 1));
        WordPart fallback = state.pickHintPart();
        // With word 1 full, word 0 is the only place left, so one of its slots 2 or 3 gets the
        // hint.
        assertEquals(0, fallback.getPosition().getWordNo());
        assertTrue(fallback.getPosition().getPartNo() >= 2);
        // A part whose own slot is taken is never a hint.
        place(state, new PartPosition(0, 2), part(state, 0, 3));
        place(state, new PartPosition(0, 3), part(state, 0, 2));
        // Now every slot is filled, with row 0's last two pieces crossed, and no piece is offered.
        assertNull(state.pickHintPart());
    }

    @Test
    public void placeMoveRemoveAndCountWrongWordsInAnyRowOrder() {
        WordMessState state = new WordMessState(new String[]{"abcdef", "ghijkl"}, 2);
        WordPart a0 = part(state, 0, 0), a1 = part(state, 0, 1), b0 = part(state, 1, 0), b1 = part(state, 1, 1);
        // Rows may hold the words in another order: "ghijkl" goes to row 0, "abcdef" to row 1.
        place(state, new PartPosition(0, 0), b0);
        place(state, new PartPosition(0, 1), b1);
        place(state, new PartPosition(1, 0), a0);
        assertTrue(state.hasEmptySlot());
        // -1 while a slot is still empty.
        assertEquals(-1, state.countWrongWords());
        assertFalse(state.isSolved());
        // Move: the slot it leaves is empty again.
        state.setCell(new PartPosition(1, 0), null);
        state.setCell(new PartPosition(1, 1), a0);
        assertNull(state.getCell(new PartPosition(1, 0)));
        state.setCell(new PartPosition(1, 0), a1);
        assertFalse(state.hasEmptySlot());
        // Row 1 reads "defabc": one word is wrong.
        assertEquals(1, state.countWrongWords());
        state.setCell(new PartPosition(1, 0), a0);
        state.setCell(new PartPosition(1, 1), a1);
        // Row 0 "ghijkl" and row 1 "abcdef" are both right, although not in the order the words
        // were given.
        assertEquals(0, state.countWrongWords());
        assertTrue(state.isSolved());
    }

    @Test
    public void savedStateLoadsBackAndABadSaveIsRejected() throws Exception {
        WordMessState state = new WordMessState(new String[]{"abcdefghijklm", "nopqrstuvwxyz"}, 1);
        JSONObject json = new JSONObject();
        state.writeState(json);
        WordMessState loaded = new WordMessState();
        // Reads from a freshly parsed copy, so nothing is shared with the written object.
        loaded.readState(new JSONObject(json.toString()));
        JSONObject again = new JSONObject();
        loaded.writeState(again);
        // Writing the loaded state again gives the same text: nothing is lost or reordered.
        assertEquals(json.toString(), again.toString());

        // A slot that names the part one past the last one is refused, not an index crash.
        JSONArray guessed = json.getJSONArray("guessed");
        // The first row's first slot now names index parts.length, one past the last part.
        guessed.getJSONArray(0).put(0, state.getParts().length);
        assertThrows(GameException.class, () -> new WordMessState().readState(new JSONObject(json.toString())));
        // So is a part whose slot lies one past the end of its row.
        JSONObject bad = new JSONObject();
        state.writeState(bad);
        JSONObject position = bad.getJSONArray("parts").getJSONObject(0).getJSONObject("position");
        // The part number is set to the row's length, one past its last slot.
        position.put("partno", state.getGrid()[position.getInt("wordno")].length);
        assertThrows(GameException.class, () -> new WordMessState().readState(new JSONObject(bad.toString())));
    }
}
