/*
 * Robolectric tests of the main screen, checking its entries, language label, menu actions, dark
 * mode restart, saved-game markers, random-game rotation and promo link. Each test gets a
 * MainActivity that the field initialisers have already run through setup, so it is created,
 * started and resumed. A test then clicks views or menu items and checks the views, the shared
 * session from BaseActivity, or the intents the activity started. Robolectric does not run started
 * activities, so a test takes the next started intent from the shadow and builds the target
 * activity from it by hand. Where a result must flow back, the test returns it through
 * receiveResult.
 */
package org.melrira.wordgamecollection.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.ads.AdView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melrira.wordgamecollection.GameTestSupport;
import org.melrira.wordgamecollection.db.Language;
import org.melrira.wordgamecollection.games.wordsquare.WordSquareActivity;
import org.melrira.wordgamecollection.settings.LanguageSelector;
import org.melrira.wordgamecollection.tools.activities.BaseActivity;
import org.melrira.wordgamecollection.tools.activities.CreditsActivity;
import org.melrira.wordgamecollection.tools.activities.HelpActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import app.R;
import settings.AppSettings;
import util.ProgressStore;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * JUnit makes a new instance for every test method, so each test starts from its own freshly
     * set-up activity.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    private TextView languageLabel() {
        return activity.findViewById(R.id.secondScreenText);
    }

    /**
     * Reads the title of every child of the screen layout in child order, so an index in this list
     * is also the child index that the click tests use.
     */
    private java.util.List<String> entryTitles() {
        java.util.List<String> titles = new java.util.ArrayList<>();
        LinearLayout body = activity.findViewById(R.id.screenLayout);
        for (int i = 0; i < body.getChildCount(); i++) {
            // Assumes every child of the screen layout holds a TextView with the id title; a child
            // without one would make this line throw.
            titles.add(((TextView) body.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    private Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns, so each call yields the following
        // started intent, or null once none are left.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsEntriesLanguagePromptPromoAndBanner() {
        assertTrue(entryTitles().contains("Help"));
        assertTrue(entryTitles().contains("Random game"));
        // This text and the languageUnset colour are what the label shows while no language is
        // chosen.
        assertEquals("Select a language", languageLabel().getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.languageUnset), languageLabel().getCurrentTextColor());
        // The frame holds exactly one child, the promo view that promoClickOpensTheStore clicks.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.screenFrame)).getChildCount());
        ViewGroup ad = activity.findViewById(R.id.ad_layout);
        assertTrue(ad.getChildAt(0) instanceof AdView);
        // Pausing the activity must take the banner out of its layout.
        controller.pause();
        assertEquals(0, ad.getChildCount());
    }

    @Test
    public void launchesAreNotCountedAsGamesPlayed() {
        // The count starts at zero after launch; a separate AppSettings initialised afterwards
        // must read the increment back.
        assertEquals(0, BaseActivity.getSession().getGamesPlayed());
        BaseActivity.getSession().incrementGamesPlayed();
        AppSettings relaunched = new AppSettings();
        relaunched.init(activity);
        assertEquals(1, relaunched.getGamesPlayed());
    }

    @Test
    public void chooseLanguageFromIconSavesItAndLabelFollows() {
        activity.findViewById(R.id.screenImage).performClick();
        Intent intent = nextStarted();
        assertEquals(LanguageSelector.class.getName(), intent.getComponent().getClassName());
        LanguageSelector selector = Robolectric.buildActivity(LanguageSelector.class, intent).setup().get();
        Spinner spinner = selector.findViewById(R.id.formSpinner);
        Button save = selector.findViewById(R.id.secondFormButton);
        // Ten rows in the spinner; the loop below starts at 1 and casts only those rows to
        // Language. Save stays disabled until a language is picked.
        assertEquals(10, spinner.getCount());
        assertFalse(save.isEnabled());
        Language english = null;
        for (int i = 1; i < spinner.getCount(); i++) {
            if (((Language) spinner.getItemAtPosition(i)).getCode().equals("EN")) {
                spinner.setSelection(i);
                english = (Language) spinner.getItemAtPosition(i);
            }
        }
        // The spinner reports its selection through the main looper, so save becomes enabled only
        // after the looper is idled.
        ShadowLooper.idleMainLooper();
        assertTrue(save.isEnabled());
        save.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
        assertEquals(english, BaseActivity.getSession().getLanguage());
        // The selector's result is handed to the main activity by hand, because Robolectric does
        // not deliver it on its own.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        assertEquals("English(UK)", languageLabel().getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.languageSet), languageLabel().getCurrentTextColor());
    }

    @Test
    public void cancelInSelectorKeepsTheLanguage() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        shadowOf(activity).clickMenuItem(R.id.menuLanguage);
        LanguageSelector selector = Robolectric.buildActivity(LanguageSelector.class, nextStarted()).setup().get();
        selector.findViewById(R.id.firstFormButton).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(selector).getResultCode());
        // Cancel leaves the session language null, as it was at start.
        assertEquals(null, BaseActivity.getSession().getLanguage());
    }

    @Test
    public void helpFromMenuAndEntryShowsMainPages() {
        shadowOf(activity).clickMenuItem(R.id.menuHelp);
        Intent intent = nextStarted();
        assertEquals(HelpActivity.class.getName(), intent.getComponent().getClassName());
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        LinearLayout pages = help.findViewById(R.id.menuLayout);
        // The help screen lists five pages, and the first shows the mainHelp0 text.
        assertEquals(5, pages.getChildCount());
        assertEquals(activity.getString(R.string.mainHelp0), ((TextView) pages.getChildAt(0).findViewById(R.id.helpText)).getText().toString());
        ((LinearLayout) activity.findViewById(R.id.screenLayout)).getChildAt(entryTitles().indexOf("Help")).performClick();
        // The Help entry on the screen starts the same activity as the menu item.
        assertEquals(HelpActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void creditsOpensWithItsMenu() {
        shadowOf(activity).clickMenuItem(R.id.menuCredits);
        CreditsActivity credits = Robolectric.buildActivity(CreditsActivity.class, nextStarted()).setup().get();
        // Calls onCreateOptionsMenu directly with the shadow's menu and requires it to report that
        // a menu is shown.
        assertTrue(credits.onCreateOptionsMenu(shadowOf(credits).getOptionsMenu()));
        assertTrue(((TextView) credits.findViewById(R.id.buttonLabel)).getText().toString().contains("Credits"));
    }

    @Test
    public void aboutShowsTheVersion() {
        shadowOf(activity).clickMenuItem(R.id.menuAbout);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The about dialog's message must contain this version text.
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("7.6.195-free"));
    }

    @Test
    public void darkModeApplyStoresSetsAndRestarts() {
        shadowOf(activity).clickMenuItem(R.id.menuDarkMode);
        // The dark mode dialog is shown through a fragment transaction that runs only when the
        // main looper idles, so the lookup by tag must come after this.
        ShadowLooper.idleMainLooper();
        DialogFragment dlg = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dark_mode");
        assertNotNull(dlg);
        // Picking the first radio button and then the second button must store dark mode 1, turn
        // night mode on, and relaunch MainActivity with initDarkMode true while this instance
        // finishes.
        dlg.getDialog().findViewById(R.id.firstRadio).performClick();
        dlg.getDialog().findViewById(R.id.dialogSecondButton).performClick();
        assertEquals(1, BaseActivity.getSession().getDarkMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        Intent restart = nextStarted();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.getBooleanExtra("initDarkMode", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savedGamesAreMarkedOnTheirEntries() throws Exception {
        Language english = GameTestSupport.setLanguage("EN");
        // Stores a progress record for Word Square in English; the screen marks saved games only
        // after the pause and resume that follow.
        ProgressStore.storeProgress(BaseActivity.getSession().getAppDatabase(), WordSquareActivity.class.getCanonicalName(),
                english.getId(), new JSONObject(), true);
        controller.pause().resume();
        LinearLayout body = activity.findViewById(R.id.screenLayout);
        for (int i = 0; i < body.getChildCount(); i++) {
            boolean wordSquare = entryTitles().get(i).equals("Word Square");
            // The saved marker must be visible on the Word Square entry and hidden on every other
            // entry.
            assertEquals(wordSquare, body.getChildAt(i).findViewById(R.id.saved).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void randomEntryStartsARotationGame() {
        GameTestSupport.setLanguage("EN");
        ((LinearLayout) activity.findViewById(R.id.screenLayout)).getChildAt(entryTitles().indexOf("Random game")).performClick();
        Intent game = nextStarted();
        assertTrue(game.getBooleanExtra("random", false));
        // The chosen game is not fixed, so the test checks only the random extra and the games
        // package prefix.
        assertTrue(game.getComponent().getClassName().startsWith("org.melrira.wordgamecollection.games."));
    }

    @Test
    public void mainMenuInARandomGameShowsTheMainScreenAndLeavesTheRotation() {
        Language english = GameTestSupport.setLanguage("EN");
        // Launches Word Square as part of the random rotation, using the intent that
        // launchFromRandom returns.
        Intent intent = GameTestSupport.launchFromRandom(activity, WordSquareActivity.class);
        WordSquareActivity game = Robolectric.buildActivity(WordSquareActivity.class, intent).setup().get();
        GameTestSupport.waitForGame(game);
        shadowOf(game).clickMenuItem(R.id.menuMainMenu);
        assertTrue(game.isFinishing());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // Passes the game's result code back with no data; after that no further activity may
        // start, so the rotation stops instead of opening another game.
        shadowOf(activity).receiveResult(intent, shadowOf(game).getResultCode(), null);
        assertNull(nextStarted());
        // Leaving through the main menu must still keep Word Square available for English.
        assertTrue(BaseActivity.getSession().getAppDatabase().isGameAvailable(WordSquareActivity.class.getCanonicalName(), english.getId()));
    }

    @Test
    public void promoClickOpensTheStore() {
        ((ViewGroup) activity.findViewById(R.id.screenFrame)).getChildAt(0).performClick();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent is a market details link.
        assertTrue(store.getData().toString().startsWith("market://details?id="));
    }
}
