/*
 * Unit tests for GuessWordPuzzle, built from the target word, the letter pool and the answer, in
 * that order. Pool and answer are strings as long as the word, and a space marks an empty slot.
 * The tests move letters between pool and answer, reorder letters inside the answer, and check
 * which answer slot a hint may pick.
 */
package org.melrira.wordgamecollection.games.guessword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GuessWordPuzzleTest {

    @Test
    public void lettersMoveBetweenPoolAndAnswer() {
        GuessWordPuzzle p = new GuessWordPuzzle("word", "drow", "    ");
        // Pool letter r at index 1 trades places with the blank in answer slot 2. The next swap
        // then trades pool d with that r.
        p.swapWithRandom(1, 2);
        assertEquals("d ow", p.getRandomLetters());
        assertEquals("  r ", p.getSolution());
        p.swapWithRandom(0, 2);
        assertEquals("r ow", p.getRandomLetters());
        assertEquals("  d ", p.getSolution());
        // Back to the pool: into an empty slot, or shifting the pool toward its gap.
        p.returnLetter(2, 1);
        assertEquals("rdow", p.getRandomLetters());
        assertEquals("    ", p.getSolution());
        p = new GuessWordPuzzle("word", "w rd", "o   ");
        // Pool slot 0 already holds w, so w shifts right into the gap at 1 and o lands at 0.
        // Returning to slot 3 instead shifts r and d left toward the gap.
        p.returnLetter(0, 0);
        assertEquals("owrd", p.getRandomLetters());
        p = new GuessWordPuzzle("word", "w rd", "o   ");
        p.returnLetter(0, 3);
        assertEquals("wrdo", p.getRandomLetters());
    }

    @Test
    public void lettersMoveWithinTheAnswer() {
        GuessWordPuzzle p = new GuessWordPuzzle("word", "    ", "abcd");
        // Into an occupied slot the letter is taken out and the others close up, as abcd to bcad.
        // Into an empty slot it is simply placed, as a b  to   ba.
        p.moveSolutionLetter(0, 2);
        assertEquals("bcad", p.getSolution());
        p.moveSolutionLetter(2, 0);
        assertEquals("abcd", p.getSolution());
        p.swapSolutionLetters(3, 0);
        assertEquals("dbca", p.getSolution());
        p = new GuessWordPuzzle("word", "    ", "a b ");
        p.moveSolutionLetter(0, 3);
        assertEquals("  ba", p.getSolution());
        p.moveSolutionLetter(3, 0);
        assertEquals("a b ", p.getSolution());
    }

    @Test
    public void hintSlotIsAWrongOneUntilSolved() {
        GuessWordPuzzle p = new GuessWordPuzzle("word", " d  ", "wro ");
        for (int i = 0; i < 20; i++) {
            // Against word, the answer wro  matches only at index 0, so slots 1 and 2 and the
            // empty slot 3 are the only candidates. A solved answer gives -1.
            int slot = p.randomMismatchIndex();
            assertTrue(slot == 1 || slot == 2 || slot == 3);
        }
        p = new GuessWordPuzzle("word", "    ", "word");
        assertTrue(p.isSolved());
        assertEquals(-1, p.randomMismatchIndex());
    }
}
