/*
 * Drives the word-guessing screen end to end under Robolectric. The target word is read from the
 * saved game in the database, and the board is read back as text from the tiles of the letter pool
 * and the answer row. Moves are made by a touch on the source tile followed by a drop on the
 * target tile. Tests can also seed a saved game directly, to set up exact positions for check and
 * hint. Saved games are kept per language in the shared session database, so a later start resumes
 * the earlier state.
 */
package org.melrira.wordgamecollection.games.guessword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.melrira.wordgamecollection.GameTestSupport.waitForGame;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import org.melrira.wordgamecollection.main.MainActivity;
import org.melrira.wordgamecollection.tools.activities.BaseActivity;
import org.melrira.wordgamecollection.tools.activities.HelpActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import app.R;
import util.ProgressStore;

@RunWith(RobolectricTestRunner.class)
public class GuessWordActivityTest {
    /**
     * The key for saved games in the database, used together with the language id.
     */
    private static final String ID = GuessWordActivity.class.getCanonicalName();
    private Language english;

    @Before
    public void english() {
        english = GameTestSupport.setLanguage("EN");
    }

    private static GuessWordActivity start(Intent intent) {
        GuessWordActivity a = Robolectric.buildActivity(GuessWordActivity.class, intent).setup().get();
        waitForGame(a);
        return a;
    }

