/*
 * Main screen that lists the games, launches them and runs a random rotation through a fixed set
 * of games. onCreate registers the result launcher and checks the application instance.
 * setupGameList then attaches each entry's view and routes its actions to onGameAction, which
 * launches a game, advances the rotation or opens help. launchGame needs a chosen language;
 * without one it parks the entry in pendingGame and opens the language selector, and startGame
 * relaunches it later. onResume refreshes the language caption, enables each entry whose game id
 * the database lists for the current language, and shows one randomly picked ad provider.
 */
package org.melrira.wordgamecollection.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import app.binding.ConstraintScreenBinding;
import game.ConfigBase;
import config.GameEntry;
import config.GameRotation;
import crossword.CrosswordGameInfo;
import crypto.CryptoGameInfo;
import hooks.HelpOpener;
import memory.MemoryGameInfo;
import org.melrira.wordgamecollection.db.Language;
import org.melrira.wordgamecollection.games.placewords.PlaceWordsGameInfo;
import org.melrira.wordgamecollection.games.wordsearch.WordSearchGameInfo;
import org.melrira.wordgamecollection.games.wordsquare.WordSquareDescriptor;
import org.melrira.wordgamecollection.tools.activities.BaseActivity;
import org.melrira.wordgamecollection.tools.activities.CreditsActivity;
import random.RandomGameInfo;
import res.ColorRes;
import res.IdResources;
import res.StringRes;
import res.MenuRes;
import settings.ThemeDialogFragment;
import slider.SliderGameInfo;
import sliding.SlidingGameInfo;
import ui.Dialogs;
import ui.ListItem;
import util.ClickGuard;
import app.wordgame.AdProviders;
import app.wordgame.Analytics;
import app.wordgame.BannerAdManager;
import app.wordgame.CrashLog;
import wordmess.WordMessGameInfo;

import java.util.Arrays;
import java.util.Set;

/**
 * Hauptaktivität mit der Liste der Spiele.
 *
 * <p>Jeder GameEntry managed sein eigenes View und seinen Button-State.
 * MainActivity koordiniert Zugänglichkeits-Update und Layout.</p>
 */
public class MainActivity extends BaseActivity {

    /** Reihenfolge wie im Layout. */
    private final GameEntry[] mainGames =
            new GameEntry[] {
                new PlaceWordsGameInfo(),
                new WordSearchGameInfo(),
                new CrosswordGameInfo(),
                new WordMessGameInfo(),
                new WordSquareDescriptor(),
                new HelpEntry(4),
                new SlidingGameInfo(),
                new SliderGameInfo(),
                new RandomGameInfo(),
                new MemoryGameInfo(),
                new CryptoGameInfo(),
                new ExtraEntry(3),
            };

    /**
     * Games the rotation cycles through, in this order. prepareRotation gives GameRotation a new
     * copy of this array each round, so changes to that array's order never reach this one.
     */
    private final GameEntry[] rotationSource =
            new GameEntry[] {
                new SlidingGameInfo(),
                new RandomGameInfo(),
                new CryptoGameInfo(),
                new MemoryGameInfo(),
                new WordSquareDescriptor(),
            };

    /**
     * Checked in launchGame; while it reports blocked, the launch is dropped after the first log
     * line.
     */
    private final ClickGuard clickGuard = new ClickGuard();

    /**
     * Set in onCreate; launchGame skips the intent while it is still null.
     */
    private ActivityResultLauncher<Intent> gameLauncher;
    /**
     * Created in onCreate before the application check; onResume picks one of its providers on
     * every resume.
     */
    private AdProviders adBanners;
    /**
     * Current rotation round, null until the first random start; rotationIndex is the position of
     * the next entry to launch in it.
     */
    private GameEntry[] rotationGames;
    /**
     * Entry the user tried to start with no language set. startGame launches it once a language
     * exists, and the language menu item clears it.
     */
    private GameEntry pendingGame;
    private int rotationIndex;

    /** Initialisiert alle Einträge. */
    private void initAllGames() {
        // Runs from the post in setupGameList, after every entry has been attached.
        for (GameEntry g : mainGames) g.init();
    }

    // ── Game-Liste aufbauen ───────────────────────────────────────────────────

    private void onExitConfirmed(DialogInterface dialog, int which) { finishAffinity(); }

