/*
 * Robolectric tests for the Missing Part screen. Each round shows several words that share one
 * hidden part, and every row's blank shows the same typed text, with ? for empty cells. Helpers
 * press on-screen keys found by their Character tag, read the shared blank text, the
 * CellTextEditor text and the status line, and answer dialogs. The tests cover starting at two
 * levels from the main screen, typing and backspace, Check, hint and reveal, and the saved game
 * kept per language with restart and help. The language is set to EN before each test.
 */
package org.melrira.wordgamecollection.games.missing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.melrira.wordgamecollection.GameTestSupport.waitForGame;

import android.content.DialogInterface;
import android.content.Intent;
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
import org.melrira.wordgamecollection.tools.activities.HelpActivity;
import org.melrira.wordgamecollection.tools.views.CellTextEditor;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Arrays;

import app.R;

@RunWith(RobolectricTestRunner.class)
public class MissingActivityTest {

    @Before
    public void english() {
        GameTestSupport.setLanguage("EN");
    }

    private static MissingActivity open(Intent intent) {
        MissingActivity a = Robolectric.buildActivity(MissingActivity.class, intent).setup().get();
        waitForGame(a);
        return a;
    }

    private static MissingPuzzle puzzle(MissingActivity a) {
        return GameTestSupport.model(a);
    }

