/*
 * Drives the word square screen under Robolectric as a player would. The test starts it from the
 * main screen or directly, taps and drags letters from the hint area into the 4x4 square, and uses
 * the hint, check and solution buttons. It then leaves and reopens the screen to see what was
 * saved. The helpers turn grid positions into touch points on the diagram view, split into 6 by 6
 * cells with the square in rows 2 to 5, and read results back through the game's model. Language
 * and level live in the shared session, so each test sets them before opening a game.
 */
package org.melrira.wordgamecollection.games.wordsquare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import game.Coordinate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.melrira.wordgamecollection.GameTestSupport;
import org.melrira.wordgamecollection.main.MainActivity;
import org.melrira.wordgamecollection.settings.LanguageSelector;
import org.melrira.wordgamecollection.tools.activities.BaseActivity;
import org.melrira.wordgamecollection.tools.activities.HelpActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Arrays;

import app.R;

@RunWith(RobolectricTestRunner.class)
public class WordSquareTest {

    /**
     * Builds, shows and waits for the game to be ready, so the model and views exist before a test
     * reads them; random is sent as the intent extra of that name.
     */
    private static WordSquareActivity open(boolean random) {
        Intent intent = new Intent().putExtra("random", random);
        WordSquareActivity activity = Robolectric.buildActivity(WordSquareActivity.class, intent).setup().visible().get();
        GameTestSupport.waitForGame(activity);
        return activity;
    }

    private static WordSquareGame model(WordSquareActivity activity) {
        return GameTestSupport.model(activity);
    }

    private static DrawDiagram diagram(WordSquareActivity activity) {
        return activity.findViewById(R.id.diagram);
    }

