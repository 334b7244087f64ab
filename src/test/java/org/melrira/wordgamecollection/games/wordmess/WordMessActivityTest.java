/*
 * Drives the Word Mess screen the way a player does, under Robolectric: word pieces lie in a pool
 * of cells and are dragged into slots, one row per word, until every row spells its word. Helpers
 * read the board back from the views, so each test asserts what is shown rather than the model.
 * Drags are simulated by dispatching the start and drop events straight to the target view and
 * then running the main looper. Every test starts its game through the session's language, which
 * also selects the saved game that is resumed.
 */
package org.melrira.wordgamecollection.games.wordmess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.melrira.wordgamecollection.GameTestSupport.waitForGame;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.melrira.wordgamecollection.GameTestSupport;
import org.melrira.wordgamecollection.main.MainActivity;
import org.melrira.wordgamecollection.tools.activities.BaseActivity;
import org.melrira.wordgamecollection.tools.activities.HelpActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.R;

@RunWith(RobolectricTestRunner.class)
public class WordMessActivityTest {

    // ---- the screen as a player sees it ----------------------------------------------------

    private static WordMessActivity start(Intent intent) {
        WordMessActivity a = Robolectric.buildActivity(WordMessActivity.class, intent).setup().get();
        waitForGame(a);
        return a;
    }

    /**
     * Language and level go into the session before the activity starts, so the game it builds
     * uses them; level 2 places no pieces.
     */
    private static WordMessActivity startAtLevel(String language, int level) {
        GameTestSupport.setLanguage(language);
        BaseActivity.getSession().setWordMessDifficulty(level);
        return start(null);
    }

    private static ViewGroup pool(WordMessActivity a) {
        return a.findViewById(R.id.dynamicTable);
    }

    private static ViewGroup row(WordMessActivity a, int word) {
        return (ViewGroup) ((ViewGroup) a.findViewById(R.id.listContent)).getChildAt(word);
    }

    private static int rowCount(WordMessActivity a) {
        return ((ViewGroup) a.findViewById(R.id.listContent)).getChildCount();
    }

    /** Slot partNo of a word's row; the row starts with its "#n:" label. */
    private static View slot(WordMessActivity a, int word, int partNo) {
        return row(a, word).getChildAt(partNo + 1);
    }

    private static int slotCount(WordMessActivity a, int word) {
        // The label child is not a slot, hence minus one.
        return row(a, word).getChildCount() - 1;
    }

    private static TextView textOf(View cell) {
        // A board cell is a container whose first child is the TextView holding the piece's text.
        return (TextView) ((ViewGroup) cell).getChildAt(0);
    }

    private static String text(View cell) {
        return textOf(cell).getText().toString();
    }

    private static List<View> filledSlots(WordMessActivity a) {
        List<View> filled = new ArrayList<>();
        for (int w = 0; w < rowCount(a); w++)
            for (int p = 0; p < slotCount(a, w); p++)
                if (!text(slot(a, w, p)).isEmpty()) filled.add(slot(a, w, p));
        return filled;
    }

    /** Pieces lying in the pool, read from its cells. */
    private static List<WordPart> poolParts(WordMessActivity a) {
        List<WordPart> parts = new ArrayList<>();
        for (int i = 0; i < pool(a).getChildCount(); i++) {
            // An empty pool cell holds null and is skipped.
            WordPart p = CellHolder.fromView(pool(a).getChildAt(i)).getValue();
            if (p != null) parts.add(p);
        }
        return parts;
    }

    private static View poolCellOf(WordMessActivity a, WordPart part) {
        for (int i = 0; i < pool(a).getChildCount(); i++)
            if (CellHolder.fromView(pool(a).getChildAt(i)).getValue() == part) return pool(a).getChildAt(i);
        throw new AssertionError("not in the pool: " + part.getText());
    }

    private static View emptyPoolCell(WordMessActivity a) {
        for (int i = 0; i < pool(a).getChildCount(); i++)
            if (CellHolder.fromView(pool(a).getChildAt(i)).getValue() == null) return pool(a).getChildAt(i);
        throw new AssertionError("no empty pool cell");
    }

    private static View ownSlot(WordMessActivity a, WordPart part) {
        // A piece's position names its own slot, the one it fills on the solved board.
        return slot(a, part.getPosition().getWordNo(), part.getPosition().getPartNo());
    }

    private static DragEvent dragEvent(int action, View source) {
        // The source view travels as the event's local state, with no clip data, so the receiver
        // knows the dragged cell only from that view.
        return DragEvent.obtain(action, 0, 0, 0, 0, 0, source, null, null, null, null, false);
    }

    /** Drops the dragged view on the target, as the drag framework delivers it. */
    private static void drag(View source, View target) {
        target.dispatchDragEvent(dragEvent(DragEvent.ACTION_DRAG_STARTED, source));
        target.dispatchDragEvent(dragEvent(DragEvent.ACTION_DROP, source));
        // Any work posted during the drop runs here, so the board is settled before it is read.
        ShadowLooper.idleMainLooper();
    }

