package org.melrira.wordgamecollection.tools.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ActionMode;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import app.binding.SpinnerLayout;
import app.dialogs.HelpDialogFragment;
import errors.GameException;
import game.GameModel;
import listeners.OptionSelectListener;
import org.melrira.wordgamecollection.db.Language;
import org.melrira.wordgamecollection.db.SavedGamesDb;
import org.melrira.wordgamecollection.db.WordDbException;
import org.json.JSONException;
import org.json.JSONObject;
import res.IdResources;
import res.StringRes;
import settings.ChoiceDialogFragment;
import app.wordgame.Analytics;
import app.wordgame.CrashLog;
import app.wordgame.PerformanceTraces;
import ui.Dialogs;
import util.ProgressStore;

/** base class for all games, contains only common stuff to minimize
 * dependencies.
 *
 */
public abstract class GameActivity extends BaseActivity implements OptionSelectListener {
    protected GameModel model;
    // remaining hint countdown in seconds
    private int hintDelay;
    /**
     * Hints used in the current game. It is sent with the finish event and reset after that. On
     * load it is read from "numHints", or set to 0 when the key is absent.
     */
    private int numHints;
    protected Button hintButton;
    /**
     * True once the game has finished, so closing or going back skips saveGame. restartGame,
     * clearSaved, a confirmed restart and a loaded game set it back to false.
     */
    private boolean saved;
    /**
     * True from onCreate or onRestart until onStop. Progress is written to or cleared from the
     * store only while it is set.
     */
    private boolean active;
    private boolean randomMode;

    /**
     * Counts down once per second until hintDelay reaches 1, then re-enables the button. From 16
     * the button shows 15 down to 1 and resets on the following tick.
     */
    private void tickHintTimer()
    {
        if ( hintButton != null)
        {
            if ( hintDelay <= 1)
            {
                resetHints();
            }
            else {
                hintDelay--;
                hintButton.setText( getString( StringRes.hintCountdown,hintDelay) );
                hintButton.postDelayed(this::tickHintTimer, 1000);
            }
        }
    }

    /**
     * Removes stored progress for this game and language when a game finishes, and only while
     * active.
     */
    private void clearProgress() {

        if (active) {
            final Language lang = getSession().getLanguage();
            if (lang != null)
                ProgressStore.clearProgress(getSession().getAppDatabase(),getGameId(), lang.getId());
        }
    }

    /**
     * Subclass fields go in first, then the model writes into the same object, so keys must not
     * collide.
     */
    private void putStateJson( final  JSONObject json ) throws JSONException {
        onSaveState(json);
        model.writeState(json);
    }

    private void onSolutionConfirmed(DialogInterface dialog, int which) {
        revealSolution();
    }

    /**
     * The load trace is stopped in finally even if loading throws.
     */
    private JSONObject readSavedState() {
        try {
            PerformanceTraces.startLoadGameTrace(getGameId());
            SavedGamesDb sgdb = getSession().getAppDatabase();
            final Language lang = getSession().getLanguage();
            return (lang != null) ? sgdb.loadSavedGame(getGameId(), lang.getId()) : null;
        }
        finally {
            PerformanceTraces.stopLoadGameTrace();
        }
    }

    /**
     * A positive saved delay disables hintButton, so the subclass must have assigned it before
     * loading, e.g. in onAfterInflate. tickHintTimer then resumes or resets the countdown.
     */
    private void restoreHints(JSONObject json) throws JSONException
    {
        if (json.has("hintDelay")) {
            hintDelay = json.getInt("hintDelay");
            if (hintDelay > 0) {
                hintButton.setEnabled(false);
            }
            tickHintTimer();
        }
        if ( json.has("numHints") )
        {
            numHints = json.getInt("numHints");
        }
        else
        {
            numHints = 0;
        }
    }
    /**
     * Returns false when nothing is saved or parsing fails, and the caller then starts a new game.
     * numLoads counts this load too: a stored 2 becomes 3.
     */
    private boolean loadGame() {
        final JSONObject json = readSavedState();
        if (json != null) {
            try {
                restoreHints(json);
                model = createModel();
                model.readState(json);
                onLoadState(json);
                int numLoads = 1;
                if ( json.has("numLoads"))
                {
                    numLoads+= json.getInt("numLoads");
                }
                model.setNumLoads(numLoads);
                Analytics.logGameLoaded(getGameId());
                return true;
            } catch (JSONException | GameException | WordDbException e) {
                CrashLog.logError("game", getGameId(), e);
                return false;
            }
        } else {
            return false;
        }
    }


