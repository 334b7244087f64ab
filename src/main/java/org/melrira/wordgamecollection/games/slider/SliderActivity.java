/*
 * Runs the slider game screen, where the player swaps letter tiles until every row that begins
 * with a starter tile spells a word. onAfterInflate wires the board view, the buttons and the
 * level spinner, and setupGame fills the board from the SliderBoard model. Each tile move updates
 * both the view and the model and then saves. onCheck asks the model for a SliderResult and shows
 * it in a dialog. A VisibilityGroup switches button sets: group 1 while playing, group 2 once the
 * game ends, group 3 while an update is shown.
 */
package org.melrira.wordgamecollection.games.slider;

import android.view.LayoutInflater;
import android.view.View;

import game.ConfigBase;
import game.GameModel;
import game.GameProvider;

import java.util.List;

import ui.Dialogs;
import ui.VisibilityGroup;

import org.melrira.wordgamecollection.db.WordDbException;
import org.melrira.wordgamecollection.tools.activities.BaseActivity;
import org.melrira.wordgamecollection.tools.activities.UpdateGameActivity;
import org.melrira.wordgamecollection.tools.matrix.MatrixActionListener;
import org.melrira.wordgamecollection.tools.matrix.MatrixClickBinder;

import res.PluralRes;
import res.StringRes;
import res.ArrayRes;
import res.MenuRes;

import app.wordgame.CrashLog;

import app.binding.GameButtonsBinding;
import app.binding.MatrixGameBinding;

public class SliderActivity extends UpdateGameActivity implements MatrixActionListener, SliderMoveListener {
    private final VisibilityGroup stateButtons = new VisibilityGroup();
    private SliderBoardView boardView;

    /**
     * Stops tile input and switches to the end buttons (group 2) before calling finishGame;
     * complete tells whether the puzzle was solved.
     */
    private void endGame(boolean complete) {
        boardView.setInputEnabled(false);
        stateButtons.showOnly(2);
        finishGame(complete);
    }

    public void bindButtons(GameButtonsBinding buttons) {
        MatrixClickBinder.bindActions(this, buttons);
    }

    @Override
    protected void setupGame() {
        // Reads the tiles from the model, so the model must already be built or restored with its
        // tiles filled.
        boardView.populate(((SliderBoard) model).getTiles());
        boardView.setInputEnabled(true);

        showHelpOnce(StringRes.sliderIntroTitle, StringRes.sliderIntroText);

        // Also makes the board visible again, because onUpdateShown hides it.
        stateButtons.showOnly(1);
        ((MatrixGameBinding) binding).board.setVisibility(View.VISIBLE);
    }

    @Override
    public String getAdUnitId() {
        return "ca-app-pub-0000000000000000/0000000000";
    }

    @Override
    protected ConfigBase getHelpConfig() {
        return new SliderSettings();
    }

    @Override
    protected SliderBoard createModel() throws WordDbException {
        return new SliderBoard(BaseActivity.getSession().getWordLookup());
    }

    @Override
    protected int getMenuResId() {
        return MenuRes.sliderMenu;
    }

    @Override
    protected int getLevelNamesId() {
        return ArrayRes.sliderLevels;
    }

    @Override
    protected void onLevelChanged(int level) {
        BaseActivity.getSession().setSliderDifficulty(level);
    }

    @Override
    protected int getDifficulty() {
        return BaseActivity.getSession().getSliderDifficulty();
    }

    @Override
    protected int getSolutionMessageId() {
        return StringRes.sliderGiveUpQuestion;
    }

    @Override
    protected void revealSolution() {
        // Giving up ends the game with complete set to false.
        endGame(false);
    }

    @Override
    public void onTileMoved(View tile1, int x1, int y1, View tile2, int x2, int y2) {
        // The view positions change first, then the model swaps tiles and the game is saved at
        // once, so a restored game matches the screen. swapTiles takes rows before columns, which
        // is why y comes before x.
        boardView.placeView(tile1, x1, y1);
        boardView.placeView(tile2, x2, y2);
        ((SliderBoard) model).swapTiles(y1, x1, y2, x2);
        saveGame();
    }

