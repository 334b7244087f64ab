/*
 * Drives the slider activity through Robolectric, with English set before each test: a fresh game,
 * swipe moves, the check messages, giving up, the saved game per language, restart and help.
 * Boards are seeded as saved progress and read back from the cell tags of the matrix layout in the
 * same row notation, so a test can compare whole boards as strings. Touch input is replayed as
 * down, move and up events at a cell's centre, and dialogs are read after idling the main looper.
 */
package org.melrira.wordgamecollection.games.slider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.melrira.wordgamecollection.GameTestSupport.waitForGame;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melrira.wordgamecollection.GameTestSupport;
import org.melrira.wordgamecollection.db.Language;
import org.melrira.wordgamecollection.tools.activities.BaseActivity;
import org.melrira.wordgamecollection.tools.activities.HelpActivity;
import org.melrira.wordgamecollection.tools.views.MatrixLayout;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.R;
import util.ProgressStore;

@RunWith(RobolectricTestRunner.class)
public class SliderActivityTest {
    private Language english;

    @Before
    public void english() {
        english = GameTestSupport.setLanguage("EN");
    }

    private static SliderActivity open() {
        // Every test reads the board right after opening, so the helper waits for the game before
        // it returns.
        SliderActivity a = Robolectric.buildActivity(SliderActivity.class).setup().get();
        waitForGame(a);
        return a;
    }

    /** Stores a board as this language's saved game; upper case marks a starter, '_' the gap. */
    private void seed(String... rows) throws Exception {
        // The board built from the rows is written through SliderBoard.writeState and stored under
        // this activity's class name and the English language id, where the next open finds it as
        // the saved game.
        SliderTile[][] tiles = SliderBoardTest.tiles(rows);
        JSONObject json = new JSONObject();
        new SliderBoard(null, tiles).writeState(json);
        ProgressStore.storeProgress(BaseActivity.getSession().getAppDatabase(),
                SliderActivity.class.getCanonicalName(), english.getId(), json, true);
    }

    private static View cell(SliderActivity a, int col, int row) {
        // Finds a cell by its layout column and row rather than by child order; it gives null when
        // no child has that position.
        ViewGroup board = a.findViewById(R.id.matrixLayout);
        for (int i = 0; i < board.getChildCount(); i++) {
            MatrixLayout.MatrixLayoutParams p = (MatrixLayout.MatrixLayoutParams) board.getChildAt(i).getLayoutParams();
            if (p.column == col && p.row == row) return board.getChildAt(i);
        }
        return null;
    }

    /** The board as the seed strings write it. */
    private static String board(SliderActivity a) {
        // Reads the tile tag of each of the 5 by 4 cells row by row, a null tag being the gap, and
        // joins the rows with '/', so each row takes 6 characters; "Wabcd/e_fgh/ijklm/nopqr" has
        // its gap at index 7.
        StringBuilder sb = new StringBuilder();
        for (int y = 0; y < 4; y++) {
            for (int x = 0; x < 5; x++) {
                SliderTile t = (SliderTile) cell(a, x, y).getTag();
                sb.append(t == null ? '_' : t.isStarter() ? Character.toUpperCase(t.getCharacter()) : t.getCharacter());
            }
            sb.append(y < 3 ? "/" : "");
        }
        return sb.toString();
    }