    /**
     * Entries are attached into body in mainGames order. The init pass is posted to the root view,
     * so it runs after this call returns and after attach has added all views.
     */
    private void setupGameList() {
        LinearLayout body = ((ConstraintScreenBinding) binding).body;
        LayoutInflater inflater = getLayoutInflater();

        for (GameEntry game : mainGames) {
            game.attach(inflater, body);
            // Every entry reports to the same handler and passes itself, so action 1 knows which
            // game to launch.
            game.setActionListener((action, g) -> MainActivity.this.onGameAction(action, g));
        }

        // Einträge initialisieren, sobald die View-Hierarchie steht.
        ((ConstraintScreenBinding) binding).getRoot().post(this::initAllGames);
    }

    // ── Einheitlicher Action-Handler ──────────────────────────────────────────

    private void onGameAction(int action, GameEntry source) {
        // Action 1 launches the reporting entry directly (random=false). Action 3, used by
        // ExtraEntry, starts the next rotation game. Action 4, used by HelpEntry, opens help.
        // Other values do nothing.
        switch (action) {
            case 1:
                if (source != null) launchGame(source, false);
                break;
            case 3:
                startNextRotationGame();
                break;
            case 4:
                HelpOpener.open(this);
                break;
        }
    }

    private void showDarkModeDialog() {
        ThemeDialogFragment dlg = ThemeDialogFragment.newInstance();
        // The fragment is added without a container view, under the tag dark_mode.
        getSupportFragmentManager().beginTransaction().add(dlg, "dark_mode").commit();
    }

    private void startNextRotationGame() {
        Analytics.logRandom();
        // Refills when no round exists yet or the last entry was used. With five source games,
        // calls one to five launch indexes 0 to 4, and the sixth call rebuilds the round and
        // starts again at 0.
        if (rotationGames == null || rotationIndex >= rotationGames.length) {
            prepareRotation();
            rotationIndex = 0;
        }
        // Post-increment: launches the entry at the current index and moves the index on, even if
        // launchGame then returns early.
        GameEntry next = rotationGames[rotationIndex++];
        launchGame(next, true);
    }

    // ── Language label ────────────────────────────────────────────────────────

    private void updateLanguageLabel() {
        Language lang = getSession().getLanguage();

        TextView caption = ((ConstraintScreenBinding) binding).caption;
        int color;
        // The caption shows the language name in the set color, or a prompt in the unset color
        // when no language is chosen.
        if (lang != null) {
            color = ContextCompat.getColor(this, ColorRes.languageSet);
            caption.setText(lang.getDisplayName());
        } else {
            // Keine Sprache gewählt
            caption.setText(StringRes.selectLanguagePrompt);
            color = ContextCompat.getColor(this, ColorRes.languageUnset);
        }
        caption.setTextColor(color);
    }

    // ── Credits ───────────────────────────────────────────────────────────────

    private void openCredits() {
        Intent it = new Intent(this, CreditsActivity.class);
        startActivity(it);
    }

    private void showAbout() {
        // The about message gets the version text as its format argument; the OK button has no
        // listener.
        Dialogs.showMessageWithButton(
                this,
                StringRes.aboutTitle,
                getString(StringRes.aboutMessage, "7.6.195-free"),
                StringRes.buttonOk,
                null);
    }

    // ── Launch ────────────────────────────────────────────────────────────────

    private void launchGame(GameEntry game, boolean random) {
        // The title is resolved and logged before the click guard check, so blocked clicks still
        // leave a log line.
        String title = getString(game.getDescriptionRes());
        CrashLog.logMessage("start game " + title);
        if (clickGuard.isBlocked()) return;

        Language lang = getSession().getLanguage();
        // Without a language, the entry is parked in pendingGame and the selector is opened with
        // the random flag passed on. startGame picks the entry up after a language is set.
        if (lang == null) {
            CrashLog.logMessage("Language/db is null " + title);
            pendingGame = game;
            startLanguageSelector(true, random);
            return;
        }
        Class cls = game.getActivityClass();
        // Entries without an activity class, such as HelpEntry and ExtraEntry, start nothing here.
        if (cls != null) {
            CrashLog.logMessage("Start intent " + title);
            Intent it = new Intent(this, cls);
            // True only when the start came from startNextRotationGame or a parked rotation start;
            // false for a direct pick from the list.
            it.putExtra("random", random);
            if (gameLauncher != null) gameLauncher.launch(it);
        }
    }

    private void onGameResult(ActivityResult result) {
        // Result code 102 from a finished game starts the next rotation game at once; any other
        // result returns to the list.
        if (result.getResultCode() == 102) startNextRotationGame();
    }

