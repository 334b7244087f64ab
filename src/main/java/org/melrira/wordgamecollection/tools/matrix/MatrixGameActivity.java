/*
 * Base activity for grid games: it routes the grid view's cell events to abstract tap and
 * long-press handlers, and starts a new game in two phases. startNewGame lets the subclass
 * prepare, sizes the square grid, switches the visibility group to state 2 and adds a progress
 * dialog fragment. Later onGameDataReady receives the finished model, stores it, hands it to the
 * view, restarts, switches back to state 1 and saves the state. onAfterInflate must run before
 * either phase, because it creates the visibility group and finds the grid view.
 */
package org.melrira.wordgamecollection.tools.matrix;

import android.view.View;

import app.binding.GameButtonsBinding;
import app.dialogs.ProgressDialogFragment;
import game.Coordinate;
import game.GameModel;
import game.Position;
import listeners.GameListener;
import res.IdResources;
import org.melrira.wordgamecollection.tools.activities.GameActivity;
import ui.VisibilityGroup;

public abstract class MatrixGameActivity extends GameActivity implements MatrixActionListener, GameListener {
    protected MatrixView matrixView;
    private VisibilityGroup stateManager;
    private ProgressDialogFragment updateFragment;

    /**
     * Called only from onGameDataReady, after the model field already holds the new game.
     */
    private void startGame(GameModel game) {
        this.matrixView.setModel(game);
        restartGame();
        this.stateManager.showOnly(1);
        saveGameState(true);
    }

    protected abstract int getGridSize();

    protected abstract void onCellLongPressed(Position position);

    protected abstract void onCellTapped(Position position);

    protected abstract void prepareGame();

    @Override
    protected final void startNewGame() {
        prepareGame();
        int size = getGridSize();
        this.matrixView.setSize(size, size);
        this.stateManager.showOnly(2);
        this.updateFragment = ProgressDialogFragment.newInstance();
        this.getSupportFragmentManager().beginTransaction().add(this.updateFragment, "update").commit();
    }

    @Override
    public void onAborted() {
    }

    @Override
    public final void onGameDataReady(GameModel game) {
        this.model = game;
        startGame(game);
        this.updateFragment = null;
    }

    @Override
    protected void onAfterInflate() {
        super.onAfterInflate();
        this.stateManager = new VisibilityGroup();
        this.bindDefaultView();
        this.stateManager.showOnly(1);
        // IdResources.diagram must name a MatrixView in the inflated layout; otherwise
        // findViewById returns null and the next line throws.
        this.matrixView = this.binding.getRoot().findViewById(IdResources.diagram);
        this.matrixView.setEvents(new CellEventListener() {

            private void dispatchLongPress(Coordinate coordinate) {
                MatrixGameActivity.this.onCellLongPressed(coordinate);
            }

            @Override
            public void onCellClick(Coordinate coordinate) {
                MatrixGameActivity.this.onCellTapped(coordinate);
            }

            @Override
            public void onCellLongPress(final Coordinate coordinate) {
                // Long presses arrive on the view's Timer thread, so they are moved to the UI
                // thread before reaching the subclass; clicks come from touch handling and are
                // already on the UI thread.
                MatrixGameActivity.this.runOnUiThread(() -> dispatchLongPress(coordinate));
            }
        });
    }

    protected void bindToggleView(View view) {
        this.stateManager.add(1, view);
    }

    /**
     * A view with the id toggleView joins visibility state 1, which is shown after inflation and
     * when a game starts; layouts without it are accepted.
     */
    protected void bindDefaultView() {
        View view = this.binding.getRoot().findViewById(IdResources.toggleView);
        if (view != null) {
            this.bindToggleView(view);
        }
    }

    public void bindButtons(GameButtonsBinding buttons) {
        MatrixClickBinder.bindActions(this, buttons);
    }

    @Override
    public abstract void onCheck(View view);

    @Override
    public abstract void onHintPressed(View view);

    @Override
    public abstract void onNewGame(View view);
}
