/*
 * Checks the placement rules of the place-words puzzle on the small corner puzzle from
 * PlaceWordsActivityTest. It covers which runs a word fits, how crossings completed by a placement
 * are judged, what releasing a cell keeps, and that the generator ends when the lookup returns no
 * words. The helpers find a listed word by its text and place it, and each test then asks the
 * puzzle what a further move would allow.
 */
package org.melrira.wordgamecollection.games.placewords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.melrira.wordgamecollection.db.LazyWordLookup;
import org.melrira.wordgamecollection.db.Languages;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import game.Coordinate;

import org.melrira.wordgamecollection.tools.matrix.WordRun;

@RunWith(RobolectricTestRunner.class)
public class PlacementRulesTest {

    private final PlaceWordsPuzzle puzzle = PlaceWordsActivityTest.corner();

    /**
     * Returns the puzzle's own PlacedWord object, so the assertSame checks below compare identity;
     * an unlisted text fails the test with that text as its message.
     */
    private PlacedWord word(String text) {
        for (PlacedWord w : puzzle.getWords()) if (w.getWord().equals(text)) return w;
        throw new AssertionError(text);
    }

    /**
     * The word first gets its start and direction, then placeWordCells puts it into the grid that
     * the later checks read; direction 1 is across and 2 is down, as the first test shows.
     */
    private void place(String text, int x, int y, int direction) {
        PlacedWord w = word(text);
        w.place(x, y, direction);
        puzzle.placeWordCells(w);
    }

    @Test
    public void aWordFitsARunOfItsLengthWhoseLettersAgree() {
        assertTrue(puzzle.canPlaceHorizontally(0, 0, "an"));
        assertTrue(puzzle.canPlaceVertically(0, 0, "at"));
        assertFalse(puzzle.canPlaceHorizontally(0, 8, "no"));
        assertFalse(puzzle.canPlaceVertically(0, 8, "egg"));
        place("at", 0, 0, 1);
        // the across run is taken, and down only a word starting with a fits
        assertFalse(puzzle.canPlaceHorizontally(0, 0, "an"));
        assertTrue(puzzle.canPlaceVertically(0, 0, "an"));
        assertFalse(puzzle.canPlaceVertically(0, 0, "no"));
    }

    @Test
    public void aDownWordMayEndOnTheBottomRowOfAWideGrid() {
        char[][] grid = new char[3][5];
        grid[0][0] = 'c';
        grid[1][0] = 'a';
        grid[2][0] = 't';
        // With 3 rows and 5 columns, a down run is as long as the grid is high, so "cat" ends on
        // row 2, the last row, although the grid is wider than it is tall.
        PlaceWordsPuzzle wide = new PlaceWordsPuzzle(grid, Collections.singletonList(new WordRun("cat", 0, 0, 2)));
        assertTrue(wide.canPlaceVertically(0, 0, "cat"));
    }

    @Test
    public void completedCrossingsMustBeFreeListedWords() {
        // Afterwards a and t fill row 0 and n sits under a, so a down word from column 1 puts its
        // second letter beside n and completes a two-letter word across row 1.
        place("an", 0, 0, 2);
        place("at", 0, 0, 1);
        PlacementResult refused = puzzle.findCandidates(1, 0, 2, "ti");
        // "ti" would make row 1 read "ni", which is not listed, so the result names that word as
        // invalid.
        assertEquals(Collections.singleton("ni"), refused.getInvalid());
        PlacementResult crossing = puzzle.findCandidates(1, 0, 2, "to");
        assertNull(crossing.getInvalid());
        // "to" makes row 1 read "no", a listed word not yet placed, so the first placement offered
        // is "no" across from column 0, row 1.
        WordPlacement no = (WordPlacement) crossing.getPlacements().get(0);
        assertSame(word("no"), no.getWord());
        assertEquals(0, no.getColumn());
        assertEquals(1, no.getRow());
        // an incomplete crossing is no word yet
        assertNull(puzzle.findCandidates(0, 0, 2, "an").getPlacements());
    }

    @Test
    public void removingAWordKeepsCrossedLettersAndAFullyCrossedWordTakesACrossingAlong() {
        // "at" across and "an" down share only the a at (0,0), so releasing that cell for "at"
        // fails, while its t, used by no other word, is released.
        place("at", 0, 0, 1);
        place("an", 0, 0, 2);
        // With only its a crossed, "at" has no containing word.
        assertNull(puzzle.findContainingWord(word("at")));
        assertFalse(puzzle.releaseCell(new Coordinate(0, 0), 1));
        assertTrue(puzzle.releaseCell(new Coordinate(1, 0), 1));
        // Now both letters of "at" are crossed, by "an" and "to", and the word found for it is a
        // down word.
        place("at", 0, 0, 1);
        place("to", 1, 0, 2);
        place("no", 0, 1, 1);
        PlacedWord crossing = puzzle.findContainingWord(word("at"));
        assertNotNull(crossing);
        assertEquals(2, crossing.getPlacedDirection());
    }

    @Test(timeout = 10000)
    public void theGeneratorStopsWhenTheLookupHasNoWords() throws Exception {
        // Both lookup methods return null, so the generator never gets a word; the timeout fails
        // the test if generation loops instead of ending with an empty puzzle.
        LazyWordLookup empty = new LazyWordLookup(RuntimeEnvironment.getApplication(), new Languages().getAll()[0]) {
            @Override
            public String randomWord(int minLength, int maxLength) {
                return null;
            }

            @Override
            public String findWordByMask(String pattern, int minLength, int[] maxLengths) {
                return null;
            }
        };
        PlaceWordsPuzzle made = (PlaceWordsPuzzle) new UniqueWordGridGenerator(empty, 13, 13).generate();
        assertEquals(0, made.getWords().length);
    }
}
