/*
 * Runs the word square screen on a 6×6 diagram: the top two rows hold column hints, the right two
 * columns hold row hints, and the lower-left 4×4 area is the puzzle, so diagram y minus 2 gives
 * the model's row. Tapping a hint selects it, and a following tap on a puzzle cell in its column
 * or row places the letter there; tapping a hint that is already placed takes its letter back.
 * Each move updates the DrawDiagram view and the WordSquareGame model together.
 */
package org.melrira.wordgamecollection.games.wordsquare;

import android.view.LayoutInflater;
import android.view.View;

import game.ConfigBase;
import game.Coordinate;
import game.Position;

import ui.Dialogs;
import ui.VisibilityGroup;

import org.melrira.wordgamecollection.db.WordDbException;
import org.melrira.wordgamecollection.tools.activities.BaseActivity;
import org.melrira.wordgamecollection.tools.matrix.MatrixGameActivity;

import res.PluralRes;
import res.StringRes;
import res.ArrayRes;
import res.MenuRes;

import app.binding.WordSquareBinding;

/**
 * Hauptaktivitaet des Wordsquare-Spiels.
 *
 * Verbindet die allgemeine Matrix-Spiel-Basis mit der Wordsquare-spezifischen
 * Diagrammansicht, dem Spielmodell und den Spielregeln.
 */
public class WordSquareActivity extends MatrixGameActivity {
    /**
     * Set together when a hint is tapped and cleared together by clearSelection; a puzzle tap
     * places a letter only while both are set.
     */
    private Position selectedCell;
    private HintCell selectedHint;
    private final VisibilityGroup buttonGroup = new VisibilityGroup();

    @Override
    protected WordSquareBinding inflateBinding(LayoutInflater inflater) {
        return WordSquareBinding.inflate(inflater);
    }

    @Override
    protected void bindDefaultView() {
        bindToggleView(((WordSquareBinding) binding).drawDiagram);
        bindToggleView(((WordSquareBinding) binding).footerInclude.toggleView);
    }

    @Override
    protected WordSquareGame createModel() {
        return new WordSquareGame();
    }

    @Override
    protected int getGridSize() {
        // Four puzzle cells plus two hint lanes, matching the wordSize + 2 hint grid for size 4.
        return 6;
    }

    @Override
    protected void setupGame() {
        int difficulty = getDifficulty();

        // Level 0 pre-places four letters, level 1 two and any other level none; saving afterwards
        // keeps them when the game is reloaded.
        if (difficulty == 0 || difficulty == 1) {
            applyHint();
            applyHint();

            if (difficulty == 0) {
                applyHint();
                applyHint();
            }

            saveGame();
        }

        ((DrawDiagram) matrixView).setEnableEvents(true);
        buttonGroup.showOnly(1);
        updateCheckButton();
        showHelpOnce(
                StringRes.wordSquareIntroTitle,
                StringRes.wordSquareIntroText
        );
    }

    private void showWinDialog() {
        // Ending first hides the play buttons and stops diagram input before the dialog shows.
        endGame(true);

        Dialogs.showMessage(
                this,
                StringRes.wordSquareSolvedTitle,
                StringRes.wordSquareSolvedMessage,
                StringRes.ok,
                null
        );
    }

    @Override
    protected int getDifficulty() {
        return BaseActivity.getSession().getWordSquareLevel();
    }

    @Override
    protected int getLevelNamesId() {
        return ArrayRes.wordSquareLevels;
    }

    @Override
    protected void revealSolution() {
        endGame(false);
        showWordList();
    }

    /**
     * Places one random hint letter in its correct cell: it is drawn at (wordPosition, wordNo +
     * 2), its hint cell is marked taken and the model records it. Returns false when pickHint
     * finds nothing; win checks and saving are left to the caller.
     */
    private boolean applyHint() {
        // pickHint only offers hints whose solution cell is still empty, so no letter the player
        // placed is overwritten.
        Coordinate coordinate = ((WordSquareGame) model).pickHint();

        if (coordinate != null) {
            HintCharacter hint = ((WordSquareGame) model).getHint(coordinate);

            // Die Puzzle-Zeilen beginnen im Diagramm unter den zwei Zeilen mit Spalten-Hinweisen.
            ((DrawDiagram) matrixView).setLetter(
                    hint.getWordPosition(),
                    hint.getWordNo() + 2,
                    hint.getCharacter()
            );

            ((DrawDiagram) matrixView).setIsTaken(coordinate);
            ((WordSquareGame) model).placeLetter(hint.getWordPosition(), hint.getWordNo(), coordinate);

            updateCheckButton();
            return true;
        }

        return false;
    }

