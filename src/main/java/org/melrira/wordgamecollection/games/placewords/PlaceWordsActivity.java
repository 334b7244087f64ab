/*
 * Runs the place-words game on a square letter grid: the player picks a word from the list, taps a
 * cell that holds a letter, and the word is laid across or down through that cell along with any
 * crossing words the model reports. Every placement goes through placeWordWithCrossings, which
 * checks the word with the model and then updates the word, the diagram, the model cells and the
 * list together. After each move a solved puzzle ends the round; otherwise the game is saved. Long
 * presses open a panel for removing placed words, and a visibility group swaps the play controls
 * for the after-round controls.
 */
package org.melrira.wordgamecollection.games.placewords;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;

import game.ConfigBase;
import game.GameProvider;
import game.Position;

import app.binding.PlaceWordBinding;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.melrira.wordgamecollection.db.WordDbException;
import org.melrira.wordgamecollection.tools.activities.BaseActivity;
import org.melrira.wordgamecollection.tools.matrix.MatrixGameActivity;
import org.melrira.wordgamecollection.tools.matrix.WordGridBuilder;
import org.melrira.wordgamecollection.tools.matrix.WordRun;

import res.ArrayRes;
import res.BooleanRes;
import res.ColorRes;
import res.MenuRes;
import res.PluralRes;
import res.StringRes;

import ui.Dialogs;
import ui.ViewUtils;
import ui.VisibilityGroup;

import util.CollectionText;