    private void prepareRotation() {
        // A copy of the source array, so each round begins from the same order.
        rotationGames = Arrays.copyOf(rotationSource, rotationSource.length);
        GameRotation.setGames(rotationGames);
    }

    // ── MainActivity menu ─────────────────────────────────────────────────────

    @Override
    protected void addMenuItems(Menu menu) {
        super.addMenuItems(menu);
        BannerAdManager.isAdDisabled();
    }

    @Override
    protected void startGame(boolean random) {
        CrashLog.logMessage("Random start in before Run");
        if (getSession().getLanguage() == null) {
            Analytics.logSetLanguageFailed("Words db not set");
        } else if (pendingGame != null) {
            GameEntry g = pendingGame;
            pendingGame = null;
            CrashLog.logMessage("Start activity");
            launchGame(g, random);
        }
    }

    // ── Abstract impls ────────────────────────────────────────────────────────

    @Override
    protected ConfigBase getHelpConfig() {
        return new MainConfig();
    }

    @Override
    protected int getMenuResId() {
        return MenuRes.mainMenu;
    }

    @Override
    protected void onLanguageChosen() {
        // Refreshes only the caption; entry availability is refreshed in onResume.
        updateLanguageLabel();
    }

    public void onClickLanguageButton(View v) {
        showLanguageSelector();
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent it = getIntent();
        WGCApplication app = WGCApplication.getInstance();
        // Dark mode is applied here only when the launching intent sets initDarkMode and the
        // application instance exists.
        if (it.getBooleanExtra("initDarkMode", false) && app != null)
            app.applyDarkModePreference();

        adBanners = new AdProviders(this);

        // Registered in onCreate, before the activity starts, as the Activity Result API requires;
        // every result goes to onGameResult.
        gameLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                r -> onGameResult(r));

        // With no application instance, an error dialog is shown whose button calls
        // finishAffinity. The game list and click listeners are then never set up.
        if (app == null) {
            CrashLog.logMessage("Wrong application returned");
            Dialogs.showDialogOnDismiss(
                    this,
                    StringRes.errorTitle,
                    getString(StringRes.errorMessage),
                    StringRes.buttonOk,
                    (dialog, which) -> MainActivity.this.onExitConfirmed(dialog, which),
                    true);
            return;
        }
        app.onActivityCreated(this);

        setupGameList();

        // Sprachbutton und Label: Tipp öffnet Sprachauswahl
        ((ConstraintScreenBinding) binding).icon.setOnClickListener(this::onClickLanguageButton);
        ((ConstraintScreenBinding) binding).caption.setOnClickListener(this::onClickLanguageButton);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == IdResources.menuLanguage) {
            // Opening the selector from the menu drops any parked game, so choosing a language
            // there does not launch it.
            pendingGame = null;
            showLanguageSelector();
            return true;
        }
        if (id == IdResources.menuCredits) {
            openCredits();
            return true;
        }
        if (id == IdResources.menuRandom) {
            startNextRotationGame();
            return true;
        }
        if (id == IdResources.menuAbout) {
            showAbout();
            return true;
        }
        if (id == IdResources.menuDarkMode) {
            showDarkModeDialog();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateLanguageLabel();

        // Verfügbarkeit der Spiele für die aktuelle Sprache aktualisieren
        Language lang = getSession().getLanguage();
        // enabled is null when no language is set, which makes every entry that has a game id
        // unavailable.
        Set<String> enabled = lang != null
                ? getSession().getAppDatabase().getGameIds(lang.getId())
                : null;

        for (GameEntry g : mainGames) {
            String gameId = g.getGameId();
            // Entries without a game id, such as HelpEntry and ExtraEntry, keep their current
            // state.
            if (gameId == null) continue;
            g.setAvailable(this, enabled != null && enabled.contains(gameId));
        }
        ((ConstraintScreenBinding) binding).frame.removeAllViews();
        if (adBanners != null) {
            int n = adBanners.adProviders.length;
            // One provider is chosen at random per resume. If it is disabled, the frame stays
            // empty until the next resume.
            int slot = getSession().nextRandom(n);
            ListItem p = adBanners.adProviders[slot];
            if (p.isEnabled()) p.inflate(getLayoutInflater(), ((ConstraintScreenBinding) binding).frame);
        }
    }

    @Override
    protected ConstraintScreenBinding inflateBinding(LayoutInflater inflater) {
        return ConstraintScreenBinding.inflate(inflater);
    }
}