    /** Everything the pool and the rows show, cell by cell. */
    private static String screen(WordMessActivity a) {
        StringBuilder sb = new StringBuilder();
        // Pool cells come first, then each row after a '|', every cell followed by a comma: a pool
        // showing "ab" and an empty cell plus one row of an empty slot and "cd" reads "ab,,|,cd,".
        // Two equal strings mean two identical boards.
        for (int i = 0; i < pool(a).getChildCount(); i++) sb.append(text(pool(a).getChildAt(i))).append(',');
        for (int w = 0; w < rowCount(a); w++) {
            sb.append('|');
            for (int p = 0; p < slotCount(a, w); p++) sb.append(text(slot(a, w, p))).append(',');
        }
        return sb.toString();
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String dialogMessage() {
        return ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static void confirmDialog() {
        // Pressing the positive button runs the confirmed action, and idling lets its posted work
        // finish.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static int drawableOf(View cell) {
        // The resource the cell's background was created from, read through Robolectric's shadow.
        return shadowOf(textOf(cell).getBackground()).getCreatedFromResId();
    }

    // ---- 1. new game ---------------------------------------------------------------------------

    @Test
    public void newGameFromTheMainScreenAtTheLevelOfSpinnerOrMenu() {
        GameTestSupport.setLanguage("EN");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        LinearLayout entries = main.findViewById(R.id.screenLayout);
        for (int i = 0; i < entries.getChildCount(); i++) {
            View entry = entries.getChildAt(i);
            // Clicks the main-screen entry titled "Word Mess", which must start WordMessActivity.
            if (((TextView) entry.findViewById(R.id.title)).getText().toString().equals("Word Mess")) entry.performClick();
        }
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WordMessActivity.class.getName(), intent.getComponent().getClassName());
        WordMessActivity a = start(intent);

        // Easy (the first level): one row per word, each row's first piece already in place; the
        // other pieces lie in the pool, each once.
        assertTrue(rowCount(a) >= 5);
        int slots = 0;
        for (int w = 0; w < rowCount(a); w++) {
            slots += slotCount(a, w);
            assertFalse(text(slot(a, w, 0)).isEmpty());
        }
        // The pool has one cell per slot, so its size equals the total slot count.
        assertEquals(slots, pool(a).getChildCount());
        // Pieces in the pool plus filled slots add up to the slots: no piece is lost or shown
        // twice.
        assertEquals(slots, poolParts(a).size() + filledSlots(a).size());

        // Hard from the spinner and New game: nothing placed.
        Spinner spinner = a.findViewById(R.id.levelSpinner);
        // Spinner position 2 is stored as level 2 in the session once New game is pressed.
        spinner.setSelection(2);
        a.findViewById(R.id.newGameButton).performClick();
        waitForGame(a);
        assertEquals(2, BaseActivity.getSession().getWordMessDifficulty());
        assertTrue(filledSlots(a).isEmpty());
        assertEquals(pool(a).getChildCount(), poolParts(a).size());

        // Medium from the menu: six hints placed, and the spinner follows.
        shadowOf(a).clickMenuItem(R.id.menuDifficulty);
        ShadowLooper.idleMainLooper();
        DialogFragment choice = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("difficulty");
        ((ViewGroup) choice.getDialog().findViewById(R.id.radioGroup)).getChildAt(1).performClick();
        choice.getDialog().findViewById(R.id.okButton).performClick();
        waitForGame(a);
        assertEquals(1, spinner.getSelectedItemPosition());
        assertEquals(6, filledSlots(a).size());
    }

    // ---- 2. moves ------------------------------------------------------------------------------

    @Test
    public void piecesMoveFromPoolToSlotToSlotAndBackAndATakenSlotIsRefused() {
        WordMessActivity a = startAtLevel("EN", 2);
        WordPart piece = poolParts(a).get(0);
        View poolCell = poolCellOf(a, piece);

        // Level 2 leaves every slot empty, so any slot can take the first piece; a drop empties
        // the cell it came from.
        drag(poolCell, slot(a, 0, 0));
        assertEquals(piece.getText(), text(slot(a, 0, 0)));
        assertEquals("", text(poolCell));

        drag(slot(a, 0, 0), slot(a, 1, 1));
        assertEquals("", text(slot(a, 0, 0)));
        assertEquals(piece.getText(), text(slot(a, 1, 1)));

        // Dropping the piece back on its old pool cell puts it there again.
        drag(slot(a, 1, 1), poolCell);
        assertEquals("", text(slot(a, 1, 1)));
        assertEquals(piece.getText(), text(poolCell));

        WordPart other = poolParts(a).get(1);
        drag(poolCellOf(a, piece), slot(a, 0, 0));
        // A drop on a taken slot changes nothing: the first piece stays, and the second stays in
        // its pool cell.
        drag(poolCellOf(a, other), slot(a, 0, 0));
        assertEquals(piece.getText(), text(slot(a, 0, 0)));
        assertEquals(other.getText(), text(poolCellOf(a, other)));
        assertEquals("This slot is already taken", GameTestSupport.snackbarText(a));
    }

    // ---- 3. hint, check, solution, win ---------------------------------------------------------

    @Test
    public void hintPlacesAPieceCheckCountsWrongWordsAndAllRightWins() {
        WordMessActivity a = startAtLevel("EN", 2);
        View hint = a.findViewById(R.id.hintButton);
        View check = a.findViewById(R.id.checkButton);
        List<WordPart> pieces = poolParts(a);

        // A hint places exactly one piece, into its own slot, and highlights it.
        hint.performClick();
        List<View> filled = filledSlots(a);
        assertEquals(1, filled.size());
        PartPosition hinted = BoardGrid.getCellTag(filled.get(0));
        WordPart own = null;
        for (WordPart p : pieces)
            if (p.getPosition().getWordNo() == hinted.getWordNo() && p.getPosition().getPartNo() == hinted.getPartNo()) own = p;
        assertEquals(own.getText(), text(filled.get(0)));
        assertEquals(R.drawable.cell_selected, drawableOf(filled.get(0)));
        assertFalse(hint.isEnabled());
        // After two seconds the highlight gives way to the normal background and the button shows
        // its countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(R.drawable.cell_normal, drawableOf(filled.get(0)));
        assertEquals("Hint (15)", ((TextView) hint).getText().toString());

        // Every piece to its own slot, but two three-letter pieces of different words swapped.
        WordPart x = null, y = null;
        // Picks x and y of equal length from different words and with different text, so swapping
        // them leaves both words wrong; with equal text a swap would still read right.
        for (WordPart p : poolParts(a)) {
            if (p.getText().length() != 3) continue;
            if (x == null) x = p;
            else if (y == null && p.getPosition().getWordNo() != x.getPosition().getWordNo() && !p.getText().equals(x.getText())) y = p;
        }
        drag(poolCellOf(a, x), ownSlot(a, y));
        drag(poolCellOf(a, y), ownSlot(a, x));
        for (WordPart p : poolParts(a)) {
            // Check stays off while any slot is empty and turns on only with the last piece.
            assertFalse(check.isEnabled());
            drag(poolCellOf(a, p), ownSlot(a, p));
        }
        assertTrue(check.isEnabled());
        check.performClick();
        // Each of the two swapped words counts once.
        assertEquals("2 words are wrong", dialogMessage());

        // Put the two right: one back to the pool, the other across, then the first in.
        drag(ownSlot(a, x), emptyPoolCell(a));
        drag(ownSlot(a, y), ownSlot(a, x));
        // y's own slot is empty again, so Check is off until it is filled.
        assertFalse(check.isEnabled());
        drag(poolCellOf(a, y), ownSlot(a, y));
        // The last right piece ends the game: the pool and Check go away and the start button
        // appears.
        assertEquals(View.VISIBLE, a.findViewById(R.id.solvedText).getVisibility());
        assertEquals(View.GONE, check.getVisibility());
        assertEquals(View.GONE, pool(a).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.startButton).getVisibility());
    }

