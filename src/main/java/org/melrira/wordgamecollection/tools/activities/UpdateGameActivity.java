package org.melrira.wordgamecollection.tools.activities;

import app.dialogs.ProgressDialogFragment;
import games.GameModel;
import listeners.GameListener;

public abstract class UpdateGameActivity extends GameActivity implements GameListener {

    private void reloadGame()
    {
        onBeforeGameStart();
        setupGame();
        saveGameState(true);
        onGameStarted();
    }
    /**
     * Unlike GameActivity, this only shows the progress fragment. Setup waits until onGameLoaded
     * delivers a model.
     */
    @Override
    protected void restartGame() {
        clearSaved();
        showUpdateFragment();
    }

    @Override
    protected void showUpdateFragment() {
        onUpdateShown();
        mFragment = ProgressDialogFragment.newInstance();
        F().l()
                    .d(mFragment,"update").g();
    }

    protected void onUpdateShown()
    {
        // Default Do Nothing
    }

    @Override
    public void onGameAborted() {

    }

    private ProgressDialogFragment mFragment;


    @Override
    public void onGameLoaded(GameModel game) {
        // The delivered model replaces the current one before setup. It is then stored with clean
        // set to true.
        model = game;
        reloadGame();
        mFragment=null;
    }

}
