/*
 * Checks the word search model three ways. A saved state holding one placed word must be refused
 * on reload when the word leaves the 4x4 grid or steps more than one cell. The generator must fill
 * grids that are not square with lowercase letters. A placed word must be found from its two end
 * cells in either order.
 */
package org.melrira.wordgamecollection.games.wordsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import errors.GameException;
import game.Coordinate;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melrira.wordgamecollection.GameTestSupport;
import org.melrira.wordgamecollection.tools.activities.BaseActivity;
import org.melrira.wordgamecollection.tools.matrix.WordRun;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WordSearchModelTest {
    /**
     * Indexed as GRID[y][x]: column 0 reads c, o, w, a and the main diagonal reads c, x, r, d,
     * which the vertical and diagonal runs below use.
     */
    private static final char[][] GRID = {
            "cats".toCharArray(), "oxyz".toCharArray(), "wqrs".toCharArray(), "abcd".toCharArray()};

    /**
     * Wraps each run in a PlacedWord, so the model holds exactly the words a test names over GRID.
     */
    private static WordSearchModel model(WordRun... runs) {
        PlacedWord[] words = new PlacedWord[runs.length];
        for (int i = 0; i < runs.length; i++) words[i] = new PlacedWord(runs[i]);
        return new WordSearchModel(GRID, words);
    }

    /** Saves a 4x4 game holding the one word and loads it back. */
    private static boolean loads(WordRun run) throws Exception {
        JSONObject json = new JSONObject();
        model(run).writeState(json);
        try {
            // Only reading the state back can throw, so the check on placement happens on load.
            new WordSearchModel().readState(json);
            return true;
        } catch (GameException e) {
            return false;
        }
    }

    @Test
    public void placementMustStayInsideTheGridWithUnitSteps() throws Exception {
        assertEquals(true, loads(new WordRun("cats", 0, 0, 1, 0)));
        assertEquals(true, loads(new WordRun("stac", 3, 0, -1, 0)));
        // From (3,3) with step (-1,-1), the second letter sits at (2,2).
        assertEquals(true, loads(new WordRun("dr", 3, 3, -1, -1)));
        // Each of these ends past the edge: three letters from x=2 reach x=4, x=4 is already
        // outside, and three letters down from y=2 reach y=4.
        assertEquals(false, loads(new WordRun("ats", 2, 0, 1, 0)));
        assertEquals(false, loads(new WordRun("tac", 4, 0, -1, 0)));
        assertEquals(false, loads(new WordRun("cow", 0, 2, 0, 1)));
        // A step of 2 is refused even though x=0 and x=2 both lie inside.
        assertEquals(false, loads(new WordRun("ct", 0, 0, 2, 0)));
    }

    @Test
    public void aGridTallerOrWiderThanSquareIsGeneratedFullOfLetters() throws Exception {
        GameTestSupport.setLanguage("EN");
        // Each pair is width then height, so {6, 10} must give 10 rows of 6 letters.
        for (int[] size : new int[][] {{6, 10}, {10, 6}}) {
            WordSearchModel made = new PuzzleGenerator(BaseActivity.getSession().getWordLookup(), size[0], size[1]).generate();
            assertEquals(size[1], made.getLetters().length);
            for (char[] row : made.getLetters()) {
                assertEquals(size[0], row.length);
                for (char c : row) assertTrue(c >= 'a' && c <= 'z');
            }
        }
    }

    @Test
    public void wordBetweenTwoCellsIsReadAlongStraightLinesBothWays() {
        WordSearchModel model = model(new WordRun("cats", 0, 0, 1, 0), new WordRun("cow", 0, 0, 0, 1),
                new WordRun("cxr", 0, 0, 1, 1));
        assertEquals("cats", model.findWord(new Coordinate(0, 0), new Coordinate(3, 0)).getText());
        assertEquals("cats", model.findWord(new Coordinate(3, 0), new Coordinate(0, 0)).getText());
        assertEquals("cow", model.findWord(new Coordinate(0, 2), new Coordinate(0, 0)).getText());
        assertEquals("cxr", model.findWord(new Coordinate(2, 2), new Coordinate(0, 0)).getText());
        // Only a whole placed word matches: (0,0) to (2,0) spells part of cats.
        assertNull(model.findWord(new Coordinate(0, 0), new Coordinate(2, 0)));
        // This pair is not on a straight line: it moves 3 across but only 2 down.
        assertNull(model.findWord(new Coordinate(0, 0), new Coordinate(3, 2)));
    }
}
