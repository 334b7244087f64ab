/*
 * Drives the cryptogram screen end to end under Robolectric. Each test starts a CryptoActivity,
 * reads the live CryptoBoard and tile grid from private fields by reflection, and then acts as a
 * user would, through clicks, synthetic touch events, menu items and dialogs. Helpers turn board
 * coordinates into pixel touches, pick codes that are still open, and count filled cells, so the
 * assertions can check both the board model and what the views and alerts show. Dialogs, snackbars
 * and touch handlers are posted to the main looper, so most steps idle that looper before reading
 * a result. Saved games and settings live in the static session, so an activity built later
 * without an intent resumes the earlier state.
 */
package org.melrira.wordgamecollection.games.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.melrira.wordgamecollection.GameTestSupport.waitForGame;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melrira.wordgamecollection.GameTestSupport;
import org.melrira.wordgamecollection.main.MainActivity;
import org.melrira.wordgamecollection.tools.activities.BaseActivity;
import org.melrira.wordgamecollection.tools.activities.GameActivity;
import org.melrira.wordgamecollection.tools.activities.HelpActivity;
import org.melrira.wordgamecollection.tools.matrix.MatrixView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.R;

@RunWith(RobolectricTestRunner.class)
public class CryptoActivityTest {

    /**
     * Every test runs in English, so the snackbar and dialog texts asserted below match, and saved
     * games are read and written for that language.
     */
    @Before
    public void english() {
        GameTestSupport.setLanguage("EN");
    }