public class PlaceWordsActivity extends MatrixGameActivity
        implements PlacedWordLongPressListener {
    /**
     * Group 1 holds the controls shown during play (hint, show solution, scroll view) and group 2
     * those shown after a round (new game, level picker); showOnly switches between them.
     */
    private final VisibilityGroup visibilityGroup = new VisibilityGroup();
    /**
     * Start cells that onCellTapped computes for the two possible placements of the selected word;
     * the horizontal and vertical button handlers read them back, so they hold only until the next
     * tap.
     */
    private int horizontalRow;
    private int horizontalStartColumn;
    private int verticalStartRow;
    private int verticalColumn;
    private WordListView wordListView;
    /**
     * Checkboxes built by showPlacedWords, one per listed word; onConfirmClicked reads each box's
     * tag as the PlacedWord to remove.
     */
    private CheckBox[] optionBoxes;
    /**
     * The binding and model the base classes hold, typed for this screen: inflateBinding sets the
     * binding, onBeforeGameStart takes each new model.
     */
    private PlaceWordBinding binding;
    private PlaceWordsPuzzle model;

    /**
     * Returns the screen to plain play: clears the diagram selection, hides the removal panel,
     * shows the controls again and turns touch events back on.
     */
    private void resetSelection() {
        ((PlaceWordDiagram) matrixView).clearSelection();
        binding.gridLayout.setVisibility(View.GONE);
        setControlsVisible(true);
        ((PlaceWordDiagram) matrixView).setEnableEvents(true);
    }

    /**
     * Invalid words take precedence over conflicts, because conflicts are checked only when
     * getInvalid is null. The plural resource is chosen by the count, so three invalid words pick
     * the plural text with all three listed. Returning true tells the caller to abandon the
     * placement.
     */
    private boolean showWordWarning(PlacementResult result) {
        int textResource = PluralRes.invalidWordsPlural;
        Collection invalid = result.getInvalid();
        if (invalid == null) {
            invalid = result.getConflicts();
            textResource = PluralRes.conflictWordsPlural;
        }
        if (invalid != null) {
            String words = CollectionText.format(this, invalid);
            String message = getResources().getQuantityString(textResource, invalid.size(), words);
            Dialogs.showMessageWithButton(this, StringRes.warningTitle, message, StringRes.okLabel, null);
            return true;
        }
        return false;
    }

    /**
     * Highlights each listed word on a diagram that no longer takes touches, then shows one
     * checkbox per word in the removal panel. A null list leaves the screen unchanged.
     */
    private void showPlacedWords(List list) {
        if (list != null) {
            ((PlaceWordDiagram) matrixView).setEnableEvents(false);
            for (PlacedWord placedWord : (List<PlacedWord>) list) {
                ((PlaceWordDiagram) matrixView).markLine(placedWord.getPlacedX(), placedWord.getPlacedY(),
                        placedWord.getWord().length(), placedWord.getPlacedDirection());
            }
            setControlsVisible(false);
            optionBoxes = ViewUtils.inflateCheckBoxes(getLayoutInflater(), list, binding.innerLayout);
            // With only one word there is nothing to choose, so it is checked in advance and
            // Confirm removes it directly.
            if (optionBoxes.length == 1) {
                optionBoxes[0].setChecked(true);
            }
            binding.gridLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getGridSize() {
        // Also fixes the generated grid: getDataMaker builds a 13 by 13 grid with words of at
        // most 6 letters.
        return 13;
    }

    /**
     * Used by both setupGame and onGameReady: loads the model's words into the list, shows the
     * group 1 controls and closes both side panels.
     */
    private void startGame() {
        setHintPanelVisible(true);
        wordListView.setWords(model.getWords());
        ((PlaceWordDiagram) matrixView).setEnableEvents(true);
        visibilityGroup.showOnly(1);
        resetSelection();
        binding.wordListLayout.setVisibility(View.GONE);
    }

    private void setHintPanelVisible(boolean isVisible) {
        View view = binding.contentLayout;
        if (view != null) {
            view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Freezes the diagram and opens the direction panel titled with the word; the horizontal and
     * vertical buttons then place it using the start cells that onCellTapped stored.
     */
    private void showDirectionChoice(String word) {
        ((PlaceWordDiagram) matrixView).setEnableEvents(false);
        setControlsVisible(false);
        binding.wordListLayout.setVisibility(View.VISIBLE);
        binding.titleText.setText(getString(StringRes.wordFormat, word));
    }

    private void setControlsVisible(boolean isVisible) {
        binding.scrollView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE, so the toggle keeps its space in the footer while hidden.
        binding.footerInclude.toggleView.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    private void finishRound() {
        endPlay();
        showInfoDialog();
    }

    /**
     * Shared by finishRound and revealSolution: marks the game finished, stops diagram input,
     * switches to the group 2 controls and hides the hint panel.
     */
    private void endPlay() {
        finishGame(true);
        ((PlaceWordDiagram) matrixView).setEnableEvents(false);
        visibilityGroup.showOnly(2);
        setHintPanelVisible(false);
    }

    /**
     * Places the model's hint word at its solution start and direction, including its crossings; a
     * null hint shows the no-solution dialog instead.
     */
    private void showHint() {
        PlacedWord placedWord = model.pickHintWord();
        if (placedWord != null) {
            WordRun wordPlacement = placedWord.getPlacement();
            placeWordWithCrossings(wordPlacement.getStartX(), wordPlacement.getStartY(),
                    wordPlacement.getDirection(), placedWord);
        } else {
            showNoSolutionDialog();
        }
    }

    /**
     * Closes the direction panel without placing anything; only the diagram selection is cleared,
     * not the word chosen in the list.
     */
    private void onCancelClicked( View v) {
        setControlsVisible(true);
        binding.wordListLayout.setVisibility(View.GONE);
        ((PlaceWordDiagram) matrixView).clearSelection();
        ((PlaceWordDiagram) matrixView).setEnableEvents(true);
    }

    private void onCloseClicked( View v) {
        resetSelection();
    }

    /**
     * Direction 1 is horizontal, starting at the column and row that the last tap stored.
     */
    private void onHorizontalClicked(View v) {
        placeSelectedWord(horizontalStartColumn, horizontalRow, 1);
        ((PlaceWordDiagram) matrixView).clearSelection();
        ((PlaceWordDiagram) matrixView).setEnableEvents(true);
    }

    /**
     * Direction 2 is vertical, starting at the row that the last tap stored.
     */
    private void onVerticalClicked( View v) {
        placeSelectedWord(verticalColumn, verticalStartRow, 2);
        ((PlaceWordDiagram) matrixView).clearSelection();
        ((PlaceWordDiagram) matrixView).setEnableEvents(true);
    }

    /**
     * Removes each checked word and saves only when at least one was removed; the panel closes in
     * every case.
     */
    private void onConfirmClicked(View v) {
        boolean removed = false;
        for (CheckBox checkBox : optionBoxes) {
            if (checkBox.isChecked()) {
                removeWord((PlacedWord) checkBox.getTag());
                removed = true;
            }
        }
        if (removed) {
            saveGame();
        }
        resetSelection();
    }

    /**
     * With no word selected nothing is placed, but the panel still closes. After a placement a
     * solved puzzle ends the round; otherwise progress is saved.
     */
    private void placeSelectedWord(int x, int y, int direction) {
        PlacedWord placedWord = wordListView.getSelectedWord();
        if (placedWord != null) {
            placeWordWithCrossings(x, y, direction, placedWord);
            if (model.isSolved()) {
                finishRound();
            } else {
                saveGame();
            }
        }
        binding.wordListLayout.setVisibility(View.GONE);
        setControlsVisible(true);
    }

    /**
     * A word that the model reports as containing this one is cleared along with it.
     */
    private void removeWord(PlacedWord placedWord) {
        PlacedWord container = model.findContainingWord(placedWord);
        clearWordCells(placedWord);
        if (container != null) {
            clearWordCells(container);
        }
    }

    /**
     * releaseCell decides for each cell whether the diagram letter is cleared, so cells where it
     * returns false keep their letter on screen. Afterwards the word is unplaced and shown as
     * unused in the list.
     */
    private void clearWordCells(PlacedWord placedWord) {
        for (Position position : placedWord) {
            if (model.releaseCell(position, placedWord.getPlacedDirection())) {
                ((PlaceWordDiagram) matrixView).clearCell(position);
            }
        }
        placedWord.unplace();
        wordListView.setWordUsed(placedWord, false);
    }

    /**
     * Records the position on the word, then draws it, writes its cells into the model, marks it
     * used in the list and lets the highlight fade after 1000 ms.
     */
    private void placeWord(int x, int y, int direction, PlacedWord placedWord) {
        placedWord.place(x, y, direction);
        ((PlaceWordDiagram) matrixView).applyWord(placedWord);
        model.placeWordCells(placedWord);
        wordListView.setWordUsed(placedWord, true);
        ((PlaceWordDiagram) matrixView).clearSelectionDelayed(1000);
    }

    private void placeWordWithCrossings(int x, int y, int direction, PlacedWord placedWord) {
        // The model checks the word at this start and returns any further words to place with it,
        // along with invalid or conflicting words; any of those cancels the whole placement before
        // anything changes.
        PlacementResult result = model.findCandidates(x, y, direction, placedWord.getWord());
        if (showWordWarning(result)) {
            return;
        }
        placeWord(x, y, direction, placedWord);
        List placements = result.getPlacements();
        if (placements != null) {
            for (WordPlacement wordPlacement : (List<WordPlacement>) placements) {
                // crossing words run perpendicular to the placed word
                int placeDirection = (direction == 1 ? 2 : 1);
                placeWord(wordPlacement.getColumn(), wordPlacement.getRow(), placeDirection,
                        wordPlacement.getWord());
            }
        }
    }

    @Override
    protected void setupGame() {
        startGame();
        // At a non-zero difficulty, one hint word is placed before the player starts.
        if (getDifficulty() != 0) {
            showHint();
        }
        ((PlaceWordDiagram) matrixView).clearSelection();
        showSimpleHelp(StringRes.helpText);
    }

    @Override
    protected void onBeforeGameStart() {
        model = (PlaceWordsPuzzle) super.model;
    }

    /**
     * Sizes the diagram to the model and gives it the puzzle and the model's current cells so it
     * draws them.
     */
    @Override
    protected void onGameReady() {
        startGame();
        ((PlaceWordDiagram) matrixView).setSize(model.getWidth(), model.getHeight());
        ((PlaceWordDiagram) matrixView).setPuzzle(model);
        ((PlaceWordDiagram) matrixView).setGuessed(model.getCells());
    }

    @Override
    protected int getDifficulty() {
        return BaseActivity.getSession().getPlaceWordDifficulty();
    }

    @Override
    protected int getLevelNamesId() {
        return ArrayRes.placeWordsLevels;
    }

    @Override
    protected PlaceWordBinding inflateBinding(LayoutInflater layoutInflater) {
        binding = PlaceWordBinding.inflate(layoutInflater);
        return binding;
    }

    /**
     * Ends play first so input is off, then fills the diagram from the model's solution array.
     */
    @Override
    protected void revealSolution() {
        endPlay();
        ((PlaceWordDiagram) matrixView).setByArray(model.getSolution());
    }

    @Override
    protected PlaceWordsPuzzle createModel() {
        return new PlaceWordsPuzzle();
    }

    @Override
    protected void prepareGame() {
    }

    @Override
    protected void showUpdateFragment() {
    }

    @Override
    public String getAdUnitId() {
        return "ca-app-pub-0000000000000000/0000000000";
    }

    /**
     * A long press on a cell with placed words opens the removal panel; on any other cell it acts
     * as a normal tap.
     */
    @Override
    protected void onCellLongPressed( Position position) {
        List placedWords = model.findWordsAt(position);
        if (placedWords != null) {
            showPlacedWords(placedWords);
        } else {
            onCellTapped(position);
        }
    }

    /**
     * Without a selected word, a tap lists the words at the cell for removal. With one, only a
     * cell holding a letter (not char 0) counts, and the word is tried from where the horizontal
     * and vertical runs through that cell begin. For example, tapping column 5 row 3 when the
     * horizontal run starts at column 2 tries the word across from (2, 3) and down from column 5
     * at the vertical start row. A selected word and an empty cell do nothing beyond clearing the
     * selection.
     */
    @Override
    protected void onCellTapped( Position position) {
        PlacedWord selectedWord = wordListView.getSelectedWord();
        ((PlaceWordDiagram) matrixView).clearSelection();
        if (selectedWord == null) {
            List placedWords = model.findWordsAt(position);
            if (placedWords != null) {
                showPlacedWords(placedWords);
            } else {
                showMessage(StringRes.noWordAtCell);
            }
        } else if (model.getLetterAt(position) != 0) {
            String word = selectedWord.getWord();
            // Both starts are stored in fields because the direction buttons need them after this
            // method returns.
            horizontalStartColumn = model.findWordStartColumn(
                    position.getCol(), position.getRow());
            horizontalRow = position.getRow();
            verticalColumn = position.getCol();
            verticalStartRow = model.findWordStartRow(
                    position.getCol(), position.getRow());
            boolean canPlaceHorizontally = model.canPlaceHorizontally(
                    horizontalStartColumn, horizontalRow, word);
            boolean canPlaceVertically = model.canPlaceVertically(
                    verticalColumn, verticalStartRow, word);
            // If both directions fit, the player chooses and both lines are previewed; if only one
            // fits, the word is placed there at once.
            if (canPlaceHorizontally && canPlaceVertically) {
                showDirectionChoice(word);
                ((PlaceWordDiagram) matrixView).markLine(horizontalStartColumn, horizontalRow, word.length(), 1);
                ((PlaceWordDiagram) matrixView).markLine(verticalColumn, verticalStartRow, word.length(), 2);
            } else if (canPlaceHorizontally) {
                placeSelectedWord(horizontalStartColumn, horizontalRow, 1);
            } else if (canPlaceVertically) {
                placeSelectedWord(verticalColumn, verticalStartRow, 2);
            } else {
                showMessage(StringRes.cannotPlaceWord);
            }
        }
    }

    /**
     * In the word list, a long press on a used word offers it for removal; on an unused word it
     * acts as a plain click.
     */
    @Override
    public void onLongPress(PlacedWord word, View view) {
        if (word.isUsed()) {
            LinkedList<PlacedWord> wordList = new LinkedList<>();
            wordList.add(word);
            showPlacedWords(wordList);
        } else {
            wordListView.onWordClicked(view);
        }
    }

    @Override
    protected ConfigBase getHelpConfig() {
        return new PlaceWordsSettings();
    }

    /**
     * Registers the diagram, scroll view and footer toggle with the base class's toggle handling.
     */
    @Override
    protected void bindDefaultView() {
        bindToggleView(binding.diagram);
        bindToggleView(binding.scrollView);
        bindToggleView(binding.footerInclude.toggleView);
    }

    @Override
    protected int getMenuResId() {
        return MenuRes.placeWordsMenu;
    }

    @Override
    protected void onLevelChanged(int level) {
        // Keeps the chosen level in the session, where getDifficulty reads it.
        BaseActivity.getSession().setPlaceWordDifficulty(level);
    }

    @Override
    protected void onLevelSelected(int currentLevel) {
        // Spinner position and level share one index, as LevelSpinnerListener also relies on.
        binding.headerInclude.levelSpinner.setSelection(currentLevel);
    }

    @Override
    public GameProvider getDataMaker() throws WordDbException {
        // Each call builds a new generator, so its set of used words starts empty for each grid it
        // builds.
        int size = getGridSize();
        WordGridBuilder dictionaryWordGridBuilder = new UniqueWordGridGenerator(
                BaseActivity.getSession().getWordLookup(), size, size);
        dictionaryWordGridBuilder.setMaxWordLength(size / 2);
        return dictionaryWordGridBuilder;
    }

    @Override
    protected void onAfterInflate() {
        super.onAfterInflate();
        // Sets up the word list over the bottom layout and starts with the side panels and check
        // button hidden. The first button cancels the direction choice, the second closes the
        // removal panel, the third and fourth place the word across or down, and the fifth
        // confirms removal.
        wordListView = new WordListView(binding.bottomLayout, this);

        wordListView.setLongPressListener(this);
        hintButton = binding.footerInclude.hintButton;
        binding.wordListLayout.setVisibility(View.GONE);
        binding.gridLayout.setVisibility(View.GONE);
        binding.footerInclude.checkButton.setVisibility(View.GONE);
        binding.gridLayout.setVisibility(View.GONE);
        binding.wordListLayout.setVisibility(View.GONE);
        visibilityGroup.add(1, hintButton);
        visibilityGroup.add(1, binding.footerInclude.showSolutionButton);
        visibilityGroup.add(1, binding.scrollView);
        visibilityGroup.add(2, binding.footerInclude.newGameButton);
        visibilityGroup.add(2, binding.headerInclude.levelLayout);
        binding.fifthButton.setOnClickListener(v -> onConfirmClicked(v));
        binding.secondButton.setOnClickListener(v -> onCloseClicked(v));
        binding.fourthButton.setOnClickListener(v -> onVerticalClicked(v));
        binding.thirdButton.setOnClickListener(v -> onHorizontalClicked(v));
        binding.firstButton.setOnClickListener(v -> onCancelClicked(v));
        populateSpinner(binding.headerInclude, ArrayRes.placeWordsLevels);
        binding.headerInclude.startButton.setOnClickListener(this::onNewGame);
        if (getResources().getBoolean(BooleanRes.wideLayout)) {
            binding.diagram.setBackgroundColor(ContextCompat.getColor(this, ColorRes.diagramBackground));
        }
        // The spinner first shows the stored difficulty; the listener attached next writes later
        // choices back to the session.
        onLevelSelected(getDifficulty());
        binding.headerInclude.levelSpinner.setOnItemSelectedListener(new LevelSpinnerListener());
        bindButtons(binding.footerInclude);
    }

    /**
     * Saves each spinner position as the difficulty at once; being static, it holds no reference
     * to the activity.
     */
    private static class LevelSpinnerListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView adapterView, View view, int position, long id) {
            BaseActivity.getSession().setPlaceWordDifficulty(position);
        }

        @Override
        public void onNothingSelected(AdapterView adapterView) {
        }
    }

    @Override
    public void onCheck(View v) {
    }

    /**
     * After the hint, the same end-of-move handling as a manual placement: a solved puzzle ends
     * the round, otherwise the game is saved.
     */
    @Override
    public void onHintPressed(View btnHint) {
        showHint();
        startHintCooldown();
        if (model.isSolved()) {
            finishRound();
        } else {
            saveGame();
        }
    }

    @Override
    public void onNewGame(View v) {
        // Takes the spinner's current position as the level and turns diagram input back on, since
        // endPlay turned it off, before a new game starts.
        onLevelChanged(binding.headerInclude.levelSpinner.getSelectedItemPosition());
        ((PlaceWordDiagram) matrixView).setEnableEvents(true);
        startNewGame();
    }

}
