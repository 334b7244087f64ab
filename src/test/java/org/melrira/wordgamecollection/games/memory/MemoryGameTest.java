/*
 * Robolectric tests for the memory game. A round shows six words for a time set by the difficulty
 * spinner. It then asks either for the new word that replaced one of them (mode 0) or for the six
 * words among ten cards (mode 1). Helpers open the screen, wait for its first game, and draw
 * puzzles of a wanted mode from the screen's own generator, then hand them to onGameDataReady, so
 * each test plays known data. Model tests build MemoryPuzzle directly to check the target index,
 * card shuffling and scoring. Difficulty lives in the session shared through BaseActivity, and the
 * language is set to EN before each test.
 */
package org.melrira.wordgamecollection.games.memory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melrira.wordgamecollection.GameTestSupport;
import org.melrira.wordgamecollection.db.LazyWordLookup;
import org.melrira.wordgamecollection.main.MainActivity;
import org.melrira.wordgamecollection.tools.activities.BaseActivity;
import org.melrira.wordgamecollection.tools.activities.HelpActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.R;

@RunWith(RobolectricTestRunner.class)
public class MemoryGameTest {
    /**
     * Six distinct words used as the answers in the model tests. Every use passes a clone, so the
     * shared array itself is never handed over.
     */
    private static final String[] SIX = {"anchor", "bottle", "candle", "desert", "engine", "forest"};

    @Before
    public void setUp() {
        GameTestSupport.setLanguage("EN");
    }

    /**
     * Builds and sets up the activity, then waits for its first generated game so the views are
     * ready to read. Callers pass null when they need no extras.
     */
    private static MemoryActivity open(Intent intent) {
        MemoryActivity activity = Robolectric.buildActivity(MemoryActivity.class, intent).setup().get();
        GameTestSupport.waitForGame(activity);
        return activity;
    }

    /** A puzzle of the wanted mode from the game's own generator. */
    private static MemoryPuzzle generated(MemoryActivity activity, int mode) throws Exception {
        MemoryPuzzle puzzle;
        // Calls the real generator until the mode matches, so a test gets a genuine puzzle of the
        // wanted kind. The loop ends only once the generator yields that mode.
        do {
            puzzle = (MemoryPuzzle) activity.getDataMaker().generate();
        } while (puzzle.getMode() != mode);
        return puzzle;
    }

    /** Hands the round to the screen as the generator does, starts it if asked, waits until the question. */
    private static void play(MemoryActivity activity, MemoryPuzzle puzzle, boolean pressStart) {
        // Hands in the puzzle as the generator's callback would. In these tests only the first
        // round on a screen needs Start; later rounds begin without it.
        activity.onGameDataReady(puzzle);
        if (pressStart) activity.findViewById(R.id.start).performClick();
        // Nine seconds of looper time are meant to outlast the word display. The assertion fails
        // if the question view has not appeared by then.
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
        assertTrue(activity.findViewById(R.id.question).isShown());
    }

