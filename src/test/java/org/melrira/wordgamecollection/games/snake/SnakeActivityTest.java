/*
 * Drives the snake activity, in which a nine-letter word is laid as a path over a 3 by 3 grid and
 * the player retraces it by tapping cells. Saved games are seeded through ProgressStore under the
 * English language id. The player's progress is read from the step numbers shown in the cells
 * along the model's route, so one string tells which route cell has which step. The tests cover
 * taps, undo and refused taps, check and hint, giving up and a new word, the save per language,
 * restart, help, and going on in the random rotation.
 */
package org.melrira.wordgamecollection.games.snake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melrira.wordgamecollection.GameTestSupport;
import org.melrira.wordgamecollection.db.Language;
import org.melrira.wordgamecollection.main.MainActivity;
import org.melrira.wordgamecollection.tools.activities.BaseActivity;
import org.melrira.wordgamecollection.tools.activities.HelpActivity;
import org.melrira.wordgamecollection.tools.views.MatrixLayout;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.R;
import game.Position;
import util.ProgressStore;

@RunWith(RobolectricTestRunner.class)
public class SnakeActivityTest {
    private Language english;

    @Before
    public void english() {
        english = GameTestSupport.setLanguage("EN");
    }

    private static SnakeActivity open(Intent intent) {
        SnakeActivity a = Robolectric.buildActivity(SnakeActivity.class, intent).setup().get();
        GameTestSupport.waitForGame(a);
        return a;
    }

    /** Stores a game of this word as the language's saved game and opens it. */
    private SnakeActivity openWith(String word) throws Exception {
        JSONObject json = new JSONObject();
        // A 3 by 3 game with a known word lets a test predict the letter in each route cell; it is
        // stored as English progress for the activity, and open then loads it.
        new SnakeGame(3, 3, word).writeState(json);
        ProgressStore.storeProgress(BaseActivity.getSession().getAppDatabase(),
                SnakeActivity.class.getCanonicalName(), english.getId(), json, true);
        return open(null);
    }

    private static SnakeGame model(SnakeActivity a) {
        return GameTestSupport.model(a);
    }

    private static View cell(SnakeActivity a, Position p) {
        // Finds a cell view by its layout column and row, or gives null.
        ViewGroup grid = a.findViewById(R.id.matrixLayout);
        for (int i = 0; i < grid.getChildCount(); i++) {
            MatrixLayout.MatrixLayoutParams lp = (MatrixLayout.MatrixLayoutParams) grid.getChildAt(i).getLayoutParams();
            if (lp.column == p.getCol() && lp.row == p.getRow()) return grid.getChildAt(i);
        }
        return null;
    }

    private static String text(View cell, int id) {
        return ((TextView) cell.findViewById(id)).getText().toString();
    }

    private static boolean arrow(SnakeActivity a, Position p) {
        // The item image is the step arrow; the tests show it only on a step that has a following
        // step.
        return cell(a, p).findViewById(R.id.itemImage).getVisibility() == View.VISIBLE;
    }

    private static void tap(SnakeActivity a, Position p) {
        // Idling lets the tap's effects, such as a snackbar or a dialog, happen before the test
        // reads them.
        cell(a, p).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The cells of the path the player has taken, as their step numbers show them. */
    private static String steps(SnakeActivity a) {
        StringBuilder sb = new StringBuilder();
        // Route positions come in word order, so "1,2,,,,,,,," means the first two letters were
        // tapped in order and the rest are empty.
        for (Position p : model(a).getRoute()) sb.append(text(cell(a, p), R.id.imageText)).append(',');
        return sb.toString();
    }

    @Test
    public void snakeEntryStartsANineLetterWordLaidAsAPath() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout list = main.findViewById(R.id.screenLayout);
        for (int i = 0; i < list.getChildCount(); i++)
            if (text(list.getChildAt(i), R.id.title).equals("Snake")) list.getChildAt(i).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SnakeActivity.class.getName(), intent.getComponent().getClassName());

