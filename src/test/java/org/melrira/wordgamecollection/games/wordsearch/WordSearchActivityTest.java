/*
 * Plays the Word Search screen through Robolectric with native graphics on a fixed 360 by 640 dp
 * screen, so the diagram is really drawn and can be read pixel by pixel. Words are found by
 * swiping touch events across the gesture overlay of the 8 by 8 diagram. Results are checked in
 * three places: the word list's backgrounds, pixels of the rendered diagram, and the game saved in
 * the database for the current language. The tests cover starting, swiping, hints, new game,
 * solution, winning, resuming per language, restart and help.
 */
package org.melrira.wordgamecollection.games.wordsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melrira.wordgamecollection.GameTestSupport;
import org.melrira.wordgamecollection.main.MainActivity;
import org.melrira.wordgamecollection.tools.activities.BaseActivity;
import org.melrira.wordgamecollection.tools.activities.HelpActivity;
import org.melrira.wordgamecollection.tools.matrix.WordRun;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Arrays;

import app.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WordSearchActivityTest {

    private static WordSearchActivity open(Intent intent) {
        WordSearchActivity activity = Robolectric.buildActivity(WordSearchActivity.class, intent).setup().get();
        GameTestSupport.waitForGame(activity);
        // A short idle lets work posted after setup run before the test reads views.
        idle(100);
        return activity;
    }

    private static WordSearchActivity start() {
        GameTestSupport.setLanguage("EN");
        return open(null);
    }

    private static void idle(long millis) {
        // Runs the main looper's queued tasks as its clock moves forward by millis.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The game as stored for the current language, or null when none is stored. */
    private static WordSearchModel saved() throws Exception {
        JSONObject json = BaseActivity.getSession().getAppDatabase().loadSavedGame(
                WordSearchActivity.class.getCanonicalName(), BaseActivity.getSession().getLanguage().getId());
        if (json == null) return null;
        WordSearchModel model = new WordSearchModel();
        model.readState(json);
        return model;
    }

    private static PlacedWord word(WordSearchModel model, String text) {
        for (PlacedWord w : model.getWords()) if (w.getText().equals(text)) return w;
        throw new AssertionError(text);
    }

    private static TextView listItem(WordSearchActivity activity, String text) {
        ViewGroup list = activity.findViewById(R.id.bottomLayout);
        for (int i = 0; i < list.getChildCount(); i++) {
            // List entries are TextViews whose text is the word.
            if (((TextView) list.getChildAt(i)).getText().toString().equals(text)) return (TextView) list.getChildAt(i);
        }
        throw new AssertionError(text);
    }

    /** Swipes over the diagram from cell to cell, as a finger does: not exactly straight. */
    private static void swipe(WordSearchActivity activity, int x1, int y1, int x2, int y2) {
        GestureOverlayView overlay = activity.findViewById(R.id.gestureOverlay);
        // The overlay is split into 8 cells over its width minus one pixel, and a cell's centre is
        // (x + .5) times the cell size: with a 721-pixel overlay each cell is 90 pixels and cell
        // (2,3) is touched at (225, 315).
        float cell = (overlay.getWidth() - 1) / 8f;
        float ax = (x1 + .5f) * cell, ay = (y1 + .5f) * cell, bx = (x2 + .5f) * cell, by = (y2 + .5f) * cell;
        long t = SystemClock.uptimeMillis();
        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, ax, ay, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 10 ms apart; the fifth is pushed 3 pixels off the line on both axes.
            float wobble = i == 5 ? 3 : 0;
            overlay.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE,
                    ax + (bx - ax) * i / 10 + wobble, ay + (by - ay) * i / 10 + wobble, 0));
        }
        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, bx, by, 0));
        // A second of idle lets the gesture's handling and any posted updates finish.
        idle(1000);
    }

    private static void swipe(WordSearchActivity activity, PlacedWord w, boolean backwards) {
        WordRun run = w.getPlacement();
        // The last letter lies length-1 steps from the start: start (1,2), step (1,1) and four
        // letters end at (4,5).
        int ex = run.getStartX() + (w.getText().length() - 1) * run.getDx();
        int ey = run.getStartY() + (w.getText().length() - 1) * run.getDy();
        if (backwards) swipe(activity, ex, ey, run.getStartX(), run.getStartY());
        else swipe(activity, run.getStartX(), run.getStartY(), ex, ey);
    }

    private static Bitmap render(WordSearchActivity activity) {
        View diagram = activity.findViewById(R.id.diagram);
        Bitmap bitmap = Bitmap.createBitmap(diagram.getWidth(), diagram.getHeight(), Bitmap.Config.ARGB_8888);
        diagram.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** A pixel on the word's line, in the first cell just before the grid line: no letter there. */
    private static int linePixel(Bitmap bitmap, PlacedWord w) {
        WordRun run = w.getPlacement();
        float cell = (bitmap.getWidth() - 1) / 8f;
        // Halfway between the first two cell centres lies their shared grid line, and six pixels
        // back along the step lands inside the first cell. With 90-pixel cells, start (2,3) and
        // step (1,0): x = 3 * 90 - 6 = 264, y = 3.5 * 90 = 315.
        return bitmap.getPixel((int) ((run.getStartX() + .5f + run.getDx() / 2f) * cell) - 6 * run.getDx(),
                (int) ((run.getStartY() + .5f + run.getDy() / 2f) * cell) - 6 * run.getDy());
    }

    private static int flashedPixels(WordSearchActivity activity) {
        Bitmap bitmap = render(activity);
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int accent = activity.getColor(R.color.accentColor);
        int count = 0;
        // Only pixels exactly in the accent colour count, so a highlight drawn with it shows as a
        // count above zero.
        for (int p : pixels) if (p == accent) count++;
        return count;
    }

    private static void assertEnded(WordSearchActivity activity) {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.solvedText).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.hintButton).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.newGameButton).getVisibility());
        // A finished game also disables the overlay, so no further swipe is taken.
        assertFalse(activity.findViewById(R.id.gestureOverlay).isEnabled());
    }

    @Test
    public void newGameFromMainScreenShowsGridAndWordList() throws Exception {
        GameTestSupport.setLanguage("EN");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        LinearLayout body = main.findViewById(R.id.screenLayout);
        for (int i = 0; i < body.getChildCount(); i++) {
            View entry = body.getChildAt(i);
            if (((TextView) entry.findViewById(R.id.title)).getText().toString().equals("Word Search")) entry.performClick();
        }
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WordSearchActivity.class.getName(), intent.getComponent().getClassName());
        WordSearchActivity activity = open(intent);

        WordSearchModel model = saved();
        // The saved letter grid is 8 rows of 8, indexed [y][x] as the word coordinates read it.
        assertEquals(8, model.getLetters().length);
        assertEquals(8, model.getLetters()[0].length);
        ViewGroup list = activity.findViewById(R.id.bottomLayout);
        assertTrue(model.getWords().length > 0);
        assertEquals(model.getWords().length, list.getChildCount());
        for (PlacedWord w : model.getWords()) {
            StringBuilder letters = new StringBuilder();
            // The letters under a word's coordinates spell the word.
            w.getCoordinates().forEach(c -> letters.append(model.getLetters()[c.getY()][c.getX()]));
            assertEquals(w.getText(), letters.toString());
            // No background on a list entry means the word is not yet found.
            assertNull(listItem(activity, w.getText()).getBackground());
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.diagram).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.solvedText).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.checkButton).getVisibility());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("simpleHelp"));
    }

    @Test
    public void swipeOverListedWordMarksAndLinesItElseNotAWord() throws Exception {
        WordSearchActivity activity = start();
        PlacedWord w = saved().getWords()[0];
        // The pixel is taken before the swipe so that the drawn line shows as a change.
        int before = linePixel(render(activity), w);
        // Swiping from the last letter to the first still finds the word.
        swipe(activity, w, true);
        assertTrue(word(saved(), w.getText()).isFound());
        assertNotNull(listItem(activity, w.getText()).getBackground());
        assertNotEquals(before, linePixel(render(activity), w));

        // (0,0) to (1,2) is no straight line, so nothing matches and the count of found words
        // stays at 1.
        swipe(activity, 0, 0, 1, 2);
        assertEquals(activity.getString(R.string.wordSearchNotAWord), GameTestSupport.snackbarText(activity));
        assertEquals(1, Arrays.stream(saved().getWords()).filter(PlacedWord::isFound).count());
    }

    @Test
    public void hintMarksOneWordFlashesItsCellsAndCountsDown() throws Exception {
        WordSearchActivity activity = start();
        Button hint = activity.findViewById(R.id.hintButton);
        // No accent pixels yet: nothing flashes before the hint.
        assertEquals(0, flashedPixels(activity));
        hint.performClick();
        PlacedWord[] found = Arrays.stream(saved().getWords()).filter(PlacedWord::isFound).toArray(PlacedWord[]::new);
        assertEquals(1, found.length);
        assertNotNull(listItem(activity, found[0].getText()).getBackground());
        assertTrue(flashedPixels(activity) > 0);
        assertFalse(hint.isEnabled());

        // After 2.5 s the flash is over and the button counts down from 15; 15 s more re-enable
        // it.
        idle(2500);
        assertEquals(0, flashedPixels(activity));
        assertEquals(activity.getString(R.string.hintCountdown, 15), hint.getText().toString());
        idle(15000);
        assertTrue(hint.isEnabled());
        assertEquals(activity.getString(R.string.hint), hint.getText().toString());
    }

    @Test
    public void newGameSolutionAndLastWordEndGamesReopenStartsAnother() throws Exception {
        WordSearchActivity activity = start();
        char[][] first = saved().getLetters();
        activity.findViewById(R.id.newGameButton).performClick();
        idle(100);
        // The new game is awaited like the first, with short idles around it for posted work.
        GameTestSupport.waitForGame(activity);
        idle(100);
        WordSearchModel second = saved();
        // The new game has other letters than the first.
        assertFalse(Arrays.deepEquals(first, second.getLetters()));

        Bitmap before = render(activity);
        activity.findViewById(R.id.showSolutionButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        Bitmap after = render(activity);
        // Every word's line pixel changes, so the solution draws all the lines.
        for (PlacedWord w : second.getWords()) assertNotEquals(w.getText(), linePixel(before, w), linePixel(after, w));
        assertEnded(activity);
        // An ended game is no longer stored.
        assertNull(saved());

        WordSearchActivity reopened = open(null);
        WordSearchModel third = saved();
        // Opening again with nothing stored starts a fresh game.
        assertFalse(Arrays.deepEquals(second.getLetters(), third.getLetters()));
        // Swiping every word ends the game the same way the solution does.
        for (PlacedWord w : third.getWords()) swipe(reopened, w, false);
        assertEnded(reopened);
        assertNull(saved());
    }

    @Test
    public void foundWordsResumePerLanguageRestartAndHelpPages() throws Exception {
        WordSearchActivity activity = start();
        PlacedWord w = saved().getWords()[0];
        swipe(activity, w, false);

        WordSearchActivity resumed = open(null);
        assertNotNull(listItem(resumed, w.getText()).getBackground());
        assertTrue(word(saved(), w.getText()).isFound());
        GameTestSupport.setLanguage("DE");
        open(null);
        // German keeps its own game, with no found words.
        assertEquals(0, Arrays.stream(saved().getWords()).filter(PlacedWord::isFound).count());
        GameTestSupport.setLanguage("EN");
        // The English save still has the word found after the German game was opened.
        assertTrue(word(saved(), w.getText()).isFound());

        shadowOf(resumed).clickMenuItem(R.id.menuRestart);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        // Restart clears the found mark both in the list and in the save.
        assertNull(listItem(resumed, w.getText()).getBackground());
        assertFalse(word(saved(), w.getText()).isFound());

        shadowOf(resumed).clickMenuItem(R.id.menuHelp);
        // The help activity is built from the intent the menu started.
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, shadowOf(resumed).getNextStartedActivity()).setup().get();
        LinearLayout pages = help.findViewById(R.id.menuLayout);
        assertEquals(3, pages.getChildCount());
        assertEquals(help.getString(R.string.wordSearchHelp2), ((TextView) pages.getChildAt(1).findViewById(R.id.helpText)).getText().toString());
        // Page 2 shows an image, page 3 none.
        assertEquals(View.VISIBLE, pages.getChildAt(1).findViewById(R.id.helpImage).getVisibility());
        assertEquals(View.GONE, pages.getChildAt(2).findViewById(R.id.helpImage).getVisibility());
    }
}