    /**
     * Empties a puzzle cell given in diagram coordinates: it blanks the cell, removes the taken
     * mark from the hint the letter came from and frees both in the model. Empty cells are
     * skipped. Example: diagram cell (2, 3) is model column 2, row 1.
     */
    private void clearPlacedLetter(Position targetCell) {
        PlacedCharacter placed =
                ((WordSquareGame) model).getPlacedCell(
                        targetCell.getX(),
                        targetCell.getY() - 2
                );

        if (placed.isFilled()) {
            ((DrawDiagram) matrixView).setLetter(
                    targetCell.getX(),
                    targetCell.getY(),
                    ' '
            );

            ((DrawDiagram) matrixView).clearTaken(
                    new Coordinate(
                            placed.getOriginalCol(),
                            placed.getOriginalRow()
                    )
            );

            ((WordSquareGame) model).removeLetter(
                    targetCell.getX(),
                    targetCell.getY() - 2
            );

            updateCheckButton();
        }
    }

    /**
     * Resets both selection fields and the diagram's hint highlight and column or row highlight.
     */
    private void clearSelection() {
        selectedCell = null;
        selectedHint = null;

        ((DrawDiagram) matrixView).setSelectedHint(null);
        ((DrawDiagram) matrixView).clearSelectedLines();
    }

    private void showWordList() {
        String[] words = ((WordSquareGame) model).getWords();

        int index = 0;
        for (String word : words) {
            ((DrawDiagram) matrixView).setWord(index++, word);
        }
    }

    @Override
    public String getAdUnitId() {
        return "ca-app-pub-0000000000000000/0000000000";
    }

    @Override
    protected ConfigBase getHelpConfig() {
        return new WordSquareSettings();
    }

    @Override
    protected int getMenuResId() {
        return MenuRes.wordSquareMenu;
    }

    @Override
    protected void showUpdateFragment() {

    }

    private void endGame(boolean won) {
        // Group 2 holds the new-game and start buttons.
        buttonGroup.showOnly(2);
        ((DrawDiagram) matrixView).setEnableEvents(false);
        finishGame(won);
    }

    /**
     * Enabled only once every hint letter is on the board.
     */
    private void updateCheckButton() {
        ((WordSquareBinding) binding).footerInclude.checkButton.setEnabled(((WordSquareGame) model).isComplete());
    }

    @Override
    protected void onLevelChanged(int level) {
        BaseActivity.getSession().setWordSquareLevel(level);
    }

    @Override
    protected void onLevelSelected(int difficulty) {
        ((WordSquareBinding) binding).headerInclude.levelSpinner.setSelection(difficulty);
    }

    @Override
    protected void onAfterInflate() {
        super.onAfterInflate();

        hintButton = ((WordSquareBinding) binding).footerInclude.hintButton;
        // Play controls go to group 1 and end-of-game controls to group 2, matching the showOnly
        // calls in setupGame, onGameReady and endGame.
        buttonGroup.add(1, ((WordSquareBinding) binding).footerInclude.hintButton);
        buttonGroup.add(1, ((WordSquareBinding) binding).footerInclude.checkButton);
        buttonGroup.add(1, ((WordSquareBinding) binding).footerInclude.showSolutionButton);
        buttonGroup.add(2, ((WordSquareBinding) binding).footerInclude.newGameButton);
        buttonGroup.add(2, ((WordSquareBinding) binding).headerInclude.startButton);
        populateSpinner(((WordSquareBinding) binding).headerInclude, ArrayRes.wordSquareLevels);
        ((WordSquareBinding) binding).headerInclude.startButton.setOnClickListener(this::onNewGame);
        onLevelSelected(getDifficulty());
        bindButtons(((WordSquareBinding) binding).footerInclude);
    }

    @Override
    public void onCheck(View view) {
        // Empty cells count as wrong; the count picks the plural form and also fills its
        // placeholder.
        int errors = ((WordSquareGame) model).countWrongLetters();

        Dialogs.showMessageWithButton(
                this,
                StringRes.checkResultTitle,
                getResources().getQuantityString(
                        PluralRes.wrongLetters,
                        errors,
                        errors
                ),
                StringRes.ok,
                null
        );
    }

    @Override
    public void onHintPressed(View view) {
        // A hint that completes the solution ends the game without a save; otherwise the state is
        // saved and the hint button cools down.
        if(applyHint()) {
            if(((WordSquareGame) model).isSolved()) {
                showWinDialog();
            } else {
                saveGame();
                startHintCooldown();
            }
        } else {
            showMessage(StringRes.noHintAvailable);
        }
    }

