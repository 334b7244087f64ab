/*
 * Checks MissingPuzzle on the part trac, shared by two words. isCorrect accepts only the exact
 * string. hintIndex returns a random wrong or ? cell, the first cell past shorter input, or -1
 * once the input is right.
 */
package org.melrira.wordgamecollection.games.missing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MissingPuzzleTest {
    private final MissingPuzzle puzzle = new MissingPuzzle("trac", new String[] {"subtraction", "abstracts"});

    @Test
    public void checkWinsOnlyOnTheExactPart() {
        assertTrue(puzzle.isCorrect("trac"));
        assertFalse(puzzle.isCorrect("tra?"));
        assertFalse(puzzle.isCorrect("trax"));
        assertFalse(puzzle.isCorrect("tracs"));
    }

    @Test
    public void hintPointsAtAWrongOrEmptyCellAndAtNothingOnceRight() {
        for (int i = 0; i < 20; i++) {
            // In tx?c the x at index 1 is wrong and the ? at 2 is empty, while t and c match, so
            // only 1 or 2 may come back.
            int p = puzzle.hintIndex("tx?c");
            assertTrue(p == 1 || p == 2);
        }
        // tra is one letter short, so the empty cell 3 is the one to hint.
        assertEquals(3, puzzle.hintIndex("tra"));
        assertEquals(-1, puzzle.hintIndex("trac"));
    }
}