    /**
     * getDeclaredField does not search supertypes, so callers must name the class that declares
     * the field, which can be a superclass of the owner. Any reflective failure is turned into an
     * AssertionError, so the test fails and callers need not handle checked exceptions.
     */
    private static Object field(Object owner, Class<?> cls, String name) {
        try {
            Field f = cls.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The board is the field model declared on GameActivity. The activity changes this same
     * object, so a board read once still shows every later move, until a new game replaces it.
     */
    private static CryptoBoard board(CryptoActivity a) {
        return (CryptoBoard) field(a, GameActivity.class, "model");
    }

    /**
     * The selected index counts tiles in the same order that letterIndex uses for the tile
     * container's children.
     */
    private static int selectedTile(CryptoActivity a) {
        return ((CryptoTileGrid) field(a, CryptoActivity.class, "tiles")).getSelectedIndex();
    }

    /**
     * setup runs the activity through its lifecycle to the resumed state. A null intent is allowed
     * and is used below both to start a game and to resume a saved one.
     */
    private static CryptoActivity start(Intent intent) {
        CryptoActivity a = Robolectric.buildActivity(CryptoActivity.class, intent).setup().get();
        waitForGame(a);
        return a;
    }

    /** A small, hard game: a 5 x 5 grid with two letters given. */
    private static CryptoActivity startSmall() {
        // Size and difficulty go into the shared session before the activity is built. Difficulty
        // 2 leaves exactly two filled cells, as the first test asserts.
        BaseActivity.getSession().setCryptoSize(5);
        BaseActivity.getSession().setCryptoDifficulty(2);
        return start(null);
    }

    private static View tile(CryptoActivity a, char letter) {
        // The tile views are children of tileContainer in letterIndex order, so a letter's index
        // picks its view directly.
        return ((ViewGroup) a.findViewById(R.id.tileContainer)).getChildAt(board(a).letterIndex(letter));
    }

    private static String tileNumber(CryptoActivity a, char letter) {
        // firstText holds the code bound to the letter, and it is empty when no code is bound.
        return ((TextView) tile(a, letter).findViewById(R.id.firstText)).getText().toString();
    }

    /** Touches the grid cell as a finger would. */
    private static void tap(CryptoActivity a, int x, int y) {
        View d = a.findViewById(R.id.diagram);
        CryptoBoard b = board(a);
        // Maps a cell to the pixel at its centre. With a view 501 pixels wide and a board 5 wide,
        // x = 2 gives (2 + 0.5) * 500 / 5 = 250.
        float px = (x + 0.5f) * (d.getWidth() - 1f) / b.getWidth();
        float py = (y + 0.5f) * (d.getHeight() - 1f) / b.getHeight();
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point make a plain tap. The looper is then
        // idled so that posted handlers and snackbars run before the caller looks.
        d.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, px, py, 0));
        d.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, px, py, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Selects the letter's tile (unless it is selected) and taps every empty cell of the code. */
    private static void put(CryptoActivity a, char letter, int code) {
        // The click is skipped when the tile is already selected, so repeated calls keep the same
        // selection. Only empty cells of the code are tapped, so cells that are already filled are
        // left as they are.
        if (selectedTile(a) != board(a).letterIndex(letter)) tile(a, letter).performClick();
        CryptoBoard b = board(a);
        for (int y = 0; y < b.getHeight(); y++)
            for (int x = 0; x < b.getWidth(); x++)
                if (b.getCodes()[y][x] == code && b.getGuessedValue(x, y) == 0) tap(a, x, y);
    }

    /** Codes that no letter is bound to yet and whose letters are free, most cells first. */
    private static int[] freeCodes(CryptoBoard b) {
        // cells is indexed by code from 1 to n, and slot 0 stays unused. Blank cells hold -1 and
        // are dropped by c > 0. For example, codes 1, 2 and 3 with 3, 1 and 2 cells and nothing
        // bound give [1, 3, 2].
        int n = b.getLetters().length;
        int[] cells = new int[n + 1];
        for (int[] row : b.getCodes()) for (int c : row) if (c > 0) cells[c]++;
        // A code qualifies only if no tile is bound to it and its own right letter has no code
        // yet. Putting letterOf(code) on it can therefore clash with neither a used code nor a
        // used letter.
        return java.util.stream.IntStream.rangeClosed(1, n)
                .filter(c -> b.findGuessIndex(c) == -1 && b.getGuessedCode(b.letterIndex(b.getLetters()[c - 1])) == -1)
                .boxed().sorted((p, q) -> cells[q] - cells[p]).mapToInt(Integer::intValue).toArray();
    }

    private static char letterOf(CryptoBoard b, int code) {
        // Codes start at 1, so code c stands for letters[c - 1].
        return b.getLetters()[code - 1];
    }

    private static int filledCells(CryptoBoard b) {
        int n = 0;
        // A guessed value of 0 marks an empty cell, and any other char counts as filled.
        for (char[] row : b.getGuessedValues()) for (char c : row) if (c != 0) n++;
        return n;
    }

    private static AlertDialog latestAlert() {
        // The looper is idled first, so a dialog posted by the last click is already shown when
        // the latest one is taken.
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog d) {
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    private static void confirm() {
        // Presses the positive button of the newest alert, then idles so its handler has run
        // before the next step.
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String snackbar(Activity a) {
        ShadowLooper.idleMainLooper();
        return GameTestSupport.snackbarText(a);
    }

    @Test
    public void newGameFromTheListWithLevelAndSize() {
        // Opens the game the way the main list does, by clicking the row whose title reads
        // Cryptogram. The intent that was started is then fed to a new CryptoActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout list = main.findViewById(R.id.screenLayout);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString().equals("Cryptogram"))
                list.getChildAt(i).performClick();
        }
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CryptoActivity.class.getName(), intent.getComponent().getClassName());
        CryptoActivity a = start(intent);
        // With no size set, the board is 13 wide, which matches the 13 × 13 the size spinner shows
        // below.
        assertEquals(13, board(a).getWidth());
        // There is one tile per distinct letter.
        assertEquals(board(a).getSortedLetters().length, ((ViewGroup) a.findViewById(R.id.tileContainer)).getChildCount());

        // Choosing index 2 in the difficulty dialog stores it in the session, shows it in the
        // level spinner, and starts a new game with exactly two filled cells.
        shadowOf(a).clickMenuItem(R.id.menuDifficulty);
        ShadowLooper.idleMainLooper();
        DialogFragment levels = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("difficulty");
        ((ViewGroup) levels.getDialog().findViewById(R.id.radioGroup)).getChildAt(2).performClick();
        levels.getDialog().findViewById(R.id.okButton).performClick();
        waitForGame(a);
        assertEquals(2, BaseActivity.getSession().getCryptoDifficulty());
        assertEquals(2, ((Spinner) a.findViewById(R.id.levelSpinner)).getSelectedItemPosition());
        assertEquals(2, filledCells(board(a)));

        // The size screen is a separate activity, and its result is handed back by hand through
        // receiveResult. Spinner position 3 is 5 × 5.
        shadowOf(a).clickMenuItem(R.id.menuSize);
        Intent sizeIntent = shadowOf(a).getNextStartedActivity();
        CryptoSize size = Robolectric.buildActivity(CryptoSize.class, sizeIntent).setup().get();
        Spinner sizes = size.findViewById(R.id.sizeSpinner);
        assertEquals("13 × 13", sizes.getSelectedItem());
        sizes.setSelection(3);
        size.findViewById(R.id.okButton).performClick();
        shadowOf(a).receiveResult(sizeIntent, shadowOf(size).getResultCode(), shadowOf(size).getResultIntent());
        waitForGame(a);
        assertEquals(5, board(a).getWidth());

        // A cancelled size screen leaves the running game as it was: the very same board object
        // stays, and the session size stays 5 even though the spinner was moved to 0.
        CryptoBoard kept = board(a);
        shadowOf(a).clickMenuItem(R.id.menuSize);
        sizeIntent = shadowOf(a).getNextStartedActivity();
        size = Robolectric.buildActivity(CryptoSize.class, sizeIntent).setup().get();
        sizes = size.findViewById(R.id.sizeSpinner);
        assertEquals("5 × 5", sizes.getSelectedItem());
        sizes.setSelection(0);
        size.findViewById(R.id.cancelButton).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(size).getResultCode());
        shadowOf(a).receiveResult(sizeIntent, Activity.RESULT_CANCELED, shadowOf(size).getResultIntent());
        assertSame(kept, board(a));
        assertEquals(5, BaseActivity.getSession().getCryptoSize());
    }