    private static void swipe(SliderActivity a, int col, int row, float dx, float dy) {
        ViewGroup board = a.findViewById(R.id.matrixLayout);
        View c = cell(a, col, row);
        // The gesture starts at the cell's centre and ends dx, dy away; the move and up events
        // come 50 and 60 ms after the down so that they form one swipe.
        float x = c.getX() + c.getWidth() / 2f, y = c.getY() + c.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** Swipes the tile beside the gap (right of it, or left at the row's end) into it. */
    private static void slideIntoGap(SliderActivity a) {
        // With 6 characters per row, the column and row come from gap % 6 and gap / 6; for a gap
        // at index 7 that is column 1, row 1, so the tile at column 2 is swiped 100 to the left
        // into it.
        int gap = board(a).indexOf('_'), col = gap % 6;
        // At column 4 there is no tile to the right of the gap, so the tile at column 3 is swiped
        // right instead.
        swipe(a, col == 4 ? 3 : col + 1, gap / 6, col == 4 ? 100 : -100, 0);
    }

    private static String check(SliderActivity a) {
        a.findViewById(R.id.checkButton).performClick();
        // Idling lets the check show its dialog before the message is read.
        ShadowLooper.idleMainLooper();
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static int starters(SliderActivity a) {
        // Only starters are upper case in the board string, so counting the letters A to Z counts
        // the starters.
        return board(a).replaceAll("[^A-Z]", "").length();
    }

    private static String word() throws Exception {
        // A random five-letter word from the English lookup, lower-cased to match the tile
        // letters.
        return BaseActivity.getSession().getWordLookup().randomWord(5, 5).toLowerCase();
    }

    @Test
    public void newGameShowsTilesGapStartersAndTakesLevelFromMenu() {
        SliderActivity a = open();
        String b = board(a);
        // Removing the underscores shortens the string by exactly one, so there is exactly one
        // gap.
        assertEquals(1, b.length() - b.replace("_", "").length());
        assertEquals(1, starters(a));
        // On the first level the single starter sits at the start of row 0, index 0.
        assertTrue(Character.isUpperCase(b.charAt(0)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.checkButton).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.hintButton).getVisibility());

        shadowOf(a).clickMenuItem(R.id.menuDifficulty);
        ShadowLooper.idleMainLooper();
        DialogFragment dlg = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("difficulty");
        ((RadioGroup) dlg.getDialog().findViewById(R.id.radioGroup)).getChildAt(1).performClick();
        dlg.getDialog().findViewById(R.id.okButton).performClick();
        waitForGame(a);
        assertEquals(1, BaseActivity.getSession().getSliderDifficulty());
        assertEquals(2, starters(a));
        assertTrue(Character.isUpperCase(board(a).charAt(6)));
    }

    @Test
    public void swipeMovesATileIntoTheGapOnly() throws Exception {
        seed("Wabcd", "e_fgh", "ijklm", "nopqr");
        SliderActivity a = open();
        // Tile a is swiped mostly downward, toward the gap below it, and trades places with the
        // gap.
        swipe(a, 1, 0, 10, 100);
        assertEquals("W_bcd/eafgh/ijklm/nopqr", board(a));
        // With the gap now above a, swiping f right toward g and swiping a 30 right and 20 down
        // both point away from the gap, so neither move changes the board.
        swipe(a, 2, 1, 100, 0);
        swipe(a, 1, 1, 30, 20);
        assertEquals("W_bcd/eafgh/ijklm/nopqr", board(a));
        // A mostly upward swipe of a points at the gap above it and moves it back.
        swipe(a, 1, 1, 40, -100);
        assertEquals("Wabcd/e_fgh/ijklm/nopqr", board(a));
    }

    @Test
    public void checkNamesGapMisplacedStarterUnknownWordsAndWins() throws Exception {
        String w = word();
        // Row 0 holds the starter first letter, a gap and the word's last three letters, so the
        // gap is reported; once the starter is swiped right into the gap, its place is reported
        // instead. The messages number rows from 1.
        seed(Character.toUpperCase(w.charAt(0)) + "_" + w.substring(2), "q" + w.charAt(1) + "qqq", "qqqqq", "qqqqq");
        SliderActivity a = open();
        assertEquals("Row 1 still has a gap.", check(a));
        swipe(a, 0, 0, 100, 0);
        assertEquals("The blue letter in row 1 must stay at the start of its row.", check(a));

        // Row 0 now has no starter, so its gap is not reported and the starter row below it is
        // read as an unknown word. Moving the starter up into the gap completes the word in a
        // starter row and wins; both messages end with a space.
        seed("_" + w.substring(1), Character.toUpperCase(w.charAt(0)) + "qqqq", "qqqqq", "qqqqq");
        a = open();
        assertEquals("Not a known word: '" + w.charAt(0) + "qqqq' ", check(a));
        swipe(a, 0, 1, 0, -100);
        assertEquals("You found the word '" + w + "' ", check(a));
        // A won game hides the check button and offers a new game.
        assertEquals(View.GONE, a.findViewById(R.id.checkButton).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.newGameButton).getVisibility());
    }

    @Test
    public void giveUpAsksEndsTheGameAndStartTakesTheSpinnerLevel() {
        SliderActivity a = open();
        String b = board(a);
        a.findViewById(R.id.showSolutionButton).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Giving up asks first, and only the positive button ends the game.
        assertEquals(a.getString(R.string.sliderGiveUpQuestion), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, a.findViewById(R.id.checkButton).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.startButton).getVisibility());
        // After giving up, a swipe beside the gap leaves the board as it was.
        slideIntoGap(a);
        assertEquals(b, board(a));

        ((Spinner) a.findViewById(R.id.levelSpinner)).setSelection(1);
        a.findViewById(R.id.startButton).performClick();
        waitForGame(a);
        assertEquals(2, starters(a));
        assertEquals(View.VISIBLE, a.findViewById(R.id.checkButton).getVisibility());
    }

    @Test
    public void gameIsSavedPerLanguageRestartsAndHasHelp() {
        SliderActivity first = open();
        // The simple help fragment is shown on the first open but not when the saved game is
        // reopened.
        assertNotNull(first.getSupportFragmentManager().findFragmentByTag("simpleHelp"));
        String original = board(first);
        slideIntoGap(first);
        String moved = board(first);
        assertNotEquals(original, moved);

        // The second activity shows the moved board, so the move was stored before it opened.
        SliderActivity second = open();
        assertEquals(moved, board(second));
        assertNull(second.getSupportFragmentManager().findFragmentByTag("simpleHelp"));
        // Restart asks for confirmation and then returns the board to its state before the move.
        shadowOf(second).clickMenuItem(R.id.menuRestart);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(original, board(second));

        shadowOf(second).clickMenuItem(R.id.menuHelp);
        Intent help = shadowOf(second).getNextStartedActivity();
        HelpActivity pages = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        LinearLayout content = pages.findViewById(R.id.menuLayout);
        // There are four help pages, and the first holds sliderHelp1.
        assertEquals(4, content.getChildCount());
        assertEquals(pages.getString(R.string.sliderHelp1), ((TextView) content.getChildAt(0).findViewById(R.id.helpText)).getText().toString());

        GameTestSupport.setLanguage("DE");
        // German has its own saved game, so its board differs from the English one.
        assertNotEquals(original, board(open()));
    }
}
