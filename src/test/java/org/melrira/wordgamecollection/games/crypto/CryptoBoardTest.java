/*
 * Checks CryptoBoard's rules without any views. Boards are built from char rows, codes are bound
 * to letters, and letters are written into cells the way the screen does it. The tests assert how
 * codes are assigned and freed, how wrong bindings are counted, where hints may fall, and that the
 * JSON state survives a round trip.
 */
package org.melrira.wordgamecollection.games.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import game.Position;

/** The board's rules: one code per letter, codes bound to letters, letters already used, check. */
@RunWith(RobolectricTestRunner.class)
public class CryptoBoardTest {

    /** '.' is a cell without a letter. */
    private static CryptoBoard board(String... rows) {
        char[][] grid = new char[rows.length][];
        // '\0' is the empty char, so getLetterAt returns 0 for such a cell and its code is -1.
        for (int i = 0; i < rows.length; i++) grid[i] = rows[i].replace('.', '\0').toCharArray();
        return new CryptoBoard(grid);
    }

    /** The code that stands for the letter: letters[code - 1]. */
    private static int code(CryptoBoard b, char letter) {
        // indexOf returns -1 for a letter that is not on the board, which makes the code 0.
        return new String(b.getLetters()).indexOf(letter) + 1;
    }

    private static void bind(CryptoBoard b, char letter, int code) {
        // Sets the tile's guessed code and writes the letter into every cell of that code, as
        // filling a code on the screen does.
        b.setGuessedCode(b.letterIndex(letter), code);
        for (int y = 0; y < b.getHeight(); y++)
            for (int x = 0; x < b.getWidth(); x++)
                if (b.getCodes()[y][x] == code) b.setGuessedValue(x, y, letter);
    }

    @Test
    public void eachLetterHasOneCodeAndBlanksNone() {
        // The letters a, b and c each appear twice and d once. Equal letters share a code, the
        // blank gets -1, and there are exactly four distinct positive codes.
        CryptoBoard b = board("abca", "b.cd");
        assertArrayEquals("abcd".toCharArray(), b.getSortedLetters());
        int[][] codes = b.getCodes();
        assertEquals(codes[0][0], codes[0][3]);
        assertEquals(codes[0][1], codes[1][0]);
        assertEquals(-1, codes[1][1]);
        assertEquals(4, java.util.Arrays.stream(codes).flatMapToInt(java.util.Arrays::stream).filter(c -> c > 0).distinct().count());
        assertEquals('d', b.getLetterAt(3, 1));
        assertEquals(0, b.getLetterAt(1, 1));
        // letters beyond U+00FF take codes too
        CryptoBoard wide = board("ŵλŵ");
        assertEquals('λ', wide.getLetterAt(1, 0));
        assertEquals(wide.getCodes()[0][0], wide.getCodes()[0][2]);
    }

    @Test
    public void codeBoundToALetterIsUsedAndFreedWhenItsLastCellIsEmptied() {
        CryptoBoard b = board("abca");
        int a = code(b, 'a');
        b.setGuessedCode(b.letterIndex('a'), a);
        assertEquals(b.letterIndex('a'), b.findGuessIndex(a));
        assertEquals(-1, b.findGuessIndex(code(b, 'b')));
        b.setGuessedValue(0, 0, 'a');
        b.setGuessedValue(3, 0, 'a');
        // removeGuess returns -1 and keeps the binding while another cell of the code still holds
        // the letter. Emptying the last such cell returns the letter's index and frees the code in
        // both directions.
        assertEquals(-1, b.removeGuess(0, 0));
        assertEquals(a, b.getGuessedCode(b.letterIndex('a')));
        assertEquals(b.letterIndex('a'), b.removeGuess(3, 0));
        assertEquals(-1, b.getGuessedCode(b.letterIndex('a')));
        assertEquals(-1, b.findGuessIndex(a));
    }

    @Test
    public void checkCountsWrongCodesAndOnlyTheRightLettersSolve() {
        CryptoBoard b = board("abca", "b.cd");
        bind(b, 'a', code(b, 'b'));
        bind(b, 'b', code(b, 'a'));
        bind(b, 'c', code(b, 'c'));
        // a and b are swapped and c is right, which gives 2 misplaced codes. d is not bound yet,
        // so the board is not filled.
        assertEquals(2, b.countMisplaced());
        assertFalse(b.isFilled());
        bind(b, 'd', code(b, 'd'));
        assertTrue(b.isFilled());
        assertFalse(b.isCorrect());
        bind(b, 'a', code(b, 'a'));
        bind(b, 'b', code(b, 'b'));
        assertEquals(0, b.countMisplaced());
        assertTrue(b.isCorrect());
        // On a solved board there is nothing left to hint, and randomCandidate returns null.
        assertNull(b.randomCandidate());
    }

    @Test
    public void hintSkipsCodesAndLettersBoundWrongly() {
        CryptoBoard b = board("abca", "b.cd");
        // a is bound to b's code, so a's letter is wrong and b's code is taken, and every hint
        // must fall on c or d. The candidate is random, so twenty draws are made.
        b.setGuessedCode(b.letterIndex('a'), code(b, 'b'));
        for (int i = 0; i < 20; i++) {
            Position p = b.randomCandidate();
            char letter = b.getLetterAt(p.getX(), p.getY());
            assertTrue(letter == 'c' || letter == 'd');
        }
    }

    @Test
    public void stateRoundTrip() throws Exception {
        CryptoBoard b = board("abca", "b.cd");
        bind(b, 'c', code(b, 'c'));
        JSONObject json = new JSONObject();
        b.writeState(json);
        // The state is written, turned into a string, and parsed into an empty board, and all four
        // arrays must match.
        CryptoBoard read = new CryptoBoard();
        read.readState(new JSONObject(json.toString()));
        assertArrayEquals(b.getCodes(), read.getCodes());
        assertArrayEquals(b.getLetters(), read.getLetters());
        assertArrayEquals(b.getGuessedValues(), read.getGuessedValues());
        assertArrayEquals(b.getGuessedCodes(), read.getGuessedCodes());
    }
}
