/*
 * Runs the word search game by joining the DrawDiagram board, the WordSearchModel and the word
 * list to the shared footer buttons. onAfterInflate wires the listeners, and setupGame and
 * onGameReady then reset the board from the model; onGameReady also re-adds lines for words
 * already marked found. A stroke or a hint marks a word found, draws its line and marks it in the
 * list. isStillPlaying then either saves the game or, once the model reports it solved, ends the
 * game and locks the board.
 */
package org.melrira.wordgamecollection.games.wordsearch;

import android.view.LayoutInflater;
import android.view.View;

import app.binding.WordSearchBinding;

import game.ConfigBase;
import game.Coordinate;
import game.GameProvider;
import game.Position;

import org.melrira.wordgamecollection.db.WordDbException;
import org.melrira.wordgamecollection.tools.activities.BaseActivity;
import org.melrira.wordgamecollection.tools.matrix.MatrixGameActivity;

import res.StringRes;
import res.MenuRes;

import ui.VisibilityGroup;

public class WordSearchActivity extends MatrixGameActivity{

    private final VisibilityGroup viewState =  new VisibilityGroup();
    private WordListAdapter wordListAdapter;

    /**
     * Ends the game with finishGame(true), whereas revealSolution passes false; it then swaps the
     * footer to the solved text and blocks further strokes.
     */
    private void lockBoard() {
        finishGame(true);
        viewState.showOnly(2);
        ((DrawDiagram) matrixView).setEnableGestures(false);
        showInfoDialog();
    }

    private void onCellsSelected(Coordinate start, Coordinate end) {
        PlacedWord fw = ((WordSearchModel) model).findWord(start, end);
        if(fw != null) {
            // Selecting a word that is already found again does nothing.
            if(!fw.isFound()) {
                fw.markFound(new Highlight(start, end));
                ((DrawDiagram) matrixView).addHighlight(fw.getHighlight());
                WordListAdapter.markFound(fw);
                // Checked after each find: the game is saved only while unsolved, and a solved
                // game is locked instead.
                if(isStillPlaying()) {
                    saveGame();
                }
            }
        } else {
            showMessage(StringRes.notAWord);
        }
    }

    /**
     * Not a pure check: when the model is solved, it calls lockBoard before returning false.
     */
    private boolean isStillPlaying() {
        if(((WordSearchModel) model).isSolved()) {
            lockBoard();
            return false;
        }
        return true;
    }

    @Override
    public String getAdUnitId() {
        return "ca-app-pub-0000000000000000/0000000000";
    }

    @Override
    protected WordSearchBinding inflateBinding(LayoutInflater layoutInflater) {
        return WordSearchBinding.inflate(layoutInflater);
    }

    @Override
    protected ConfigBase getHelpConfig() {
        return new WordSearchHelpConfig();
    }

    @Override
    protected int getMenuResId() {
        return MenuRes.wordSearchMenu;
    }

    @Override
    protected WordSearchModel createModel() {
        return new WordSearchModel();
    }

    @Override
    protected void prepareGame() {
    }

    /**
     * Resets the board from the model and shows the start hint; unlike onGameReady, it neither
     * resizes the view nor redraws found words.
     */
    @Override
    protected void setupGame() {
        ((DrawDiagram) matrixView).clearHighlights();
        ((DrawDiagram) matrixView).setEnableGestures(true);
        ((DrawDiagram) matrixView).setLetters(((WordSearchModel) model).getLetters());
        viewState.showOnly(1);
        wordListAdapter.setWords(((WordSearchModel) model).getWords());
        showSimpleHelp(StringRes.startHint);
    }

    /**
     * Rebuilds the board from the model, resizing the view to the model's columns and rows before
     * loading letters, then redraws lines and list marks for every word whose found flag is set.
     */
    @Override
    protected void onGameReady() {
        ((DrawDiagram) matrixView).clearHighlights();
        viewState.showOnly(1);
        wordListAdapter.setWords(((WordSearchModel) model).getWords());
        ((DrawDiagram) matrixView).setSize(((WordSearchModel) model).getColumns(), ((WordSearchModel) model).getRows());
        ((DrawDiagram) matrixView).setEnableGestures(true);
        ((DrawDiagram) matrixView).setLetters(((WordSearchModel) model).getLetters());
        for(PlacedWord fw: ((WordSearchModel) model).getWords()) {
            if(fw.isFound()) {
                ((DrawDiagram) matrixView).addHighlight(fw.getHighlight());
                WordListAdapter.markFound(fw);
            }
        }
    }