    /**
     * Scans every keyboard row for the key tagged with the character, where backspace is the key
     * tagged '\b'. A character with no key fails the test.
     */
    private static void press(MissingActivity a, char ch) {
        ViewGroup keyboard = a.findViewById(R.id.keyboard);
        for (int r = 0; r < keyboard.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) keyboard.getChildAt(r);
            for (int k = 0; k < row.getChildCount(); k++) {
                if (Character.valueOf(ch).equals(row.getChildAt(k).getTag())) {
                    row.getChildAt(k).performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no key " + ch);
    }

    private static void type(MissingActivity a, String s) {
        for (char ch : s.toCharArray()) press(a, ch);
    }

    /** The text every blank shows; all blanks must agree. */
    private static String blank(MissingActivity a) {
        ViewGroup grid = a.findViewById(R.id.puzzleTable);
        // Reads the first row's blank and checks that every other row shows the same text, so one
        // typed part fills all rows.
        String text = ((TextView) grid.getChildAt(0).findViewById(R.id.blankText)).getText().toString();
        for (int i = 1; i < grid.getChildCount(); i++)
            assertEquals(text, ((TextView) grid.getChildAt(i).findViewById(R.id.blankText)).getText().toString());
        return text;
    }

    private static String editor(MissingActivity a) {
        return ((CellTextEditor) a.findViewById(R.id.cellTextEditor)).getText();
    }

    private static String status(MissingActivity a) {
        return ((TextView) a.findViewById(R.id.secondPuzzleText)).getText().toString();
    }

    private static boolean shown(MissingActivity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Runs the looper first, so a dialog opened by the last click exists before it is fetched.
     */
    private static AlertDialog dialog() {
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void confirm() {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns a letter that is surely not the given one: q, or z when q is the right letter.
     */
    private static char wrongFor(char right) {
        return right == 'q' ? 'z' : 'q';
    }

    @Test
    public void newGameFromTheMainScreenShowsWordsWithOneBlankAtTheSpinnersLevel() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        ShadowLooper.idleMainLooper();
        LinearLayout entries = main.findViewById(R.id.screenLayout);
        for (int i = 0; i < entries.getChildCount(); i++)
            if (((TextView) entries.getChildAt(i).findViewById(R.id.title)).getText().toString().equals("Missing Part"))
                entries.getChildAt(i).performClick();
        Intent start = shadowOf(main).getNextStartedActivity();
        assertEquals(MissingActivity.class.getName(), start.getComponent().getClassName());

        MissingActivity a = open(start);
        MissingPuzzle p = puzzle(a);
        // Level 0 gives six words and a part of 3 to 5 letters. Each row splits its word into the
        // text before the blank, the part, and the text after.
        String part = p.getMissingText();
        assertEquals(6, p.getWords().length);
        assertTrue(part.length() >= 3 && part.length() <= 5);
        ViewGroup grid = a.findViewById(R.id.puzzleTable);
        assertEquals(6, grid.getChildCount());
        for (int i = 0; i < 6; i++) {
            View row = grid.getChildAt(i);
            String before = ((TextView) row.findViewById(R.id.beforeText)).getText().toString();
            String after = ((TextView) row.findViewById(R.id.afterText)).getText().toString();
            assertEquals(p.getWords()[i], before + part + after);
        }
        // Before any typing, the blank holds one ? per missing letter; a 3-letter part shows ???.
        assertEquals("?".repeat(part.length()), blank(a));
        assertEquals(a.getString(R.string.missingStatusReady), status(a));

        ((Spinner) a.findViewById(R.id.levelSpinner)).setSelection(1);
        ShadowLooper.idleMainLooper();
        assertEquals(1, BaseActivity.getSession().getMissingDifficulty());
        a.findViewById(R.id.showSolutionButton).performClick();
        confirm();
        a.findViewById(R.id.newGameButton).performClick();
        waitForGame(a);
        p = puzzle(a);
        assertEquals(3, p.getWords().length);
        assertTrue(p.getMissingText().length() >= 5 && p.getMissingText().length() <= 7);
        assertEquals(3, grid.getChildCount());
    }

    @Test
    public void typingFillsEveryBlankBackspaceDeletesAndTheRightPartWins() throws Exception {
        MissingActivity a = open(null);
        String part = puzzle(a).getMissingText();
        // wrong is the part with only its last letter changed, so typing it fills every cell
        // without winning.
        int last = part.length() - 1;
        String wrong = part.substring(0, last) + wrongFor(part.charAt(last));
        press(a, part.charAt(0));
        assertEquals(part.charAt(0) + "?".repeat(last), blank(a));
        // backspace removes the letter just typed, and the next one goes where it was
        press(a, wrongFor(part.charAt(1)));
        press(a, '\b');
        assertEquals(part.charAt(0) + "?".repeat(last), blank(a));
        // Typing continues from the second cell. With every cell filled by a wrong part, the
        // status stays at ready.
        type(a, wrong.substring(1));
        assertEquals(wrong, blank(a));
        assertEquals(a.getString(R.string.missingStatusReady), status(a));

        // Backspace on a full blank clears its last cell. Typing the right letter completes the
        // part, which wins without pressing Check, hides the keyboard and shows New game.
        press(a, '\b');
        assertEquals(part.substring(0, last) + "?", blank(a));
        press(a, part.charAt(last));
        assertEquals(part, blank(a));
        assertEquals(a.getString(R.string.missingStatusSolved), status(a));
        assertFalse(shown(a, R.id.keyboard));
        assertTrue(shown(a, R.id.newGameButton));
    }

    @Test
    public void checkOfAWrongPartHintRevealAndNewGame() throws Exception {
        MissingActivity a = open(null);
        MissingPuzzle p = puzzle(a);
        String part = p.getMissingText();
        // Only the first cell is typed, with a wrong letter, and Check answers with the wrong-part
        // dialog.
        press(a, wrongFor(part.charAt(0)));
        a.findViewById(R.id.checkButton).performClick();
        AlertDialog wrong = dialog();
        assertEquals(a.getString(R.string.missingWrongMessage), ((TextView) wrong.findViewById(android.R.id.message)).getText().toString());
        wrong.dismiss();

        // The button disables after one hint. The editor then holds exactly one correct letter,
        // whether the hint replaced the wrong first letter or filled another cell.
        a.findViewById(R.id.hintButton).performClick();
        assertFalse(a.findViewById(R.id.hintButton).isEnabled());
        String text = editor(a);
        int right = 0;
        for (int i = 0; i < part.length(); i++) if (text.charAt(i) == part.charAt(i)) right++;
        assertEquals(1, right);
        assertEquals(text, blank(a));

        // Reveal asks for confirmation, then fills in the part, sets the revealed status and hides
        // its own button.
        a.findViewById(R.id.showSolutionButton).performClick();
        confirm();
        assertEquals(part, blank(a));
        assertEquals(a.getString(R.string.missingStatusRevealed), status(a));
        assertFalse(shown(a, R.id.showSolutionButton));

        a.findViewById(R.id.newGameButton).performClick();
        waitForGame(a);
        // New game brings a different puzzle with fresh blanks and shows the keyboard again.
        assertNotEquals(p, puzzle(a));
        assertEquals("?".repeat(puzzle(a).getMissingText().length()), blank(a));
        assertTrue(shown(a, R.id.keyboard));
        assertEquals(a.getString(R.string.missingStatusReady), status(a));
    }

    @Test
    public void savedPerLanguageWithTypedLettersRestartHelpAndFirstTimeHelp() throws Exception {
        MissingActivity a = open(null);
        // On the first opening, the start help appears as a dialog fragment tagged simpleHelp.
        DialogFragment firstHelp = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("simpleHelp");
        assertEquals(a.getString(R.string.missingStartHelp), ((TextView) firstHelp.getDialog().findViewById(R.id.helpText)).getText().toString());
        String[] words = puzzle(a).getWords();
        String part = puzzle(a).getMissingText();
        // Two correct letters are typed and the round is left unsolved, so the saved state holds
        // them.
        type(a, part.substring(0, 2));

        GameTestSupport.setLanguage("ES");
        MissingActivity es = open(null);
        // Spanish keeps a game of its own, with different words and an empty blank rather than the
        // English progress.
        assertFalse(Arrays.equals(words, puzzle(es).getWords()));
        assertEquals("?".repeat(puzzle(es).getMissingText().length()), editor(es));

        GameTestSupport.setLanguage("EN");
        MissingActivity b = open(null);
        // Reopening in English shows no first-time help and restores the same words with the two
        // typed letters; a part trac would come back as tr??.
        assertNull(b.getSupportFragmentManager().findFragmentByTag("simpleHelp"));
        assertTrue(Arrays.equals(words, puzzle(b).getWords()));
        assertEquals(part.substring(0, 2) + "?".repeat(part.length() - 2), editor(b));
        assertEquals(editor(b), blank(b));

        // Once confirmed, Restart keeps the words but clears every typed letter.
        shadowOf(b).clickMenuItem(R.id.menuRestart);
        confirm();
        assertTrue(Arrays.equals(words, puzzle(b).getWords()));
        assertEquals("?".repeat(part.length()), editor(b));

        shadowOf(b).clickMenuItem(R.id.menuHelp);
        Intent help = shadowOf(b).getNextStartedActivity();
        HelpActivity pages = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        LinearLayout list = pages.findViewById(R.id.menuLayout);
        // Two help pages, and the second one holds missingHelpHard.
        assertEquals(2, list.getChildCount());
        assertEquals(a.getString(R.string.missingHelpHard), ((TextView) list.getChildAt(1).findViewById(R.id.helpText)).getText().toString());
    }
}