    private static void touch(DrawDiagram d, int action, int column, int row) {
        // Cell size is a sixth of the view less one pixel, and the touch lands at the cell's
        // centre: with a width of 601, w is 100 and column 2 is touched at x=250.
        float w = (d.getWidth() - 1f) / 6, h = (d.getHeight() - 1f) / 6;
        MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, column * w + w / 2, row * h + h / 2, 0);
        // Goes through dispatchTouchEvent so the diagram's own touch handling runs; the obtained
        // event is recycled once it has been delivered.
        d.dispatchTouchEvent(e);
        e.recycle();
    }

    private static void tap(WordSquareActivity activity, int column, int row) {
        touch(diagram(activity), MotionEvent.ACTION_DOWN, column, row);
        touch(diagram(activity), MotionEvent.ACTION_UP, column, row);
        // Runs posted work on the main looper, so the model and views show the tap before the test
        // checks them.
        ShadowLooper.idleMainLooper();
    }

    /** Grid positions of the hint letters not yet placed. */
    private static java.util.List<Coordinate> openHints(WordSquareActivity activity) {
        java.util.List<Coordinate> hints = new java.util.ArrayList<>();
        HintCharacter[][] grid = model(activity).getHintGrid();
        // Hint grid positions share the diagram's coordinates, so a returned position can be
        // tapped directly.
        for (int y = 0; y < grid.length; y++)
            for (int x = 0; x < grid[y].length; x++)
                if (grid[y][x] != null && !grid[y][x].isPlaced()) hints.add(new Coordinate(x, y));
        return hints;
    }

    /** Places the hint at its own cell (or, with a row offset, in another row of its column). */
    private static void place(WordSquareActivity activity, Coordinate hint, int rowOffset) {
        HintCharacter c = model(activity).getHint(hint);
        tap(activity, hint.getX(), hint.getY());
        // The target row wraps within the four square rows, then moves down by 2 into diagram
        // rows: wordNo 3 with offset 2 gives (3+2)%4+2 = 3.
        tap(activity, c.getWordPosition(), (c.getWordNo() + rowOffset) % 4 + 2);
    }

    private static int filledCells(WordSquareActivity activity) {
        int n = 0;
        for (PlacedCharacter[] row : model(activity).getPlacedGrid())
            for (PlacedCharacter p : row) if (p.isFilled()) n++;
        return n;
    }

    private static void hardLevel() {
        // At level 2 no cells start filled, as the first test shows; later counts of filled cells
        // depend on that.
        BaseActivity.getSession().setWordSquareLevel(2);
    }

    @Test
    public void newGameFromTheAppStartAsksTheLanguageFirstAndFillsByLevel() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout body = main.findViewById(R.id.screenLayout);
        // Finds the entry titled Word Square among the main screen's tiles and clicks it.
        for (int i = 0; i < body.getChildCount(); i++)
            if (((TextView) body.getChildAt(i).findViewById(R.id.title)).getText().toString().equals("Word Square"))
                body.getChildAt(i).performClick();
        // The game is not started at once: the main screen first opens the language selector,
        // flagged to run before the game.
        Intent selectorIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(LanguageSelector.class.getName(), selectorIntent.getComponent().getClassName());
        assertTrue(selectorIntent.getBooleanExtra("beforeRun", false));
        LanguageSelector selector = Robolectric.buildActivity(LanguageSelector.class, selectorIntent).setup().get();
        ((Spinner) selector.findViewById(R.id.formSpinner)).setSelection(1);
        ShadowLooper.idleMainLooper();
        selector.findViewById(R.id.secondFormButton).performClick();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        shadowOf(main).receiveResult(selectorIntent, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        Intent game = shadowOf(main).getNextStartedActivity();
        assertEquals(WordSquareActivity.class.getName(), game.getComponent().getClassName());

        WordSquareActivity activity = Robolectric.buildActivity(WordSquareActivity.class, game).setup().visible().get();
        GameTestSupport.waitForGame(activity);
        assertEquals(4, model(activity).getWords().length);
        // Each of the 16 cells is either an open hint or filled, and the starting level fills 4 of
        // them.
        assertEquals(16, openHints(activity).size() + filledCells(activity));
        assertEquals(4, filledCells(activity));

        ((Spinner) activity.findViewById(R.id.levelSpinner)).setSelection(1);
        activity.onNewGame(null);
        GameTestSupport.waitForGame(activity);
        assertEquals(2, filledCells(activity));

        shadowOf(activity).clickMenuItem(R.id.menuDifficulty);
        ShadowLooper.idleMainLooper();
        DialogFragment choice = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("difficulty");
        choice.getDialog().findViewById(R.id.radioGroup).findViewWithTag(2).performClick();
        choice.getDialog().findViewById(R.id.okButton).performClick();
        GameTestSupport.waitForGame(activity);
        assertEquals(2, BaseActivity.getSession().getWordSquareLevel());
        assertEquals(0, filledCells(activity));
    }

    @Test
    public void playPlacesByRowAndColumnTakesBackAndDrags() {
        GameTestSupport.setLanguage("EN");
        hardLevel();
        WordSquareActivity activity = open(false);
        Coordinate columnHint = null;
        // Keeps the last open hint above the square (y below 2); as the next steps show, such a
        // hint is checked only against its column.
        for (Coordinate c : openHints(activity)) if (c.getY() < 2) columnHint = c;
        HintCharacter hint = model(activity).getHint(columnHint);

        tap(activity, columnHint.getX(), columnHint.getY());
        // One column to the right, wrapping 3 to 0, is refused with a snackbar and fills nothing.
        tap(activity, (hint.getWordPosition() + 1) % 4, 2);
        assertEquals(activity.getString(R.string.wrongColumn), GameTestSupport.snackbarText(activity));
        assertEquals(0, filledCells(activity));

        tap(activity, columnHint.getX(), columnHint.getY());
        // The right column at the square's top row is accepted whatever the hint's word number,
        // and the letter shows in model row 0 and diagram row 2.
        tap(activity, hint.getWordPosition(), 2);
        assertEquals(hint.getCharacter(), model(activity).getPlacedCell(hint.getWordPosition(), 0).getCharacter());
        assertEquals(hint.getCharacter(), diagram(activity).getCell(new Coordinate(hint.getWordPosition(), 2)).getLetter());
        assertTrue(hint.isPlaced());

        // Tapping a filled cell takes the letter back out and frees its hint.
        tap(activity, hint.getWordPosition(), 2);
        assertEquals(0, filledCells(activity));
        assertFalse(hint.isPlaced());

        Coordinate rowHint = null;
        for (Coordinate c : openHints(activity)) if (c.getY() >= 2) rowHint = c;
        HintCharacter row = model(activity).getHint(rowHint);
        DrawDiagram d = diagram(activity);
        // A hint at y of 2 or more is dragged to its own word row and position; ACTION_UP ends the
        // drag and idling lets the update run.
        touch(d, MotionEvent.ACTION_DOWN, rowHint.getX(), rowHint.getY());
        touch(d, MotionEvent.ACTION_MOVE, row.getWordPosition(), row.getWordNo() + 2);
        touch(d, MotionEvent.ACTION_UP, row.getWordPosition(), row.getWordNo() + 2);
        ShadowLooper.idleMainLooper();
        assertTrue(row.isPlaced());
        assertEquals(row.getCharacter(), model(activity).getPlacedCell(row.getWordPosition(), row.getWordNo()).getCharacter());
    }

    @Test
    public void hintCountdownCheckSolveAndWin() {
        GameTestSupport.setLanguage("EN");
        hardLevel();
        WordSquareActivity activity = open(false);
        Button hintButton = activity.findViewById(R.id.hintButton);
        Button check = activity.findViewById(R.id.checkButton);
        // A hint fills one cell and disables the button. After 5 seconds the label starts with
        // "Hint (", and after 20 seconds in all the button is enabled again with its plain label.
        hintButton.performClick();
        assertEquals(1, filledCells(activity));
        assertFalse(hintButton.isEnabled());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(hintButton.getText().toString().startsWith("Hint ("));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertTrue(hintButton.isEnabled());
        assertEquals("Hint", hintButton.getText().toString());

        // Fill the square with the two top hints of column 0 in each other's rows: those may be wrong.
        assertFalse(check.isEnabled());
        // Column-0 hints from above the square are held back; every other open hint goes to its
        // own row.
        java.util.List<Coordinate> swap = new java.util.ArrayList<>();
        for (Coordinate c : openHints(activity)) {
            if (c.getY() < 2 && model(activity).getHint(c).getWordPosition() == 0) swap.add(c);
            else place(activity, c, 0);
        }
        for (Coordinate c : swap) {
            HintCharacter h = model(activity).getHint(c);
            // Each held hint is paired with its mirror in the list, first with last, so the two
            // trade rows.
            HintCharacter other = model(activity).getHint(swap.get(swap.size() - 1 - swap.indexOf(c)));
            // The offset moves the hint to its partner's row, and +4 keeps the value non-negative
            // before the modulo: going from row 3 to row 1 gives (1-3+4)%4 = 2, and place computes
            // (3+2)%4 = 1.
            place(activity, c, (other.getWordNo() - h.getWordNo() + 4) % 4);
        }
        int wrong;
        // The swapped letters can still be right when both are the same letter, so the check is
        // exercised only on an unsolved square.
        if (!model(activity).isSolved()) {
            wrong = model(activity).countWrongLetters();
            assertTrue(check.isEnabled());
            check.performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
            // The dialog reports the model's count of wrong letters, using the plural resource for
            // that number.
            assertEquals(activity.getResources().getQuantityString(R.plurals.wrongLetters, wrong, wrong), message);
            dialog.dismiss();
        }

        // Showing the solution asks for confirmation, then writes each word into the diagram, word
        // r in row r+2.
        activity.findViewById(R.id.showSolutionButton).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        String[] words = model(activity).getWords();
        for (int r = 0; r < 4; r++)
            for (int c = 0; c < 4; c++)
                assertEquals(words[r].charAt(c), diagram(activity).getCell(new Coordinate(c, r + 2)).getLetter());

        // A fresh open solved by placing every hint in its own row must end with the win dialog.
        WordSquareActivity second = open(false);
        while (!openHints(second).isEmpty()) place(second, openHints(second).get(0), 0);
        assertTrue(model(second).isSolved());
        AlertDialog win = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.wordSquareSolvedMessage), ((TextView) win.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void saveResumePerLanguageRestartAndNewGameAfterWin() {
        GameTestSupport.setLanguage("EN");
        hardLevel();
        WordSquareActivity first = open(false);
        String[] english = model(first).getWords();
        // One letter is placed before leaving with back; reopening must bring back the same words
        // and that letter.
        place(first, openHints(first).get(0), 0);
        first.onBackPressed();

        WordSquareActivity again = open(false);
        assertEquals(Arrays.asList(english), Arrays.asList(model(again).getWords()));
        assertEquals(1, filledCells(again));

        // Games are kept per language: French gives other words, and switching back restores the
        // saved English game.
        GameTestSupport.setLanguage("FR");
        WordSquareActivity french = open(false);
        assertNotEquals(Arrays.asList(english), Arrays.asList(model(french).getWords()));
        GameTestSupport.setLanguage("EN");
        WordSquareActivity back = open(false);
        assertEquals(Arrays.asList(english), Arrays.asList(model(back).getWords()));

        // Restart, once confirmed, empties the square but keeps the same words.
        shadowOf(back).clickMenuItem(R.id.menuRestart);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, filledCells(back));
        assertEquals(Arrays.asList(english), Arrays.asList(model(back).getWords()));

        while (!openHints(back).isEmpty()) place(back, openHints(back).get(0), 0);
        assertTrue(model(back).isSolved());
        // After that game is won, the next open starts new words instead of restoring it.
        assertNotEquals(Arrays.asList(english), Arrays.asList(model(open(false)).getWords()));
    }

    /** Starts a hint countdown and leaves: only leaving stores it, so a reopened game shows it running. */
    private static boolean hintCountdownIsKeptOnLeaving(WordSquareActivity activity) {
        activity.findViewById(R.id.hintButton).performClick();
        activity.onBackPressed();
        return !open(false).findViewById(R.id.hintButton).isEnabled();
    }

    /**
     * Places every open hint in its own row, leaving a solved game on screen.
     */
    private static WordSquareActivity won() {
        WordSquareActivity activity = open(false);
        while (!openHints(activity).isEmpty()) place(activity, openHints(activity).get(0), 0);
        assertTrue(model(activity).isSolved());
        return activity;
    }

    @Test
    public void leavingSavesAfterAPauseAndAfterAWinWhenTheOriginalOrAnotherLanguageIsTakenUp() {
        GameTestSupport.setLanguage("FR");
        // Opening a French game first leaves a saved French game for the language switch below.
        String[] french = model(open(false)).getWords();
        GameTestSupport.setLanguage("EN");
        hardLevel();
        // Built through a controller so the activity can be paused and resumed before it is left.
        ActivityController<WordSquareActivity> paused = Robolectric.buildActivity(WordSquareActivity.class, new Intent()).setup().visible();
        GameTestSupport.waitForGame(paused.get());
        paused.pause().resume();
        assertTrue(hintCountdownIsKeptOnLeaving(paused.get()));

        // Restarting a won game and then leaving must still keep the countdown.
        WordSquareActivity restarted = won();
        shadowOf(restarted).clickMenuItem(R.id.menuRestart);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(hintCountdownIsKeptOnLeaving(restarted));

        WordSquareActivity switched = won();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // The menu opens the language selector; the session language is then set to French and an
        // empty OK result is returned, after which this same activity must load the saved French
        // game.
        shadowOf(switched).clickMenuItem(R.id.menuLanguage);
        Intent selector = shadowOf(switched).getNextStartedActivity();
        GameTestSupport.setLanguage("FR");
        shadowOf(switched).receiveResult(selector, Activity.RESULT_OK, new Intent());
        assertEquals(Arrays.asList(french), Arrays.asList(model(switched).getWords()));
        assertTrue(hintCountdownIsKeptOnLeaving(switched));
    }

    @Test
    public void helpPagesAndFirstTimeHelpOnce() {
        GameTestSupport.setLanguage("EN");
        WordSquareActivity activity = open(false);
        // The first open shows the intro dialog under the simpleHelp tag; a second open must not
        // show it again.
        DialogFragment help = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("simpleHelp");
        assertNotNull(help);
        assertEquals(activity.getString(R.string.wordSquareIntroTitle), ((TextView) help.getDialog().findViewById(R.id.helpTitle)).getText().toString());
        assertEquals(activity.getString(R.string.wordSquareIntroText), ((TextView) help.getDialog().findViewById(R.id.helpText)).getText().toString());
        assertNull(open(false).getSupportFragmentManager().findFragmentByTag("simpleHelp"));

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        shadowOf(activity).clickMenuItem(R.id.menuHelp);
        // The help menu starts the help screen, which holds three pages for this game.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        HelpActivity pages = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        LinearLayout content = pages.findViewById(R.id.menuLayout);
        assertEquals(3, content.getChildCount());
        assertEquals(activity.getString(R.string.wordSquareHelp1), ((TextView) content.getChildAt(0).findViewById(R.id.helpText)).getText().toString());
    }

    @Test
    public void randomGameEndsBackInTheMainScreenWhichStartsTheNext() {
        GameTestSupport.setLanguage("EN");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen launches this game through its random route; the intent it sent is kept
        // to compare with the next game it starts.
        Intent launched = GameTestSupport.launchFromRandom(main, WordSquareActivity.class);

        WordSquareActivity activity = open(true);
        activity.findViewById(R.id.showSolutionButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // After the solution, New game in a random game finishes the screen with result code 102
        // instead of starting another here.
        activity.findViewById(R.id.newGameButton).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(102, shadowOf(activity).getResultCode());

        // The main screen must then start the next random game from that result.
        GameTestSupport.assertNextRandomGameStarts(main, launched);
    }
}
