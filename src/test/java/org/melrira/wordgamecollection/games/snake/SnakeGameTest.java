/*
 * Tests the Snake model, which lays a word's letters along a route of neighbouring grid cells and
 * judges the player's path of guessed cells against it: taps, undo, hints and error counts. Most
 * tests build a 3 by 3 game over "abcdefghi"; the last one draws its words from the French word
 * lookup of the session.
 */
package org.melrira.wordgamecollection.games.snake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.melrira.wordgamecollection.GameTestSupport;
import org.melrira.wordgamecollection.tools.activities.BaseActivity;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import game.Coordinate;
import game.Position;

@RunWith(RobolectricTestRunner.class)
public class SnakeGameTest {

    /** A copy of the cell, so that only value equality can match it. */
    private static Coordinate at(Position p) {
        // Coordinate takes the column first and the row second.
        return new Coordinate(p.getCol(), p.getRow());
    }

    @Test
    public void everyRouteVisitsAllCellsByNeighbourSteps() {
        // Each pass builds a new game, so many routes are checked, not just one.
        for (int n = 0; n < 200; n++) {
            SnakeGame game = new SnakeGame(3, 3, "abcdefghi");
            Position[] route = game.getRoute();
            Set<Coordinate> cells = new HashSet<>();
            for (int i = 0; i < 9; i++) {
                cells.add(at(route[i]));
                assertEquals("abcdefghi".charAt(i), game.getGrid()[route[i].getRow()][route[i].getCol()]);
                // Neighbouring route cells differ by one in one axis only: (0,0) then (1,0) gives
                // 1 + 0, while a diagonal step would give 2.
                if (i > 0) assertEquals(1, Math.abs(route[i].getCol() - route[i - 1].getCol()) + Math.abs(route[i].getRow() - route[i - 1].getRow()));
            }
            // Nine distinct cells over nine steps means every cell is visited exactly once; the
            // set needs value equality, hence at().
            assertEquals(9, cells.size());
        }
    }

    @Test
    public void tapsAreAcceptedNextToTheLastCellUndoneOnItAndRefusedElsewhere() {
        SnakeGame game = new SnakeGame(3, 3, "abcdefghi");
        Coordinate centre = new Coordinate(1, 1);
        assertEquals(4, game.evaluateTap(new Coordinate(0, 0)));
        game.recordGuess(centre);
        assertEquals(1, game.evaluateTap(new Coordinate(1, 1)));
        assertEquals(3, game.evaluateTap(new Coordinate(0, 0)));
        assertEquals(4, game.evaluateTap(new Coordinate(1, 0)));
        game.recordGuess(new Coordinate(1, 0));
        assertEquals(2, game.evaluateTap(new Coordinate(1, 1)));
        // The newest guess has no following step, so its direction is -1.
        assertEquals(0, game.getDirectionAt(0));
        assertEquals(-1, game.getDirectionAt(1));
        assertEquals(new Coordinate(1, 0), game.popGuess());
        assertEquals(centre, game.peekGuess());
        assertEquals(0, game.getLastGuessIndex());
    }

    @Test
    public void hintsExtendARightPathAndErrorsCountWrongLetters() {
        SnakeGame game = new SnakeGame(3, 3, "abcdefghi");
        Position[] route = game.getRoute();
        assertEquals(route[0], game.getHintCell());
        game.recordGuess(at(route[0]));
        assertEquals(route[1], game.getHintCell());
        game.recordGuess(at(route[2]));
        assertNull(game.getHintCell());

        game.clearGuesses();
        // Reversed, only the middle guess (route[4], letter 'e') lands in place, so 8 of the 9 are
        // errors and the word is not spelled.
        for (int i = 8; i >= 0; i--) game.recordGuess(at(route[i]));
        assertTrue(game.isComplete());
        assertFalse(game.isWordSpelled());
        assertEquals(8, game.countErrors());
        assertNull(game.getHintCell());
        // The hint letter is one of the eight misplaced letters, never the 'e' that is already
        // right.
        assertTrue("abcdfghi".indexOf(game.getHintLetter()) >= 0);

        game.clearGuesses();
        for (Position p : route) game.recordGuess(at(p));
        assertTrue(game.isWordSpelled());
        assertEquals(0, game.countErrors());
        assertEquals(0, game.getHintLetter());
    }

    @Test
    public void wordsWithAccentsStillFillAllNineCells() throws Exception {
        GameTestSupport.setLanguage("FR");
        SnakeGameProvider provider = new SnakeGameProvider(BaseActivity.getSession().getWordLookup(), 3, 3);
        for (int n = 0; n < 100; n++) {
            SnakeGame game = provider.generate();
            assertEquals(9, game.getWord().length());
            assertFalse(game.getWord().equals("XXXXXXXXX"));
        }
    }
}