    /**
     * Returns 0 on success, 1 when there is no language or reading fails, and 2 when no original
     * game is stored.
     */
    private int restoreSavedGame() {
        SavedGamesDb sgdb = getSession().getAppDatabase();
        final Language lang = getSession().getLanguage();
        JSONObject json = null;
        if (lang != null) {
            json = sgdb.loadOriginalGame(getGameId(), lang.getId());
            if (json != null) {
                try {
                    final GameModel newModel = createModel();
                    newModel.readState(json);
                    onLoadState(json);
                    // The model is assigned only after readState and onLoadState succeed, so a
                    // failure leaves the running model in place.
                    model = newModel;
                    return 0;
                } catch (JSONException | GameException | WordDbException e) {
                    CrashLog.logError("game", getGameId(), e);
                    return 1;
                }
            }
            else
            {
                return 2;
            }
        } else {
            return 1;
        }
    }


     private void showRestartDialog() {
         Dialogs.showAlert(this, StringRes.restartTitle,
                getString(StringRes.restartQuestion),this::onRestartConfirmed);
    }

    private void onRestartConfirmed(DialogInterface dialog, int which) {
        int id = restoreSavedGame();
        // Cases follow the return codes of restoreSavedGame.
        switch (id) {
            case 0:
            {
                saved = false;
                Analytics.logRestart();
                onBeforeGameStart();
                resetHints();
                onGameReady();
                // Saves the restored original as the current state right away.
                saveGameState(false);
                break;
            }
            case 1:
                Dialogs.showMessage(this,StringRes.restartTitle,
                        StringRes.restartFailed,StringRes.dismissButton,null);
                break;
            case 2:
                Dialogs.showMessage(this,StringRes.restartTitle,
                        StringRes.noOriginalGame,StringRes.dismissButton,null);
                break;
        }
    }

    private void showDifficultyDialog(int levelNamesId) {
        final ChoiceDialogFragment dialog = ChoiceDialogFragment.newInstance(levelNamesId , getDifficulty());
        getSupportFragmentManager().beginTransaction()
                .add(dialog, "difficulty").commit();
    }

    /**
     * Only lowers the font scale. A user scale of 1.3 capped at 1.1 with density 2.0 gives
     * scaledDensity 2.2.
     */
    private void applyFontScale(float scale) {
        Configuration configuration = getResources().getConfiguration();
        if (configuration.fontScale > scale) {
            configuration.fontScale = scale;
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            getBaseContext().getResources().updateConfiguration(configuration, metrics);
        }
    }

    private void onHintCooldownEnd()
    {
        onHintReset();
        tickHintTimer();
    }

    protected void restartGame() {
        saved = false;
        showUpdateFragment();
        onBeforeGameStart();
        setupGame();
        onGameStarted();
    }

    protected void onGameReady() {
        // create a game
        setupGame();
    }

    protected void showSimpleHelp(int helpID) {
        showHelpOnce(-1, helpID);
    }
    protected void showHelpOnce(int titleID, int helpID) {
        // Shown at most once per class name, and marked as shown before display. A title of -1
        // shows the text alone.
        if ( getSession().shouldShowHelp(getLocalClassName()) ) {
            getSession().markHelpShown(getLocalClassName());
            getSupportFragmentManager().beginTransaction().add(HelpDialogFragment.newInstance(getString(helpID),titleID),"simpleHelp").commit();
        }
    }