    private static boolean shown(MemoryActivity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String text(View view) {
        return ((TextView) view.findViewById(R.id.wordText)).getText().toString();
    }

    private static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void startShowsSixWordsForTheChosenTimeThenTheQuestion() {
        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        LinearLayout entries = main.findViewById(R.id.screenLayout);
        View entry = null;
        for (int i = 0; i < entries.getChildCount(); i++) {
            // Finds the main-screen entry by its English title. The last match wins, and if
            // nothing matches the entry stays null.
            if (((TextView) entries.getChildAt(i).findViewById(R.id.title)).getText().toString().equals("Memory")) {
                entry = entries.getChildAt(i);
            }
        }
        entry.performClick();
        // The click must start MemoryActivity, and that same intent then opens the game as the app
        // would.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MemoryActivity.class.getName(), intent.getComponent().getClassName());
        MemoryActivity activity = open(intent);

        assertTrue(shown(activity, R.id.preQuestion));
        assertFalse(shown(activity, R.id.questionSubject) || shown(activity, R.id.question));
        Spinner spinner = activity.findViewById(R.id.difficultySpinner);
        // Three levels. Choosing index 2 is written straight to the session.
        assertEquals(3, spinner.getCount());
        spinner.setSelection(2);
        ShadowLooper.idleMainLooper();
        assertEquals(2, BaseActivity.getSession().getDifficultyMemory());

        activity.findViewById(R.id.start).performClick();
        ViewGroup words = activity.findViewById(R.id.wordList);
        assertEquals(6, words.getChildCount());
        assertTrue(shown(activity, R.id.questionSubject));
        assertFalse(shown(activity, R.id.preQuestion));
        // At level 2 the six words stay for exactly 3000 ms. At 2999 ms the question is still
        // hidden, and one more millisecond swaps the views.
        ShadowLooper.idleMainLooper(2999, TimeUnit.MILLISECONDS);
        assertFalse(shown(activity, R.id.question));
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertTrue(shown(activity, R.id.question));
        assertFalse(shown(activity, R.id.questionSubject));

        // Memory keeps no game, so leaving the round marks no saved game on its entry
        activity.onBackPressed();
        // Pausing and resuming the main screen makes it rebuild its entries. The saved marker must
        // still be gone afterwards.
        mainScreen.pause().resume();
        assertEquals(View.GONE, entry.findViewById(R.id.saved).getVisibility());
    }

    @Test
    public void aNewRoundIsNotFlippedByTheSwitchOfAnEarlierOne() throws Exception {
        MemoryActivity activity = open(null);
        // Round one is started and left running for five seconds before round two arrives without
        // Start.
        activity.onGameDataReady(generated(activity, 0));
        activity.findViewById(R.id.start).performClick();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        activity.onGameDataReady(generated(activity, 1));
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Five seconds into round two its words still show, so any switch scheduled by round one
        // did not flip it. By nine seconds round two's own switch has fired.
        assertTrue(shown(activity, R.id.questionSubject));
        assertFalse(shown(activity, R.id.question));
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertTrue(shown(activity, R.id.question));
    }

    @Test
    public void oddOneOutRightWrongAndGiveUp() throws Exception {
        MemoryActivity activity = open(null);
        ViewGroup list = activity.findViewById(R.id.oddOneOutWordList);
        TextView wrongMessage = activity.findViewById(R.id.oooIncorrectMessage);

        MemoryPuzzle puzzle = generated(activity, 0);
        play(activity, puzzle, true);
        assertTrue(shown(activity, R.id.questionOddOneOut));
        assertFalse(shown(activity, R.id.questionAll));
        assertEquals(6, list.getChildCount());
        for (int i = 0; i < 6; i++) {
            // The cards follow the order of the remembered words, except the target slot, which
            // shows the new word instead.
            String expected = i == puzzle.getTargetIndex() ? puzzle.getPrompt() : puzzle.getAnswerWords()[i];
            assertEquals(expected, text(list.getChildAt(i)));
        }
        // Picking the target wins and swaps Give up for New game.
        list.getChildAt(puzzle.getTargetIndex()).performClick();
        assertTrue(shown(activity, R.id.oooCorrectMessage));
        assertFalse(shown(activity, R.id.oooIncorrectMessage));
        assertTrue(shown(activity, R.id.oooNewGame));
        assertFalse(shown(activity, R.id.oooGiveUp));

        puzzle = generated(activity, 0);
        play(activity, puzzle, false);
        assertFalse(shown(activity, R.id.oooCorrectMessage));
        // (target + 1) % 6 always names another card; for example, target 5 gives card 0.
        list.getChildAt((puzzle.getTargetIndex() + 1) % 6).performClick();
        assertTrue(shown(activity, R.id.oooIncorrectMessage));
        assertEquals("Wrong choice. The new word was " + puzzle.getPrompt() + ".", wrongMessage.getText().toString());
        // Once a wrong card is picked, a later tap on the target shows no win.
        list.getChildAt(puzzle.getTargetIndex()).performClick();
        assertFalse(shown(activity, R.id.oooCorrectMessage));

        puzzle = generated(activity, 0);
        play(activity, puzzle, false);
        // Give up asks for confirmation first. After confirming, the message names the new word
        // without the wrong-choice wording.
        activity.findViewById(R.id.oooGiveUp).performClick();
        confirmDialog();
        assertEquals("The new word was " + puzzle.getPrompt() + ".", wrongMessage.getText().toString());
        assertTrue(shown(activity, R.id.oooNewGame));
    }

    @Test
    public void whichWereThereMarksChecksAndGivesUp() throws Exception {
        MemoryActivity activity = open(null);
        ViewGroup cards = activity.findViewById(R.id.wordListAll);

        MemoryPuzzle puzzle = generated(activity, 1);
        play(activity, puzzle, true);
        assertTrue(shown(activity, R.id.questionAll));
        assertFalse(shown(activity, R.id.questionOddOneOut));
        assertEquals(10, cards.getChildCount());
        // Sorts card positions by whether the card's text is one of the six remembered words,
        // which gives six answers and four others.
        List<Integer> answers = new ArrayList<>();
        List<Integer> others = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            (Arrays.asList(puzzle.getAnswerWords()).contains(text(cards.getChildAt(i))) ? answers : others).add(i);
        }
        assertEquals(6, answers.size());
        cards.getChildAt(answers.get(0)).performClick();
        cards.getChildAt(answers.get(1)).performClick();
        // Card others 1 is tapped twice and toggles back to unpicked. The check therefore finds 2
        // right picks, 1 wrong pick and 4 answers missed.
        cards.getChildAt(others.get(0)).performClick();
        cards.getChildAt(others.get(1)).performClick();
        cards.getChildAt(others.get(1)).performClick();
        activity.findViewById(R.id.checkAll).performClick();
        assertEquals("Right: 2, missed: 4, wrong: 1", ((TextView) activity.findViewById(R.id.result)).getText().toString());
        // After Check, an answer left unpicked carries a drawable in the end slot (index 2 of
        // getCompoundDrawables). The wrongly picked non-answer has none there.
        assertNotNull(((TextView) cards.getChildAt(answers.get(5))).getCompoundDrawables()[2]);
        assertNull(((TextView) cards.getChildAt(others.get(0))).getCompoundDrawables()[2]);
        assertTrue(shown(activity, R.id.newGameAll));
        assertFalse(shown(activity, R.id.checkAll));

        // The next round clears the result text. Giving up then marks exactly the six answer
        // cards.
        play(activity, generated(activity, 1), false);
        assertEquals("", ((TextView) activity.findViewById(R.id.result)).getText().toString());
        activity.findViewById(R.id.giveUpAll).performClick();
        confirmDialog();
        int marked = 0;
        for (int i = 0; i < 10; i++) {
            if (((TextView) cards.getChildAt(i)).getCompoundDrawables()[2] != null) marked++;
        }
        assertEquals(6, marked);
        assertTrue(shown(activity, R.id.newGameAll));
    }

