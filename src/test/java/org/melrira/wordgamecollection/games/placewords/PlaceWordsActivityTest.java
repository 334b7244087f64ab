/*
 * Robolectric tests for Place Words, where the player fits listed words into a 13 by 13 grid. Most
 * tests store the small known game from corner() through ProgressStore and then open the screen,
 * which loads it, so every placement has a known result. Helpers find list words by their text,
 * tap grid cells by turning column and row into touch coordinates, and read the model through
 * GameTestSupport. The tests cover the new game's list and levels, placing with direction choices
 * and crossing checks, removal, hints and a full grid, and the per-language saved game with
 * restart and help.
 */
package org.melrira.wordgamecollection.games.placewords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.melrira.wordgamecollection.GameTestSupport.waitForGame;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
import org.melrira.wordgamecollection.main.MainActivity;
import org.melrira.wordgamecollection.tools.activities.BaseActivity;
import org.melrira.wordgamecollection.tools.activities.HelpActivity;
import org.melrira.wordgamecollection.tools.matrix.LetterPoint;
import org.melrira.wordgamecollection.tools.matrix.WordRun;
import org.melrira.wordgamecollection.tools.views.DynamicTableLayout;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.R;
import util.ProgressStore;

@RunWith(RobolectricTestRunner.class)
public class PlaceWordsActivityTest {

    /**
     * The EN language set before each test. Its id is the key under which the corner game is
     * stored.
     */
    private Language english;

    @Before
    public void setUp() {
        english = GameTestSupport.setLanguage("EN");
    }

    /** A corner of at/no across and an/to down, with ti and egg apart. */
    static PlaceWordsPuzzle corner() {
        // Each WordRun is a word, a start x, a start y and a direction, with 1 across and 2 down.
        // at and no fill rows 0 and 1, while an and to fill columns 0 and 1 of the same 2 by 2
        // block, so each of those letters sits in one across word and one down word.
        List<WordRun> runs = Arrays.asList(new WordRun("at", 0, 0, 1), new WordRun("no", 0, 1, 1),
                new WordRun("an", 0, 0, 2), new WordRun("to", 1, 0, 2), new WordRun("ti", 5, 5, 1),
                new WordRun("egg", 0, 8, 1));
        // The solution grid is indexed [y][x]. Cells that no run covers keep the char default of
        // 0.
        char[][] grid = new char[13][13];
        for (WordRun run : runs) {
            for (LetterPoint p : run) grid[p.getY()][p.getX()] = p.getLetter();
        }
        return new PlaceWordsPuzzle(grid, runs);
    }

    private PlaceWordsActivity start() {
        return start(new Intent(RuntimeEnvironment.getApplication(), PlaceWordsActivity.class));
    }

    private PlaceWordsActivity start(Intent intent) {
        PlaceWordsActivity activity = Robolectric.buildActivity(PlaceWordsActivity.class, intent).setup().get();
        waitForGame(activity);
        return activity;
    }