    /**
     * Draws every word's solution line, found or not, after ending the game with
     * finishGame(false).
     */
    @Override
    protected void revealSolution() {
        finishGame(false);
        viewState.showOnly(2);
        ((DrawDiagram) matrixView).setEnableGestures(false);
        for(PlacedWord fw: ((WordSearchModel) model).getWords()) {
            ((DrawDiagram) matrixView).addHighlight(fw.getSolution());
        }
    }

    @Override
    protected int getGridSize() {
        // The board is square: getDataMaker uses this for both width and height.
        return 8;
    }

    @Override
    protected void onAfterInflate() {
        super.onAfterInflate();
        hintButton = ((WordSearchBinding) binding).footerInclude.hintButton;
        ((WordSearchBinding) binding).footerInclude.hintCounter.setVisibility(View.GONE);
        // This game has no check, so the shared footer's Check button is hidden.
        ((WordSearchBinding) binding).footerInclude.checkButton.setVisibility(View.GONE);
        // group 1 is shown while playing, group 2 when the game is over
        viewState.add(1, ((WordSearchBinding) binding).footerInclude.newGameButton);
        viewState.add(1, ((WordSearchBinding) binding).footerInclude.hintButton);
        viewState.add(2, ((WordSearchBinding) binding).footerInclude.solvedText);
        // The adapter fills the dynamic table with the words set later in setupGame or
        // onGameReady; the overlay attach below must come before their setEnableGestures calls.
        wordListAdapter = new WordListAdapter(((WordSearchBinding) binding).dynamicTable, this);
        ((DrawDiagram)matrixView).attachToOverlay();
        ((DrawDiagram)matrixView).setSelectionListener((start, end) -> onCellsSelected(start, end));
        bindButtons(((WordSearchBinding) binding).footerInclude);
    }

    @Override
    protected void bindDefaultView() {
        super.bindDefaultView();
        bindToggleView(((WordSearchBinding) binding).footerInclude.toggleView);
        // The binding may lack a scrollView, so it is bound only when present.
        if(((WordSearchBinding) binding).scrollView != null) {
            bindToggleView(((WordSearchBinding) binding).scrollView);
        }
        bindToggleView(((WordSearchBinding) binding).gestureOverlay);
    }

    @Override
    protected void showUpdateFragment() {
    }

    /**
     * Cells are picked by strokes through onCellsSelected, so taps and long presses do nothing.
     */
    @Override
    protected void onCellTapped(Position position) {
    }

    @Override
    protected void onCellLongPressed(Position position) {

    }

    /**
     * Left empty because words are checked as soon as a stroke ends.
     */
    @Override
    public void onCheck(View view) {
    }

    @Override
    public void onHintPressed(View view) {
        // The cooldown starts even when no hint is left to give.
        startHintCooldown();
        PlacedWord hint = ((WordSearchModel) model).getHint();
        if (hint != null) {
            // A hinted word counts as found and gets its solution line, and showHint then flashes
            // its cells on top.
            hint.markFound(hint.getSolution());
            ((DrawDiagram) matrixView).addHighlight(hint.getHighlight());
            WordListAdapter.markFound(hint);
            ((DrawDiagram) matrixView).showHint(hint);
            // Same end-of-game check as a stroke find, so a hint can supply the last word.
            if(isStillPlaying()) {
                saveGame();
            }
        }
    }

    @Override
    public void onNewGame(View view) {
        startNewGame();
    }

    @Override
    public GameProvider getDataMaker() throws WordDbException {
        int size = getGridSize();
        // Words come from the session's word lookup, and generation may pass WordDbException on to
        // the caller.
        return new PuzzleGenerator(BaseActivity.getSession().getWordLookup(), size, size);
    }
}