    @Test
    public void playPutsLettersWarnsOfUsedOnesAndClearsByLongPress() {
        CryptoActivity a = startSmall();
        CryptoBoard b = board(a);
        // The two open codes with the most cells are used, so neither move is refused as a used
        // code or a used letter.
        int[] free = freeCodes(b);
        int code = free[0], other = free[1];
        char letter = letterOf(b, code), otherLetter = letterOf(b, other);

        put(a, letter, code);
        for (int y = 0; y < 5; y++)
            for (int x = 0; x < 5; x++)
                if (b.getCodes()[y][x] == code) assertEquals(letter, b.getGuessedValue(x, y));
        // The tile of the placed letter now shows its code.
        assertEquals(String.valueOf(code), tileNumber(a, letter));

        // a touch on a filled cell that is lifted off the grid ends there: no long press follows
        View d = a.findViewById(R.id.diagram);
        // filled is a flat index into the 5 × 5 grid: the first cell holding code is at row filled
        // / 5 and column filled % 5.
        int filled = 0;
        while (b.getCodes()[filled / 5][filled % 5] != code) filled++;
        float px = (filled % 5 + 0.5f) * (d.getWidth() - 1f) / 5, py = (filled / 5 + 0.5f) * (d.getHeight() - 1f) / 5;
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        long down = SystemClock.uptimeMillis();
        d.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, px, py, 0));
        // The up event lies 20 pixels below the view. Real time then passes, and the latest dialog
        // stays the same, which shows that no clear dialog opened.
        d.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, px, d.getHeight() + 20, 0));
        try {
            Thread.sleep(1200);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
        assertSame(before, ShadowDialog.getLatestDialog());

        // otherCell ends as the last cell that holds other.
        int[] otherCell = null;
        for (int y = 0; y < 5; y++)
            for (int x = 0; x < 5; x++)
                if (b.getCodes()[y][x] == other) otherCell = new int[] {x, y};
        // letter's tile is still selected, so tapping a cell of other tries to give that letter a
        // second code, and a snackbar refuses it.
        tap(a, otherCell[0], otherCell[1]);
        assertEquals("Cannot use " + letter + " for " + other + ": it is already used for " + code, snackbar(a));
        // With otherLetter selected, tapping a cell of code, which already holds letter, is
        // refused because that code already has its letter.
        tile(a, otherLetter).performClick();
        for (int y = 0; y < 5; y++)
            for (int x = 0; x < 5; x++)
                if (b.getCodes()[y][x] == code) otherCell = new int[] {x, y};
        tap(a, otherCell[0], otherCell[1]);
        assertEquals("Number " + code + " is already used for " + letter, snackbar(a));

        // a long press on the tile asks to clear its letter, and is not also taken as a tap
        View t = tile(a, letter);
        long now = SystemClock.uptimeMillis();
        // The looper is idled for one second between down and up, so the long-press callback
        // fires. The selected tile then stays otherLetter, which shows the up event was not also
        // taken as a click.
        t.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        t.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals("Take the letter " + letter + " out of the grid?", message(latestAlert()));
        // Once confirmed, the tile loses its number and every cell of code is emptied, both on
        // this board and in the saved game that a fresh activity reads.
        confirm();
        assertEquals(b.letterIndex(otherLetter), selectedTile(a));
        assertEquals("", tileNumber(a, letter));
        CryptoBoard resumed = board(Robolectric.buildActivity(CryptoActivity.class).setup().get());
        for (int y = 0; y < 5; y++)
            for (int x = 0; x < 5; x++)
                if (b.getCodes()[y][x] == code) {
                    assertEquals(0, b.getGuessedValue(x, y));
                    assertEquals(0, resumed.getGuessedValue(x, y));
                }
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void theGridDimensionsAreScaledToTheScreenOnce() {
        // At xhdpi getDimension already returns pixels scaled by the density of 2. The view fields
        // must equal it, so scaling a second time would double them.
        CryptoActivity a = startSmall();
        View d = a.findViewById(R.id.diagram);
        assertEquals(a.getResources().getDimension(R.dimen.cryptoLabelInset), (float) field(d, DrawDiagram.class, "labelInset"), 0.01f);
        assertEquals(a.getResources().getDimension(R.dimen.lineWidth), (float) field(d, MatrixView.class, "lineWidth"), 0.01f);
        assertEquals(a.getResources().getDimension(R.dimen.cellPadding), (float) field(d, MatrixView.class, "cellPadding"), 0.01f);
    }

    @Test
    public void checkHintSolutionAndWin() {
        CryptoActivity a = startSmall();
        CryptoBoard b = board(a);
        int[] free = freeCodes(b);
        // Every code gets its own letter except the two open ones, which get each other's letters.
        // The grid is then full with exactly two wrong codes.
        int swapA = free[0], swapB = free[1];
        for (int c = 1; c <= b.getLetters().length; c++)
            put(a, letterOf(b, c == swapA ? swapB : c == swapB ? swapA : c), c);
        // The check button is enabled here, and its alert counts the two swapped codes.
        View check = a.findViewById(R.id.checkButton);
        assertTrue(check.isEnabled());
        check.performClick();
        assertEquals("2 numbers have the wrong letter", message(latestAlert()));

        a.findViewById(R.id.showSolutionButton).performClick();
        confirm();
        // After the solution is shown, the diagram's cell data holds the right letter for every
        // cell, the header shows again, and the hint button is hidden.
        CellInfo[][] shown = (CellInfo[][]) field(a.findViewById(R.id.diagram), MatrixView.class, "cellData");
        for (int y = 0; y < 5; y++)
            for (int x = 0; x < 5; x++)
                assertEquals(b.getLetterAt(x, y), shown[y][x].letter);
        assertEquals(View.VISIBLE, a.findViewById(R.id.header).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.hintButton).getVisibility());

        // the level bar's spinner and Start give the next game
        ((Spinner) a.findViewById(R.id.levelSpinner)).setSelection(1);
        // Start takes level 1 from the spinner, stores it in the session, and builds a new board,
        // so b is read again.
        a.findViewById(R.id.startButton).performClick();
        waitForGame(a);
        assertEquals(1, BaseActivity.getSession().getCryptoDifficulty());
        b = board(a);
        // a hint fills one more cell and selects the tile it binds
        int filled = filledCells(b);
        // One hint adds exactly one filled cell, selects a tile that now has a code, and disables
        // the hint button.
        a.findViewById(R.id.hintButton).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(filled + 1, filledCells(b));
        assertTrue(b.getGuessedCode(selectedTile(a)) > 0);
        assertFalse(a.findViewById(R.id.hintButton).isEnabled());
        // Putting each code's own letter on it solves the board and brings up the win alert.
        for (int c = 1; c <= b.getLetters().length; c++)
            put(a, letterOf(b, c), c);
        assertTrue(b.isCorrect());
        assertEquals("Well done, you cracked the code!", message(latestAlert()));
    }

    @Test
    public void savedPerLanguageRestartHelpAndTutorialOnce() {
        CryptoActivity a = startSmall();
        // The short help opens on the first start only, and the second activity shows none.
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("simpleHelp"));
        CryptoBoard b = board(a);
        int code = freeCodes(b)[0];
        put(a, letterOf(b, code), code);

        // Built without an intent, the activity resumes the saved game with the same codes and
        // guesses.
        CryptoActivity again = Robolectric.buildActivity(CryptoActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("simpleHelp"));
        assertArrayEquals(b.getCodes(), board(again).getCodes());
        assertArrayEquals(b.getGuessedValues(), board(again).getGuessedValues());

        // Restart, once confirmed, keeps the codes but clears the guesses back to the two given
        // cells.
        shadowOf(again).clickMenuItem(R.id.menuRestart);
        confirm();
        assertEquals(2, filledCells(board(again)));
        assertArrayEquals(b.getCodes(), board(again).getCodes());

        // German has a game with a different set of letters. Switching back to English resumes the
        // English codes.
        GameTestSupport.setLanguage("DE");
        CryptoActivity german = start(null);
        assertFalse(Arrays.equals(b.getLetters(), board(german).getLetters()));
        GameTestSupport.setLanguage("EN");
        assertArrayEquals(b.getCodes(), board(Robolectric.buildActivity(CryptoActivity.class).setup().get()).getCodes());

        // Help opens HelpActivity with four pages, and the first one shows cryptoHelp1.
        shadowOf(again).clickMenuItem(R.id.menuHelp);
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        LinearLayout pages = help.findViewById(R.id.menuLayout);
        assertEquals(4, pages.getChildCount());
        assertEquals(help.getString(R.string.cryptoHelp1), ((TextView) pages.getChildAt(0).findViewById(R.id.helpText)).getText().toString());
    }

    @Test
    public void randomModeRunsCryptoAndChainsToTheNextGame() {
        BaseActivity.getSession().setCryptoSize(5);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Launched from random mode, New game after the solution finishes the activity with result
        // code 102, and the main screen then starts the next random game.
        Intent intent = GameTestSupport.launchFromRandom(main, CryptoActivity.class);
        CryptoActivity a = start(intent);
        a.findViewById(R.id.showSolutionButton).performClick();
        confirm();
        a.findViewById(R.id.newGameButton).performClick();
        assertEquals(102, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        GameTestSupport.assertNextRandomGameStarts(main, intent);
    }
}
