package org.melrira.wordgamecollection.tools.activities;

import app.dialogs.ProgressDialogFragment;
import game.GameModel;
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
     * Unlike GameActivity, this only shows the progress fragment. Setup waits until onGameDataReady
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
        updateFragment = ProgressDialogFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                    .add(updateFragment,"update").commit();
    }

    protected void onUpdateShown()
    {
        // Default Do Nothing
    }

    @Override
    public void onAborted() {

    }

    private ProgressDialogFragment updateFragment;


    @Override
    public void onGameDataReady(GameModel game) {
        // The delivered model replaces the current one before setup. It is then stored with clean
        // set to true.
        model = game;
        reloadGame();
        updateFragment=null;
    }

}
