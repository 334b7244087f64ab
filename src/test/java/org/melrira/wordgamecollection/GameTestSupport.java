/*
 * Helpers for the Robolectric game tests. They cover picking the session language by code, polling
 * a condition while draining the main looper, and pressing the main screen's Random menu and
 * feeding it a result with the shadow clock moved on. They also read a game activity's model by
 * reflection, find the snackbar text, and render a window to a PNG. Every helper works on whatever
 * activity or session the caller passes or has set up.
 */
package org.melrira.wordgamecollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.time.Duration;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.melrira.wordgamecollection.db.Language;
import org.melrira.wordgamecollection.main.MainActivity;
import org.melrira.wordgamecollection.tools.activities.BaseActivity;
import org.melrira.wordgamecollection.tools.activities.GameActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import app.R;

/** Helpers for the game tests: a language, waiting for the generator thread, a screenshot. */
public final class GameTestSupport {
    /**
     * Compares codes exactly, case included, against the session's language list, then makes the
     * match the session language. An unknown code throws IllegalArgumentException carrying that
     * code.
     */
    public static Language setLanguage(String code) {
        for (Language l : BaseActivity.getSession().getLanguages().getAll()) {
            if (l.getCode().equals(code)) {
                BaseActivity.getSession().setLanguage(RuntimeEnvironment.getApplication(), l);
                return l;
            }
        }
        throw new IllegalArgumentException(code);
    }

    /** Runs the main looper until the condition holds (the generator works on its own thread). */
    public static void waitFor(BooleanSupplier condition) {
        // Allows 20 seconds; once that passes, the assertTrue inside the loop fails the test. A
        // condition that already holds returns without idling at all.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                // The short sleep gives the worker thread time between looper drains; an interrupt
                // becomes a test failure.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Presses Random on the main screen, at most one pass of the rotation, until it starts the game. */
    public static Intent launchFromRandom(MainActivity main, Class<?> game) {
        Intent intent = null;
        // Up to five presses. The loop stops at the first started intent whose class name matches
        // the wanted game; when no press hits it, the assertEquals below fails on the last intent.
        for (int i = 0; i < 5 && (intent == null || !intent.getComponent().getClassName().equals(game.getName())); i++) {
            // Spaces the presses two seconds apart on the shadow clock, which SystemClock readings
            // inside the activity see.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
            shadowOf(main).clickMenuItem(R.id.menuRandom);
            intent = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(game.getName(), intent.getComponent().getClassName());
        // The started game must carry the boolean extra random as true; a missing extra reads as
        // false and fails.
        assertTrue(intent.getBooleanExtra("random", false));
        return intent;
    }

    /** The main screen receives the random game's result 102 and starts the next rotation game. */
    public static void assertNextRandomGameStarts(MainActivity main, Intent game) {
        // Moves the clock before handing the game's intent back with no data, so the result
        // arrives two seconds after any earlier tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        shadowOf(main).receiveResult(game, 102, null);
        assertTrue(shadowOf(main).getNextStartedActivity().getBooleanExtra("random", false));
    }

    /** Waits until the progress dialog that makes a new game has closed. */
    public static void waitForGame(FragmentActivity activity) {
        // Idling first runs work that is already posted, such as adding the dialog. Without it, a
        // dialog not yet added would let the wait end at once.
        ShadowLooper.idleMainLooper();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("update") == null);
    }

    /** The game's model (GameActivity keeps it in a protected field). */
    @SuppressWarnings("unchecked")
    public static <T> T model(GameActivity activity) {
        try {
            // getDeclaredField sees only fields declared by GameActivity itself, not by its
            // subclasses. The cast to T is unchecked, so a wrong T fails only where the caller
            // uses the value.
            Field field = GameActivity.class.getDeclaredField("model");
            field.setAccessible(true);
            return (T) field.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the snackbar the activity shows, or null. */
    public static String snackbarText(Activity activity) {
        // Looks up the Material library's snackbar_text id under the decor view, so any snackbar
        // shown in the window counts.
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /**
     * Forces the window to exactly 720 by 1280 pixels whatever the configured screen, draws it
     * into an ARGB bitmap of that size, and writes it as a lossless PNG that replaces file.
     */
    public static void screenshot(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bmp = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