    @Test
    public void nextGameStartsARoundOrReturnsInRandomModeAndHelpHasFourPages() throws Exception {
        MemoryActivity activity = open(null);
        play(activity, generated(activity, 0), true);
        activity.findViewById(R.id.oooGiveUp).performClick();
        confirmDialog();
        // In a normal session, New game generates the next round and starts it on the same screen,
        // showing six words again.
        activity.findViewById(R.id.oooNewGame).performClick();
        GameTestSupport.waitForGame(activity);
        assertTrue(shown(activity, R.id.questionSubject));
        assertEquals(6, ((ViewGroup) activity.findViewById(R.id.wordList)).getChildCount());
        assertFalse(activity.isFinishing());

        shadowOf(activity).clickMenuItem(R.id.menuHelp);
        Intent help = shadowOf(activity).getNextStartedActivity();
        HelpActivity helpActivity = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        LinearLayout pages = helpActivity.findViewById(R.id.menuLayout);
        // Memory help has four pages, and the first one holds memory_help_text_1.
        assertEquals(4, pages.getChildCount());
        assertEquals(activity.getString(R.string.memory_help_text_1),
                ((TextView) pages.getChildAt(0).findViewById(R.id.helpText)).getText().toString());

        // With the random extra set, New game does not start another round; it finishes the screen
        // with result code 102.
        MemoryActivity random = open(new Intent(RuntimeEnvironment.getApplication(), MemoryActivity.class).putExtra("random", true));
        play(random, generated(random, 1), true);
        random.findViewById(R.id.giveUpAll).performClick();
        confirmDialog();
        random.findViewById(R.id.newGameAll).performClick();
        assertEquals(102, shadowOf(random).getResultCode());
        assertTrue(random.isFinishing());
    }