    @Override
    public void onNewGame(View view) {
        // Stores the chosen level first so the next setup reads it through getDifficulty.
        onLevelChanged(((WordSquareBinding) binding).headerInclude.levelSpinner.getSelectedItemPosition());

        if(isRandomGame()) {
            returnToMenu();
        } else {
            startNewGame();
        }
    }

    @Override
    protected void prepareGame() {
    }

    @Override
    protected void onBeforeGameStart() {
        // A selection from the last game would place its hint into the new one.
        clearSelection();
    }

    @Override
    public PuzzleGenerator getDataMaker() throws WordDbException {
        // Size 4 matches the 4-letter words the generator fetches and the word_size check in
        // readState.
        return new PuzzleGenerator(BaseActivity.getSession().getWordLookup(), 4);
    }

    @Override
    protected void onCellLongPressed(Position targetCell) {

    }

    @Override
    protected void onGameReady() {
        buttonGroup.showOnly(1);
        ((DrawDiagram) matrixView).setEnableEvents(true);

        // With no model, only the buttons and input are reset.
        if (model != null) {
            ((DrawDiagram) matrixView).setBoard(
                    ((WordSquareGame) model).getHintGrid(),
                    ((WordSquareGame) model).getPlacedGrid()
            );
        }

        updateCheckButton();
    }

    /**
     * Handles three tap zones: a column hint (type 1) or row hint (type 2), the puzzle area, and
     * everything else, which only drops the selection.
     */
    @Override
    protected void onCellTapped(Position targetCell) {
        HintCell hintCell = ((DrawDiagram) matrixView).getCell(targetCell);
        HintCharacter hintCharacter;

        hintCharacter = ((WordSquareGame) model).getHint(targetCell);

        if (hintCell != null && (hintCell.getType() == 2 || hintCell.getType() == 1)) {
            // A hint already on the board is taken back: its placed position, shifted two rows
            // into diagram space, is blanked and the model cell is freed.
            if (hintCharacter.isPlaced()) {
                ((DrawDiagram) matrixView).setLetter(
                        hintCharacter.getPlacedCol(),
                        hintCharacter.getPlacedRow() + 2,
                        ' '
                );

                ((WordSquareGame) model).removeLetter(
                        hintCharacter.getPlacedCol(),
                        hintCharacter.getPlacedRow()
                );

                ((DrawDiagram) matrixView).clearTaken(targetCell);
                clearSelection();
                updateCheckButton();
                saveGame();
            } else {
                selectedCell = targetCell;
                selectedHint = hintCell;

                ((DrawDiagram) matrixView).setSelectedHint(hintCell);

                // A column hint highlights its own x and a row hint its own y, since row hints
                // share a diagram row with their puzzle row; the other axis is reset to -1.
                if (hintCell.getType() == 1) {
                    ((DrawDiagram) matrixView).setSelectedColumn(targetCell.getX());
                } else {
                    ((DrawDiagram) matrixView).setSelectedColumn(-1);
                }

                if (hintCell.getType() == 2) {
                    ((DrawDiagram) matrixView).setSelectedRow(targetCell.getY());
                } else {
                    ((DrawDiagram) matrixView).setSelectedRow(-1);
                }
            }
        } else if (targetCell.getY() > 1 && targetCell.getX() < 4) {
            // Runs before the checks below, so a filled cell is emptied even when the selected
            // hint then proves to be in the wrong column or row and stays selected.
            clearPlacedLetter(targetCell);

            if (selectedCell != null && selectedHint != null) {
                // Example: a column hint selected at (1, 0) fits only cells with x = 1, so tapping
                // (2, 4) shows the wrong-column message.
                if (selectedHint.getType() == 1 && selectedCell.getX() != targetCell.getX()) {
                    showMessage(StringRes.wrongColumn);
                } else if (selectedHint.getType() == 2 && selectedCell.getY() != targetCell.getY()) {
                    showMessage(StringRes.wrongRow);
                } else {
                    ((WordSquareGame) model).placeLetter(
                            targetCell.getX(),
                            targetCell.getY() - 2,
                            selectedCell
                    );

                    ((DrawDiagram) matrixView).setLetter(
                            targetCell.getX(),
                            targetCell.getY(),
                            selectedHint.getLetter()
                    );

                    ((DrawDiagram) matrixView).setIsTaken(selectedCell);
                    clearSelection();

                    // A placement that solves the puzzle ends the game without a save.
                    if (((WordSquareGame) model).isSolved()) {
                        showWinDialog();
                    } else {
                        saveGame();
                    }

                    updateCheckButton();
                }
            }
        } else {
            // Taps on corners or other non-directional cells cancel a pending selection.
            clearSelection();
        }
    }

}