    /** Answers the latest alert with its positive button. */
    private static void confirm() {
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The corner game, stored as the saved and the original game the screen then loads. */
    private PlaceWordsActivity startCorner() throws Exception {
        JSONObject json = new JSONObject();
        corner().writeState(json);
        ProgressStore.storeProgress(BaseActivity.getSession().getAppDatabase(),
                PlaceWordsActivity.class.getCanonicalName(), english.getId(), json, true);
        return start();
    }

    private static PlaceWordsPuzzle model(PlaceWordsActivity activity) {
        return GameTestSupport.model(activity);
    }

    /**
     * Searches only the DynamicTableLayout children of the list, skipping the length headings. An
     * unknown word fails the test.
     */
    private static TextView word(PlaceWordsActivity activity, String text) {
        ViewGroup list = activity.findViewById(R.id.bottomLayout);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof DynamicTableLayout) {
                ViewGroup table = (ViewGroup) list.getChildAt(i);
                for (int j = 0; j < table.getChildCount(); j++) {
                    TextView view = (TextView) table.getChildAt(j);
                    if (view.getText().toString().equals(text)) return view;
                }
            }
        }
        throw new AssertionError(text);
    }

    private static boolean used(PlaceWordsActivity activity, String text) {
        // Each list entry's tag is its PlacedWord, which records whether the word is in the grid.
        return ((PlacedWord) word(activity, text).getTag()).isUsed();
    }

    private static void tap(PlaceWordsActivity activity, int column, int row) {
        View diagram = activity.findViewById(R.id.diagram);
        // Aims at the centre of a cell. On a 1300-pixel diagram, column 1 gives (1 + 0.5) * 1300 /
        // 13 = 150.
        float x = (column + 0.5f) * diagram.getWidth() / 13f;
        float y = (row + 0.5f) * diagram.getHeight() / 13f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point act as one tap. The looper then runs the screen's
        // reaction to it.
        diagram.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        diagram.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Selects the word in the list and taps the cell. */
    private static void place(PlaceWordsActivity activity, String text, int column, int row) {
        word(activity, text).performClick();
        tap(activity, column, row);
    }

    private static boolean shown(PlaceWordsActivity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static int usedCount(PlaceWordsActivity activity) {
        int count = 0;
        for (PlacedWord w : model(activity).getWords()) if (w.isUsed()) count++;
        return count;
    }

    @Test
    public void newGameFromTheMainScreenHasTheGridTheListByLengthAndTheLevelFromMenuAndSpinner() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Place Words is the first entry on the main screen.
        View entry = ((ViewGroup) main.findViewById(R.id.screenLayout)).getChildAt(0);
        assertEquals("Place Words", ((TextView) entry.findViewById(R.id.title)).getText().toString());
        entry.performClick();
        PlaceWordsActivity activity = start(shadowOf(main).getNextStartedActivity());
        PlaceWordsPuzzle model = model(activity);
        assertEquals(13, model.getWidth());
        assertEquals(13, model.getHeight());
        // A new game opens the first-time help dialog.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("simpleHelp"));
        // each heading names a length, longer ones below, and is followed by all words of it
        ViewGroup list = activity.findViewById(R.id.bottomLayout);
        int words = 0;
        int last = 0;
        // The children alternate heading and table, so i steps by two and i + 1 is always the
        // table.
        for (int i = 0; i < list.getChildCount(); i += 2) {
            ViewGroup table = (ViewGroup) list.getChildAt(i + 1);
            int length = ((TextView) table.getChildAt(0)).length();
            // Headings rise strictly in length, so 2 letters comes before 3 letters. Every word in
            // a table has its heading's length, and all tables together hold every model word.
            assertTrue(length > last);
            assertEquals(length + " letters", ((TextView) list.getChildAt(i)).getText().toString());
            for (int j = 0; j < table.getChildCount(); j++) assertEquals(length, ((TextView) table.getChildAt(j)).length());
            words += table.getChildCount();
            last = length;
        }
        assertEquals(model.getWords().length, words);
        // the stored level 1 places one word at the start
        assertEquals(1, usedCount(activity));

        // The menu's difficulty dialog: choosing Empty grid and OK makes a new game at level 0.
        // That game places no word, and the header bar stays hidden while the round runs.
        shadowOf(activity).clickMenuItem(R.id.menuDifficulty);
        ShadowLooper.idleMainLooper();
        DialogFragment levels = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("difficulty");
        ViewGroup radios = levels.getDialog().findViewById(R.id.radioGroup);
        assertEquals("Empty grid", ((TextView) radios.getChildAt(0)).getText().toString());
        radios.getChildAt(0).performClick();
        levels.getDialog().findViewById(R.id.okButton).performClick();
        waitForGame(activity);
        assertNotEquals(model, model(activity));
        assertEquals(0, BaseActivity.getSession().getPlaceWordDifficulty());
        assertEquals(0, usedCount(activity));
        assertFalse(shown(activity, R.id.header));

        // Solve fills the grid and ends the round; the level bar's spinner and Start make the next game
        activity.findViewById(R.id.showSolutionButton).performClick();
        confirm();
        // Reads the diagram's private cellData to compare every cell with the solution after
        // Solve.
        CellState[][] cells = ReflectionHelpers.getField(activity.findViewById(R.id.diagram), "cellData");
        for (int y = 0; y < 13; y++) {
            for (int x = 0; x < 13; x++) assertEquals(model(activity).getSolution()[y][x], cells[y][x].letter);
        }
        assertTrue(shown(activity, R.id.header));
        ((Spinner) activity.findViewById(R.id.levelSpinner)).setSelection(1);
        activity.findViewById(R.id.startButton).performClick();
        waitForGame(activity);
        assertEquals(1, BaseActivity.getSession().getPlaceWordDifficulty());
        assertEquals(1, usedCount(activity));
    }

    @Test
    public void aWordIsPlacedWhereItFitsAfterAChoiceOrNotAtAll() throws Exception {
        PlaceWordsActivity activity = startCorner();
        // egg fits only across
        place(activity, "egg", 1, 8);
        assertTrue(used(activity, "egg"));
        // at fits across and down through the corner: the choice panel asks
        place(activity, "at", 0, 0);
        // at fits both ways at the corner, so the choice panel opens. The third button chooses
        // direction 1, across, and closes the panel.
        assertTrue(shown(activity, R.id.wordListLayout));
        assertEquals("Place at across or down?", ((TextView) activity.findViewById(R.id.wordListTitle)).getText().toString());
        activity.findViewById(R.id.thirdButton).performClick();
        assertTrue(used(activity, "at"));
        assertEquals(1, ((PlacedWord) word(activity, "at").getTag()).getPlacedDirection());
        assertFalse(shown(activity, R.id.wordListLayout));
        // ti fits nowhere through the corner
        place(activity, "ti", 0, 0);
        // A misfit is reported in a snackbar and leaves the word unused.
        assertEquals("The selected word does not fit here.", GameTestSupport.snackbarText(activity));
        assertFalse(used(activity, "ti"));
        // an goes down; ti down beside it would make "ni" across, which the list lacks
        place(activity, "an", 0, 0);
        assertTrue(used(activity, "an"));
        place(activity, "ti", 1, 0);
        // This rejection comes as a dialog that names the crossing word, not as the snackbar used
        // for a plain misfit.
        assertEquals("The crossing letters would spell ni, which is not a free word of the list.", message(latestAlert()));
        assertFalse(used(activity, "ti"));
        // to down makes "no" across, which is placed with it
        place(activity, "to", 1, 1);
        assertTrue(used(activity, "to"));
        // Row 0 already reads at, which is placed, so only no is added along with to.
        assertTrue(used(activity, "no"));
    }

    @Test
    public void placedWordsAreListedForRemovalWhereCheckedOnesGoAndCloseKeepsThem() throws Exception {
        PlaceWordsActivity activity = startCorner();
        place(activity, "at", 0, 0);
        activity.findViewById(R.id.thirdButton).performClick();
        place(activity, "an", 0, 0);
        // a tap on the shared letter lists both words, none checked
        tap(activity, 0, 0);
        // The removal panel lists every placed word through the tapped cell as a checkbox. Its
        // second button closes the panel and keeps both words.
        assertTrue(shown(activity, R.id.gridLayout));
        ViewGroup boxes = activity.findViewById(R.id.innerLayout);
        assertEquals(2, boxes.getChildCount());
        assertFalse(((CheckBox) boxes.getChildAt(0)).isChecked());
        activity.findViewById(R.id.secondButton).performClick();
        assertFalse(shown(activity, R.id.gridLayout));
        assertTrue(used(activity, "at") && used(activity, "an"));
        // a long press on a used word offers it alone, already checked
        word(activity, "an").performLongClick();
        assertEquals(1, boxes.getChildCount());
        assertTrue(((CheckBox) boxes.getChildAt(0)).isChecked());
        // The fifth button removes the checked words. an's own cell (0, 1) empties, while (0, 0)
        // keeps its a because at still uses it.
        activity.findViewById(R.id.fifthButton).performClick();
        assertFalse(used(activity, "an"));
        assertTrue(used(activity, "at"));
        assertEquals(null, model(activity).getCells()[1][0]);
        assertEquals('a', model(activity).getCells()[0][0].getLetter());
    }

    @Test
    public void hintPlacesAWordAndCountsDownAndAFullGridEndsTheRound() throws Exception {
        PlaceWordsActivity activity = startCorner();
        Button hint = activity.findViewById(R.id.hintButton);
        // A hint places one word and disables the button. 2.5 s later the button shows a remaining
        // count of 15.
        hint.performClick();
        assertEquals(1, usedCount(activity));
        assertFalse(hint.isEnabled());
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertEquals("Hint (15)", hint.getText().toString());
        // Places every still-unused word at its solution start from getPlacement, answering the
        // choice panel with the third button for direction 1 and the fourth otherwise. A word
        // placed along with another is already used and gets skipped.
        for (PlacedWord w : model(activity).getWords()) {
            if (w.isUsed()) continue;
            WordRun run = w.getPlacement();
            place(activity, w.getWord(), run.getStartX(), run.getStartY());
            if (shown(activity, R.id.wordListLayout)) {
                activity.findViewById(run.getDirection() == 1 ? R.id.thirdButton : R.id.fourthButton).performClick();
            }
        }
        // A full grid solves the puzzle, shows infoMessage, and replaces Solve and Hint with New
        // game.
        assertTrue(model(activity).isSolved());
        assertEquals(activity.getString(R.string.infoMessage), message(latestAlert()));
        assertTrue(shown(activity, R.id.newGameButton));
        assertFalse(shown(activity, R.id.showSolutionButton));
        assertFalse(shown(activity, R.id.hintButton));
    }

    @Test
    public void theGameIsSavedPerLanguageRestartBringsBackTheOriginalAndHelpHasItsPages() throws Exception {
        PlaceWordsActivity activity = startCorner();
        // Placing egg is kept in the saved game, so a second screen opened afterwards shows it
        // placed.
        place(activity, "egg", 0, 8);
        PlaceWordsActivity resumed = start();
        assertTrue(used(resumed, "egg"));
        // Once confirmed, Restart reloads the stored original game, in which egg is not placed.
        shadowOf(resumed).clickMenuItem(R.id.menuRestart);
        confirm();
        assertFalse(used(resumed, "egg"));

        shadowOf(resumed).clickMenuItem(R.id.menuHelp);
        Intent help = shadowOf(resumed).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        HelpActivity pages = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        // Place Words help has six pages.
        assertEquals(6, ((ViewGroup) pages.findViewById(R.id.menuLayout)).getChildCount());

        GameTestSupport.setLanguage("DE");
        PlaceWordsActivity german = start();
        // German has no stored game, so a generated one appears, with more words than the corner's
        // six.
        assertTrue(model(german).getWords().length > corner().getWords().length);
    }
}