    protected void finishGame(boolean success) {
        getSession().incrementGamesPlayed();
        saved = true;
        final Configuration configuration = getResources()
                .getConfiguration();
        // Tests the night bit of uiMode.
        final boolean darkMode = (configuration.uiMode & Configuration.UI_MODE_NIGHT_YES) > 0;
        final boolean portrait = configuration.orientation == Configuration.ORIENTATION_PORTRAIT;

        Analytics.logGameFinished(this,numHints,getDifficulty(),
                success,model.getNumLoads(),randomMode,darkMode,portrait,
                getSession().getGamesPlayed());
        // numHints is cleared only after it has been logged.
        resetHints();
        clearProgress();
        numHints = 0;
    }
    protected void onHintReset() {
        // default do nothing
    }


    protected int getDifficulty() {
        return -1;
    }
    protected int getLevelNamesId() { return -1; }

    protected int getSolutionMessageId() {
        return StringRes.solutionQuestion;
    }

    protected void onBeforeGameStart() {
        // Dummy
    }

    protected abstract void setupGame();

    /***
     * creates the game model
     * @throws WordDbException - when database could not be opened or written
     * @return the game model, subclass from GameModel
     * */
    protected abstract GameModel createModel()
            throws  WordDbException;

    /**
     * A delay from instance state is used only when the saved language id and class name match the
     * current ones. Otherwise the delay from the stored game stands.
     */
    protected void restoreOrStart(Bundle savedInstanceState) {
        if (loadGame()) {
            saved = false;
            onBeforeGameStart();
            if (savedInstanceState != null && savedInstanceState.containsKey("language") && savedInstanceState.containsKey("GameName")) {
                int iBundleLanguage = savedInstanceState.getInt("language");
                String strName = savedInstanceState.getString("GameName");
                String className = getClass().getCanonicalName();
                final Language language = getSession().getLanguage();
                if ((language != null) && (className != null) && (iBundleLanguage == language.getId()) && (className.equals(strName))) {
                    if (savedInstanceState.containsKey("hintDelay")) {
                        hintDelay = savedInstanceState.getInt("hintDelay");
                        if (hintDelay >= 0 && hintButton!=null) {
                            hintButton.setEnabled(false);
                            tickHintTimer();
                        }
                    }
                }
            }
            onGameReady();
        } else {
            startNewGame();
        }

    }
    /* shows the solution
     */
    protected abstract void revealSolution();
    /**
     * shows the update fragment ( if there is any )
     */
    protected abstract void showUpdateFragment();

    protected boolean isRandomGame() {
        return randomMode;
    }

    protected void startNewGame() {
        restartGame();
    }

    protected void showNoSolutionDialog() {
        Dialogs.showMessage(this, StringRes.hint,
                StringRes.noSolutionMessage,StringRes.noSolutionButton,null);
    }
    protected void showSolutionDialog(DialogInterface.OnClickListener listener) {
        Dialogs.showAlert(this, StringRes.solutionTitle,
                getString(getSolutionMessageId())
                , listener);
    }

    protected void returnToMenu() {
        setResult(102);
        finish();
    }

    @Override
    protected void closeActivity() {
        // Nothing is saved after a finished game, or when no model exists yet.
        if ( !saved && (model!=null) ) {
            saveGame();
        }
        super.closeActivity();
    }

    protected void onLoadState(JSONObject json) throws JSONException {
        // default do nothing, subclass should override if needed
    }

    void clearSaved() {
        saved = false;
    }

    @Override
    public void onOptionSelected(int option) {
        // Order matters: level, then onLevelSelected, then a new game with the new level.
        onLevelChanged(option);
        onLevelSelected(option);
        startNewGame();
    }

    protected void resetHints() {
        hintDelay=0;
        if (hintButton != null) {
            hintButton.setEnabled(true);
            hintButton.setText(StringRes.hint);
        }
    }

    /**
     *
     * @return - the gameID used in preferences
     */
    @Override
    String getGameId() {
        // getCanonicalName is null for anonymous and local classes, so getName is used instead.
        // The id keys both stored games and analytics.
        final String cName = this.getClass().getCanonicalName();
        return (cName == null) ? getClass().getName() : cName;
    }
    protected void saveGame() {
        saveGameState(false);
    }

