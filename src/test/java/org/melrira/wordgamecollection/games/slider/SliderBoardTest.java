/*
 * Tests SliderBoard without any views: how checkSolution ranks a misplaced starter, a gap and the
 * word rows, how swapTiles indexes tiles, and that readState rejects a board without a starter.
 * Boards are built from row strings in which upper case marks a starter and '_' the gap, and the
 * word checks use the English lookup.
 */
package org.melrira.wordgamecollection.games.slider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melrira.wordgamecollection.GameTestSupport;
import org.melrira.wordgamecollection.db.LazyWordLookup;
import org.melrira.wordgamecollection.tools.activities.BaseActivity;
import org.robolectric.RobolectricTestRunner;

import errors.GameException;

@RunWith(RobolectricTestRunner.class)
public class SliderBoardTest {

    /** Rows of tiles; upper case marks a starter, '_' the gap. */
    static SliderTile[][] tiles(String... rows) {
        // Each row array is sized from its own string, so rows may differ in length; starters are
        // stored with lower-case letters.
        SliderTile[][] tiles = new SliderTile[rows.length][];
        for (int y = 0; y < rows.length; y++) {
            tiles[y] = new SliderTile[rows[y].length()];
            for (int x = 0; x < rows[y].length(); x++) {
                char c = rows[y].charAt(x);
                tiles[y][x] = c == '_' ? null : new SliderTile(Character.isUpperCase(c), Character.toLowerCase(c));
            }
        }
        return tiles;
    }

    private static LazyWordLookup lookup() throws Exception {
        GameTestSupport.setLanguage("EN");
        return BaseActivity.getSession().getWordLookup();
    }

    @Test
    public void checkReportsMisplacedStarterAloneThenGapsAndReadsOnlyStarterRows() throws Exception {
        LazyWordLookup lookup = lookup();
        String w = lookup.randomWord(5, 5).toLowerCase();

        // The starter in row 1 stands at column 2, so the result is type 2 for that row alone,
        // with no word list, even though row 0 has a gap.
        SliderResult misplaced = new SliderBoard(lookup, tiles("Q_qqq", "qq" + w.toUpperCase().charAt(0) + "qq")).checkSolution();
        assertEquals(2, misplaced.getResultType());
        assertEquals(1, misplaced.getRowIndex());
        assertNull(misplaced.getUnrecognisedWords());

        // With both starters in place, the gap in row 1 gives type 1, yet starter row 0 is still
        // read and "qqqqq" is listed as unknown.
        SliderResult gap = new SliderBoard(lookup, tiles("Qqqqq", "Wq_qq")).checkSolution();
        assertEquals(1, gap.getResultType());
        assertEquals(1, gap.getRowIndex());
        assertEquals(Arrays.asList("qqqqq"), gap.getUnrecognisedWords());

        // Only rows that begin with a starter are read: "xqqqq" and the gap row are skipped, w is
        // recognised and "zqqqq" is not, and type 0 means there is no gap or misplaced starter.
        SliderResult words = new SliderBoard(lookup, tiles(Character.toUpperCase(w.charAt(0)) + w.substring(1), "xqqqq", "Zqqqq", "_qqqq")).checkSolution();
        assertEquals(0, words.getResultType());
        assertEquals(Arrays.asList(w), words.getRecognisedWords());
        assertEquals(Arrays.asList("zqqqq"), words.getUnrecognisedWords());
    }

    @Test
    public void swapTakesRowBeforeColumnAndStateNeedsAStarter() throws Exception {
        SliderTile[][] t = tiles("Wab", "c_d");
        SliderTile a = t[0][1];
        SliderBoard board = new SliderBoard(null, t);
        // The arguments are row, then column, of each tile, so tile a at row 0, column 1 moves
        // into the gap at row 1, column 1.
        board.swapTiles(0, 1, 1, 1);
        assertSame(a, board.getTiles()[1][1]);
        assertNull(board.getTiles()[0][1]);

        JSONObject json = new JSONObject();
        // The board written here has no upper-case letter and so no starter, and reading it back
        // throws.
        new SliderBoard(null, tiles("wab", "c_d")).writeState(json);
        assertThrows(GameException.class, () -> new SliderBoard(null).readState(json));
    }
}