    /**
     * Joins the texts of a row's tiles. An empty slot shows a space, so a row keeps its length and
     * trim() gives "" for an empty answer row.
     */
    private static String text(GuessWordActivity a, int rowId) {
        ViewGroup row = a.findViewById(rowId);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) sb.append(((TextView) row.getChildAt(i)).getText());
        return sb.toString();
    }

    private static String status(GuessWordActivity a) {
        return ((TextView) a.findViewById(R.id.statusText)).getText().toString();
    }

    private static View tile(GuessWordActivity a, int rowId, int index) {
        return ((ViewGroup) a.findViewById(rowId)).getChildAt(index);
    }

    /**
     * Sorting with the outer spaces trimmed lets a pool be compared with the word as an anagram.
     */
    private static String sorted(String s) {
        char[] c = s.trim().toCharArray();
        Arrays.sort(c);
        return new String(c);
    }

    /**
     * The target word is read straight from the saved English game, so tests know the answer
     * without reading it from the views.
     */
    private String word() throws Exception {
        return BaseActivity.getSession().getAppDatabase().loadSavedGame(ID, english.getId()).getString("word");
    }

    /** A saved game in English, as the game itself stores it. */
    private void store(String word, String pool, String answer) throws Exception {
        JSONObject json = new JSONObject().put("word", word).put("randomLetters", pool).put("solution", answer);
        ProgressStore.storeProgress(BaseActivity.getSession().getAppDatabase(), ID, english.getId(), json, true);
    }

    /** Touch on the source tile starts the drag, the drop lands on the target tile. */
    private static void drag(GuessWordActivity a, int fromRow, int from, int toRow, int to) {
        View source = tile(a, fromRow, from);
        // The down event on the source begins the drag. The drop is sent straight to the target
        // and carries the source view as its local state.
        source.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        tile(a, toRow, to).dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setLocalState(source).build());
    }

    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void newGameShufflesAWordOfTheChosenLength() throws Exception {
        GuessWordActivity a = start(null);
        String word = word();
        // The default level gives a word of 4 to 6 letters. The pool is an anagram of the word,
        // and the answer row has one empty slot per letter.
        assertTrue(word.length() >= 4 && word.length() <= 6);
        assertEquals(sorted(word), sorted(text(a, R.id.letterPool)));
        assertEquals(word.length(), text(a, R.id.answerRow).length());
        assertEquals("", text(a, R.id.answerRow).trim());

        // Level index 2 from the difficulty dialog gives a word of at least 10 letters and is
        // shown in the level spinner.
        shadowOf(a).clickMenuItem(R.id.menuDifficulty);
        ShadowLooper.idleMainLooper();
        DialogFragment dlg = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("difficulty");
        ((RadioGroup) dlg.getDialog().findViewById(R.id.radioGroup)).getChildAt(2).performClick();
        dlg.getDialog().findViewById(R.id.okButton).performClick();
        waitForGame(a);
        assertTrue(word().length() >= 10);
        assertEquals(2, ((Spinner) a.findViewById(R.id.levelSpinner)).getSelectedItemPosition());

        ((Spinner) a.findViewById(R.id.levelSpinner)).setSelection(1);
        // After the solution is shown, New game takes level 1 from the spinner, stores it in the
        // session, and gives 7 to 9 letters.
        a.findViewById(R.id.solutionButton).performClick();
        confirm();
        a.findViewById(R.id.newGameButton).performClick();
        waitForGame(a);
        assertTrue(word().length() >= 7 && word().length() <= 9);
        assertEquals(sorted(word()), sorted(text(a, R.id.letterPool)));
        assertEquals(1, BaseActivity.getSession().getGuessWordLevel());

        ((Spinner) a.findViewById(R.id.levelSpinner)).setSelection(0);
        // Start also takes the spinner's level, here 0, so the word has at most 6 letters.
        a.findViewById(R.id.startButton).performClick();
        waitForGame(a);
        assertTrue(word().length() <= 6);
    }

    @Test
    public void dragLettersBetweenRowsAndTheRightWordWins() throws Exception {
        GuessWordActivity a = start(null);
        String word = word();
        // p is the first pool slot holding the word's first letter. Dropping that letter on answer
        // slot 1 leaves a space at p.
        int p = text(a, R.id.letterPool).indexOf(word.charAt(0));
        drag(a, R.id.letterPool, p, R.id.answerRow, 1);
        assertEquals(word.charAt(0), text(a, R.id.answerRow).charAt(1));
        assertEquals(' ', text(a, R.id.letterPool).charAt(p));
        // A drag inside the answer row moves the letter from slot 1 to slot 0 and leaves slot 1
        // blank. Dragging it back to p refills the pool slot.
        drag(a, R.id.answerRow, 1, R.id.answerRow, 0);
        assertEquals(word.charAt(0) + " ", text(a, R.id.answerRow).substring(0, 2));
        drag(a, R.id.answerRow, 0, R.id.letterPool, p);
        assertEquals(word.charAt(0), text(a, R.id.letterPool).charAt(p));
        assertEquals("", text(a, R.id.answerRow).trim());

        // indexOf finds the first copy still in the pool, because used slots turn into spaces, so
        // repeated letters are placed one at a time.
        for (int i = 0; i < word.length(); i++) {
            drag(a, R.id.letterPool, text(a, R.id.letterPool).indexOf(word.charAt(i)), R.id.answerRow, i);
        }
        assertEquals(word, text(a, R.id.answerRow));
        // The right word sets the solved status, shows New game, and hides the pool.
        assertEquals(a.getString(R.string.guessWordSolved), status(a));
        assertEquals(View.VISIBLE, a.findViewById(R.id.newGameButton).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.letterPool).getVisibility());
    }

    @Test
    public void checkHintAndGiveUp() throws Exception {
        store("tops", "    ", "stop");
        GuessWordActivity a = start(null);
        // The answer "stop" is reported valid even though the target is "tops".
        a.findViewById(R.id.checkButton).performClick();
        assertEquals(a.getString(R.string.guessWordValid), dialogMessage());

        Button hint = a.findViewById(R.id.hintButton);
        // The hint marks exactly one answer tile with cell_selected, that slot then holds the
        // target's letter, and the hint button is disabled.
        hint.performClick();
        String answer = text(a, R.id.answerRow);
        int marked = -1;
        for (int i = 0; i < 4; i++) {
            if (shadowOf(tile(a, R.id.answerRow, i).getBackground()).getCreatedFromResId() == R.drawable.cell_selected) {
                assertEquals(-1, marked);
                marked = i;
            }
        }
        assertEquals("tops".charAt(marked), answer.charAt(marked));
        assertFalse(hint.isEnabled());
        // After two seconds, the button shows the countdown with 15, and check now reports the
        // answer not valid.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(a.getString(R.string.hintCountdown, 15), hint.getText().toString());
        a.findViewById(R.id.checkButton).performClick();
        assertEquals(a.getString(R.string.guessWordNotValid), dialogMessage());

        // Giving up puts "tops" into the answer row and sets the solution-shown status.
        a.findViewById(R.id.solutionButton).performClick();
        confirm();
        assertEquals("tops", text(a, R.id.answerRow));
        assertEquals(a.getString(R.string.guessWordSolutionShown), status(a));
    }

    @Test
    public void saveResumePerLanguageRestartAndHelp() throws Exception {
        GuessWordActivity a = start(null);
        // The first start opens the short help with guessWordHelp.
        DialogFragment firstHelp = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("simpleHelp");
        assertEquals(a.getString(R.string.guessWordHelp), ((TextView) firstHelp.getDialog().findViewById(R.id.helpText)).getText().toString());
        String word = word();
        drag(a, R.id.letterPool, 0, R.id.answerRow, 0);
        String pool = text(a, R.id.letterPool);
        String answer = text(a, R.id.answerRow);

        // The second start restores both rows and shows no help.
        GuessWordActivity b = start(null);
        assertEquals(pool, text(b, R.id.letterPool));
        assertEquals(answer, text(b, R.id.answerRow));
        assertNull(b.getSupportFragmentManager().findFragmentByTag("simpleHelp"));

        GameTestSupport.setLanguage("ES");
        // Spanish starts with an empty answer row, and switching back to English resumes the
        // English answer.
        assertEquals("", text(start(null), R.id.answerRow).trim());
        GameTestSupport.setLanguage("EN");
        GuessWordActivity c = start(null);
        assertEquals(answer, text(c, R.id.answerRow));

        // Restart clears the answer row and returns every letter of the word to the pool.
        shadowOf(c).clickMenuItem(R.id.menuRestart);
        confirm();
        assertEquals("", text(c, R.id.answerRow).trim());
        assertEquals(sorted(word), sorted(text(c, R.id.letterPool)));

        shadowOf(c).clickMenuItem(R.id.menuHelp);
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, shadowOf(c).getNextStartedActivity()).setup().get();
        LinearLayout pages = help.findViewById(R.id.menuLayout);
        // Help has three pages, and the third one shows guessWordHelp3.
        assertEquals(3, pages.getChildCount());
        assertEquals(a.getString(R.string.guessWordHelp3), ((TextView) pages.getChildAt(2).findViewById(R.id.helpText)).getText().toString());
    }

    @Test
    public void randomModeNewGameGoesOnToTheNextRotationGame() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent game = GameTestSupport.launchFromRandom(main, GuessWordActivity.class);
        // Started from random mode, New game after the solution finishes the activity with result
        // code 102, and the main screen then starts the next game.
        GuessWordActivity a = start(game);
        a.findViewById(R.id.solutionButton).performClick();
        confirm();
        a.findViewById(R.id.newGameButton).performClick();
        assertTrue(a.isFinishing());
        assertEquals(102, shadowOf(a).getResultCode());

        GameTestSupport.assertNextRandomGameStarts(main, game);
    }

    @Test
    public void hintWithRepeatedLettersLeavesRightSlotsAlone() throws Exception {
        // Both wrong slots want a letter whose first copy already sits right.
        store("abab", "    ", "abba");
        // The target is "abab" and the answer is "abba", so slots 0 and 1 are right and slots 2
        // and 3 are wrong. After one hint the row reads "abab" and is solved.
        GuessWordActivity a = start(null);
        a.findViewById(R.id.hintButton).performClick();
        assertEquals("abab", text(a, R.id.answerRow));
        assertEquals(a.getString(R.string.guessWordSolved), status(a));
    }
}