    @Override
    protected void onAfterInflate() {
        super.onAfterInflate();
        // The board view must exist before setListener is called and before setupGame populates
        // it.
        boardView = new SliderBoardView(((MatrixGameBinding) binding).board, this);

        // Hide the button not used by the slider
        ((MatrixGameBinding) binding).footer.hintButton.setVisibility(View.GONE);
        // Group 2 holds the after-game buttons, group 1 the in-play check and give-up buttons, and
        // group 3 the update button.
        stateButtons.add(2, ((MatrixGameBinding) binding).footer.newGameButton);
        ((MatrixGameBinding) binding).footer.hintButton.setVisibility(View.GONE);
        stateButtons.add(1, ((MatrixGameBinding) binding).footer.showSolutionButton);
        stateButtons.add(1, ((MatrixGameBinding) binding).footer.checkButton);
        stateButtons.add(2, ((MatrixGameBinding) binding).levelBar.startButton);
        stateButtons.add(3, ((MatrixGameBinding) binding).updateButton);
        stateButtons.showOnly(1);

        boardView.setListener(this);
        populateSpinner(((MatrixGameBinding) binding).levelBar, ArrayRes.sliderLevels);
        ((MatrixGameBinding) binding).levelBar.startButton.setOnClickListener(this::onNewGame);
        ((MatrixGameBinding) binding).levelBar.levelSpinner.setSelection(getDifficulty());
        bindButtons(((MatrixGameBinding) binding).footer);

    }

    @Override
    protected void onLevelSelected(int category) {
        ((MatrixGameBinding) binding).levelBar.levelSpinner.setSelection(category);
    }

    @Override
    public void onHintPressed(View view) {
        // Not used in this game
    }


    @Override
    public void onCheck(View view) {
        GameModel currentModel = model;
        // Without a model there is no board to check.
        if (currentModel == null) {
            return;
        }

        SliderResult result;

        try {
            result = ((SliderBoard) currentModel).checkSolution();
        } catch (WordDbException error) {
            CrashLog.logException(error);
            return;
        }

        List unrecognised = result.getUnrecognisedWords();
        boolean solved = false;
        String message;

        // Order matters here. A row problem (type 1 for an incomplete row, type 2 for a starter
        // outside column 0) wins over the word lists, and any unrecognised word blocks success
        // even when other words were recognised. Row numbers are shown one-based, so row index 0
        // reads as 1.
        if (result.getResultType() == 1) {
            message = getString(StringRes.sliderRowIncomplete, result.getRowIndex() + 1);
        } else if (result.getResultType() == 2) {
            message = getString(StringRes.sliderStarterMisplaced, result.getRowIndex() + 1);
        } else if (unrecognised != null) {
            String words = SliderBoard.joinWordList(this, unrecognised);
            message = getResources().getQuantityString(PluralRes.sliderWordsUnknown, unrecognised.size(), words);
        } else if (result.getRecognisedWords() != null) {
            String words = SliderBoard.joinWordList(this, result.getRecognisedWords());
            message = getResources().getQuantityString(PluralRes.sliderWordsFound, result.getRecognisedWords().size(), words);
            solved = true;
        } else {
            message = "error";
        }

        int titleId;
        if (solved) {
            // Only the branch where every checked word is recognised ends the game as complete.
            endGame(true);
            titleId = StringRes.sliderSolvedTitle;
        } else {
            titleId = StringRes.checkResultTitle;
        }
        Dialogs.showMessageWithButton(this, titleId, message, StringRes.ok, null);
    }


    @Override
    public void onNewGame(View view) {
        // Stores the spinner choice as the difficulty before starting, so getDataMaker sees the
        // new level.
        onLevelChanged(((MatrixGameBinding) binding).levelBar.levelSpinner.getSelectedItemPosition());
        stateButtons.showOnly(1);
        startNewGame();
    }

    @Override
    protected void onUpdateShown() {
        super.onUpdateShown();
        stateButtons.showOnly(3);
        ((MatrixGameBinding) binding).board.setVisibility(View.GONE);
    }

    @Override
    protected MatrixGameBinding inflateBinding(LayoutInflater inflater) {
        return MatrixGameBinding.inflate(inflater);
    }

    @Override
    public GameProvider getDataMaker() throws WordDbException {
        // Difficulty 0 gives one starter row; any other level gives two.
        return new SliderProvider(BaseActivity.getSession().getWordLookup(), getDifficulty() == 0 ? 1:2);
    }

}