        SnakeActivity a = open(intent);
        String word = model(a).getWord();
        assertEquals(9, word.length());
        StringBuilder spelled = new StringBuilder();
        // The item letters read along the route spell the word, so the route is the solution path.
        for (Position p : model(a).getRoute()) spelled.append(text(cell(a, p), R.id.itemText));
        assertEquals(word, spelled.toString());
        assertEquals(",,,,,,,,,", steps(a));
        assertFalse(a.findViewById(R.id.checkButton).isEnabled());
        assertEquals(View.GONE, a.findViewById(R.id.newGameButton).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.snakeSolution).getVisibility());
    }

    @Test
    public void tapsNumberTheStepsWithArrowsUndoWarnAndTheRightPathWins() throws Exception {
        SnakeActivity a = openWith("abcdefghi");
        Position[] route = model(a).getRoute();
        tap(a, route[0]);
        tap(a, route[1]);
        assertEquals("1,2,,,,,,,,", steps(a));
        assertTrue(arrow(a, route[0]));
        assertFalse(arrow(a, route[1]));

        // Tapping the last step again removes it, and the arrow of the step before goes with it.
        tap(a, route[1]);
        assertEquals("1,,,,,,,,,", steps(a));
        assertFalse(arrow(a, route[0]));
        tap(a, route[1]);
        // route[0] is already a step, so tapping it after step 2 is refused with a snackbar.
        tap(a, route[0]);
        assertEquals(a.getString(R.string.snakeAlreadyUsed), GameTestSupport.snackbarText(a));
        for (Position p : route) {
            // Picks the first route cell whose column and row differences add up to more than 1,
            // diagonal neighbours included, from the last step route[1]; route[0] is adjacent, so
            // it is never picked. The tap is refused and the steps stay as they were.
            int dx = Math.abs(p.getCol() - route[1].getCol()), dy = Math.abs(p.getRow() - route[1].getRow());
            if (dx + dy > 1) {
                tap(a, p);
                break;
            }
        }
        assertEquals(a.getString(R.string.snakeNotAdjacent), GameTestSupport.snackbarText(a));
        assertEquals("1,2,,,,,,,,", steps(a));

        // Completing the route wins: the info dialog shows, a new game replaces check, and a later
        // tap on the last step no longer removes it.
        for (int i = 2; i < 9; i++) tap(a, route[i]);
        assertEquals("1,2,3,4,5,6,7,8,9,", steps(a));
        assertEquals(a.getString(R.string.infoMessage), dialogMessage());
        assertEquals(View.VISIBLE, a.findViewById(R.id.newGameButton).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.checkButton).getVisibility());
        tap(a, route[8]);
        assertEquals("1,2,3,4,5,6,7,8,9,", steps(a));
    }

    @Test
    public void checkCountsWrongLettersHintHelpsSolveShowsThePathAndNewWord() throws Exception {
        SnakeActivity a = openWith("abcdefghi");
        Position[] route = model(a).getRoute();
        a.findViewById(R.id.hintButton).performClick();
        // The hint fills step 1 by itself and is then disabled.
        assertEquals("1,,,,,,,,,", steps(a));
        assertFalse(a.findViewById(R.id.hintButton).isEnabled());

        // The reversed path fills the grid with all letters but the middle one wrong.
        tap(a, route[0]);
        for (int i = 8; i >= 0; i--) tap(a, route[i]);
        // Check becomes usable only once all nine steps are filled.
        assertTrue(a.findViewById(R.id.checkButton).isEnabled());
        a.findViewById(R.id.checkButton).performClick();
        assertEquals("8 letters are in the wrong place.", dialogMessage());
        // Seventeen seconds of looper time after the check let the hint be used again.
        ShadowLooper.idleMainLooper(17, TimeUnit.SECONDS);
        assertTrue(a.findViewById(R.id.hintButton).isEnabled());
        a.findViewById(R.id.hintButton).performClick();
        // The hint names one misplaced letter; e is never named because the middle letter is in
        // place.
        assertTrue(dialogMessage().matches("The letter [abcdfghi] is not in the right place\\."));

        a.findViewById(R.id.showSolutionButton).performClick();
        // Confirming the give-up numbers the whole route and shows the word; a new game then
        // brings a different word, an empty path and the check button again.
        confirm();
        assertEquals("1,2,3,4,5,6,7,8,9,", steps(a));
        assertEquals("The word was: abcdefghi", ((TextView) a.findViewById(R.id.snakeSolution)).getText().toString());
        a.findViewById(R.id.newGameButton).performClick();
        GameTestSupport.waitForGame(a);
        assertNotEquals("abcdefghi", model(a).getWord());
        assertEquals(",,,,,,,,,", steps(a));
        assertEquals(View.GONE, a.findViewById(R.id.snakeSolution).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.checkButton).getVisibility());
    }

    @Test
    public void pathIsSavedPerLanguageRestartsAndHasHelp() {
        SnakeActivity first = open(null);
        assertNotNull(first.getSupportFragmentManager().findFragmentByTag("simpleHelp"));
        String word = model(first).getWord();
        Position[] route = model(first).getRoute();
        tap(first, route[0]);
        tap(first, route[1]);
        // Leaving with back keeps the two steps as the English saved game.
        first.onBackPressed();

        GameTestSupport.setLanguage("DE");
        // German keeps a separate game, so its word differs.
        assertNotEquals(word, model(open(null)).getWord());
        GameTestSupport.setLanguage("EN");
        SnakeActivity second = open(null);
        assertEquals(word, model(second).getWord());
        assertEquals("1,2,,,,,,,,", steps(second));
        // The reopened game restores the steps with their arrow and no longer shows the help
        // fragment.
        assertTrue(arrow(second, route[0]));
        assertNull(second.getSupportFragmentManager().findFragmentByTag("simpleHelp"));

        // Restart clears the steps but keeps the same word.
        shadowOf(second).clickMenuItem(R.id.menuRestart);
        confirm();
        assertEquals(",,,,,,,,,", steps(second));
        assertEquals(word, model(second).getWord());

        shadowOf(second).clickMenuItem(R.id.menuHelp);
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, shadowOf(second).getNextStartedActivity()).setup().get();
        LinearLayout pages = help.findViewById(R.id.menuLayout);
        assertEquals(4, pages.getChildCount());
        assertEquals(help.getString(R.string.snakeHelp1), text(pages.getChildAt(0), R.id.helpText));
    }

    @Test
    public void newWordInARandomGameGoesOnToTheNextRotationGame() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opens the snake game as part of the random rotation through GameTestSupport.
        Intent game = GameTestSupport.launchFromRandom(main, SnakeActivity.class);
        SnakeActivity a = open(game);
        a.findViewById(R.id.showSolutionButton).performClick();
        confirm();
        a.findViewById(R.id.newGameButton).performClick();
        // In a random game, the new-word button finishes the activity with result code 102, and
        // the main activity then starts the next game of the rotation.
        assertTrue(a.isFinishing());
        assertEquals(102, shadowOf(a).getResultCode());

        GameTestSupport.assertNextRandomGameStarts(main, game);
    }
}