    @Test
    public void thePromptIsNeverOneOfTheWordsToRemember() throws Exception {
        List<String> seven = new ArrayList<>(Arrays.asList(SIX));
        seven.add("garden");
        // This lookup knows only seven words, so after six answers the prompt has to be the single
        // word left. randomWord may still return any of the seven, answers included.
        LazyWordLookup sevenWords = new LazyWordLookup(RuntimeEnvironment.getApplication(), BaseActivity.getSession().getLanguage()) {
            @Override
            public String randomWord(int minLength, int maxLength) {
                // Math.random() * 7 truncates to an index from 0 to 6.
                return seven.get((int) (Math.random() * 7));
            }

            @Override
            public String[] randomWords(int wordLength, int count) {
                return randomWordsExcluding(wordLength, count, null);
            }

            @Override
            public String[] randomWordsExcluding(int wordLength, int count, Set exclude) {
                // Copies the seven words and drops the excluded ones. It returns up to count of
                // the rest in random order, or fewer if the pool runs short.
                List<String> pool = new ArrayList<>(seven);
                if (exclude != null) pool.removeAll(exclude);
                Collections.shuffle(pool);
                return pool.subList(0, Math.min(count, pool.size())).toArray(new String[0]);
            }
        };
        // Twenty runs, because each generate call draws at random.
        for (int i = 0; i < 20; i++) {
            MemoryPuzzle puzzle = new MemoryPuzzleGenerator(sevenWords).generate();
            assertFalse(Arrays.asList(puzzle.getAnswerWords()).contains(puzzle.getPrompt()));
        }
    }

    @Test
    public void puzzleTargetAndShuffledCards() {
        // Mode 0 needs no cards. The puzzle itself picks which of the six slots the prompt
        // replaces.
        MemoryPuzzle odd = new MemoryPuzzle(0, "garden", SIX.clone(), null);
        assertTrue(odd.getTargetIndex() >= 0 && odd.getTargetIndex() < 6);

        String[] cards = {"anchor", "bottle", "candle", "desert", "engine", "forest", "garden", "harbor"};
        MemoryPuzzle all = new MemoryPuzzle(1, "garden", SIX.clone(), cards.clone());
        // The cards come back shuffled. Sorting a copy must restore the input, which is already in
        // alphabetical order.
        String[] shuffled = all.getCards().clone();
        Arrays.sort(shuffled);
        assertArrayEquals(cards, shuffled);
        // No card starts picked. isAnswer checks membership in the six answer words, not in the
        // cards.
        for (int i = 0; i < cards.length; i++) assertFalse(all.isPicked(i));
        assertTrue(all.isAnswer("forest"));
        assertFalse(all.isAnswer("harbor"));
    }

    @Test
    public void scoreCountsRightMissedAndWrongPicks() {
        // Nine cards: the six answers plus garden (the prompt), harbor and island. Picks are found
        // by text because the cards are shuffled.
        MemoryPuzzle all = new MemoryPuzzle(1, "garden", SIX.clone(),
                new String[]{"anchor", "bottle", "candle", "desert", "engine", "forest", "garden", "harbor", "island"});
        String[] cards = all.getCards();
        for (int i = 0; i < cards.length; i++) {
            if (cards[i].equals("anchor") || cards[i].equals("bottle") || cards[i].equals("candle") || cards[i].equals("harbor")) {
                all.setPicked(i, true);
            }
        }
        MemoryScore score = all.buildScore();
        // anchor, bottle and candle count as right; desert, engine and forest as missed; harbor as
        // wrong. garden and island are unpicked non-answers and count nowhere.
        assertEquals(3, score.getCorrectCount());
        assertEquals(3, score.getMissedCount());
        assertEquals(1, score.getWrongCount());
    }
}