    @Test
    public void showSolutionFillsEveryRowWithItsWord() {
        WordMessActivity a = startAtLevel("EN", 2);
        List<WordPart> pieces = poolParts(a);
        // One piece sits in slot (0,0) before the solution is shown, so the solution must replace
        // what the player placed.
        drag(poolCellOf(a, pieces.get(0)), slot(a, 0, 0));

        a.findViewById(R.id.showSolutionButton).performClick();
        confirmDialog();
        // After confirming, every piece stands in its own slot.
        for (WordPart p : pieces) assertEquals(p.getText(), text(ownSlot(a, p)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.solvedText).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.hintButton).getVisibility());
    }

    // ---- 4. save and resume, restart, help -----------------------------------------------------

    @Test
    public void gameResumesPerLanguageRestartsAndShowsItsHelp() {
        WordMessActivity a = startAtLevel("EN", 2);
        // The first start shows the short help; a later start of the same game does not.
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("simpleHelp"));
        String fresh = screen(a);
        drag(poolCellOf(a, poolParts(a).get(3)), slot(a, 1, 0));
        String moved = screen(a);

        // A new activity resumes the saved board exactly.
        WordMessActivity again = start(null);
        assertEquals(moved, screen(again));
        assertNull(again.getSupportFragmentManager().findFragmentByTag("simpleHelp"));

        GameTestSupport.setLanguage("DE");
        // German has a save of its own, so the moved English board is not shown there, and it is
        // back on return to English.
        assertNotEquals(moved, screen(start(null)));
        GameTestSupport.setLanguage("EN");
        WordMessActivity back = start(null);
        assertEquals(moved, screen(back));

        shadowOf(back).clickMenuItem(R.id.menuRestart);
        confirmDialog();
        // Restarting after confirmation puts the board back as it was first shown.
        assertEquals(fresh, screen(back));

        shadowOf(back).clickMenuItem(R.id.menuHelp);
        Intent help = shadowOf(back).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        HelpActivity pages = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        LinearLayout content = pages.findViewById(R.id.menuLayout);
        // The help screen has three pages, the first showing word_mess_help1.
        assertEquals(3, content.getChildCount());
        assertEquals(back.getString(R.string.word_mess_help1),
                ((TextView) content.getChildAt(0).findViewById(R.id.helpText)).getText().toString());
    }
}