    protected void saveGameState(boolean clean) {
        try {
            if (model != null) {
                final JSONObject jobj = new JSONObject();
                if (hintDelay > 0) {
                    jobj.put("hintDelay", hintDelay);
                }
                jobj.put("numLoads", model.getNumLoads());
                jobj.put("numHints", numHints);
                putStateJson(jobj);
                // jobj always holds numLoads here, so whether anything is stored depends on active
                // and the language.
                if (jobj.length() > 0 && active) {
                    final Language lang = getSession()
                            .getLanguage();
                    if (lang != null) {
                        ProgressStore.storeProgress(getSession()
                                        .getAppDatabase(), getGameId(), lang.getId(),
                                jobj, clean);
                    }
                }
            }
        }catch( JSONException exc )
        {
            CrashLog.logError("game",getGameId(),exc);
        }
    }
    /***
     * called when the level changes
     */
    protected void onLevelChanged(int newLevel) {
        // override if you need this, all values are zero based
    }

    protected void populateSpinner( SpinnerLayout spinner,int textList) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(textList));
        spinner.levelSpinner.setAdapter(adapter);
    }
    /**
     * called after an option was selected, letting a DerivedActivity decide what to do
     * next
     */
    protected void onLevelSelected(int level) {

    }

    /**
     * this method is called by the super.onActivityForResult
     */
    @Override
    protected void onLanguageChosen() {
        resetHints();
        restoreOrStart(null);
    }

    protected void startHintCooldown() {
        numHints++;
        // Gives a 2-second wait before the countdown starts, then 15 one-second ticks. The button
        // is enabled again about 17 seconds after the press. hintButton must be set.
        hintDelay = 16;
        hintButton.setEnabled(false);
        hintButton.postDelayed(this::onHintCooldownEnd, 2000);
        Analytics.logHintPushed();
    }

    /**
     * Default BASE version works OK
     */
    @Override
    public void onBackPressed() {
        if ( !saved && model!=null) {
            saveGame();
        }
        super.onBackPressed();
    }

    /**
     * limits the font scale, then loads the saved game or starts a new one
     * @param savedInstanceState - bundle containing state, could be null
     */
    @CallSuper
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        // Runs before super.onCreate so inflation already uses the capped font scale.
        applyFontScale(1.1F);
        super.onCreate(savedInstanceState);
        active = true;
        final Intent gIntent= getIntent();
        randomMode = gIntent.getBooleanExtra("random",false);
        restoreOrStart(savedInstanceState);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return null;
    }

    @Nullable
    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == IdResources.menuMainMenu) {
            closeActivity();
            return false;
        }
        else if (id == IdResources.menuDifficulty) {
            showDifficultyDialog(getLevelNamesId());
            return false;
        } else if (id == IdResources.menuRestart) {
            showRestartDialog();
            return false;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Default BASE version works OK
     */
    @Override
    protected void onStop() {
        // Cleared first, so saveGameState stores nothing from here until onRestart. A pause that
        // is not followed by a stop leaves it set.
        active = false;
        super.onStop();
    }

    /**
     * when restarting, game activiy should be active, so we set active to true
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        active = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Language language = getSession().getLanguage();
        if (language != null) {
            // These keys are the ones restoreOrStart checks. They are written only when a language
            // is selected.
            outState.putInt("hintDelay", hintDelay);
            outState.putInt("language", language.getId());
            outState.putString("GameName", getClass().getCanonicalName());
        }
    }
    public void onShowSolution(View v)
    {
        showSolutionDialog(this::onSolutionConfirmed);

    }
    protected void onSaveState(JSONObject json) throws JSONException {
    }

    /**
     * shoots the onGameStarted event, letting a DerivedActivity decide what to do
     * next
     */
    protected void onGameStarted() {
        // do nothing, just a hinge
    }

    /**
     * shoots the onGameCompleted event after a won game, letting a DerivedActivity decide what
     * to do next
     */
    protected void onGameCompleted() {
        // do nothing, just a hinge
    }
}
