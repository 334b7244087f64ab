/*
 * Runs a Memory round in three screen phases kept in one VisibilityGroup: 1 waits for Start, 2
 * shows the words to memorize, and 3 plays. Start, or a later setupGame, fills the word list and
 * posts a delayed switch to play. That switch hands the puzzle to the choice panel in mode 0, or
 * to the card board in any other mode. Rounds are never saved or restored, and puzzles come from
 * MemoryPuzzleGenerator over the session's word lookup. Each give-up button opens the solution
 * dialog, whose confirm callback reveals the answer on the panel in play.
 */
package org.melrira.wordgamecollection.games.memory;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import game.ConfigBase;
import game.GameProvider;

import ui.VisibilityGroup;

import org.melrira.wordgamecollection.db.WordDbException;
import org.melrira.wordgamecollection.tools.activities.BaseActivity;
import org.melrira.wordgamecollection.tools.activities.UpdateGameActivity;

import res.IdResources;
import res.LayoutResources;
import res.MenuRes;

import app.binding.GameBoardBinding;

public class MemoryActivity extends UpdateGameActivity {
    private final VisibilityGroup phases = new VisibilityGroup();
    private MemoryControls controls;
    private MemoryBoardView board;
    /**
     * Set when memorizing first starts; nothing in this class sets it back, so each later
     * setupGame skips the Start phase.
     */
    private boolean started;
    /** The one switch to play that startMemorizing posts, so a new round can drop a pending one. */
    private final Runnable playSwitch = this::startPlaying;

    @Override
    protected GameBoardBinding inflateBinding(LayoutInflater inflater) {
        return GameBoardBinding.inflate(inflater);
    }

    @Override
    public String getAdUnitId() {
        return "ca-app-pub-0000000000000000/0000000000";
    }

    @Override
    public GameProvider getDataMaker() throws WordDbException {
        return new MemoryPuzzleGenerator(BaseActivity.getSession().getWordLookup());
    }

    @Override
    protected MemoryPuzzle createModel() {
        return new MemoryPuzzle();
    }

    @Override
    protected void onBeforeGameStart() {
        phases.showOnly(2);
    }

    @Override
    protected void setupGame() {
        if (!started) {
            prepareGame();
        } else {
            startMemorizing();
        }
    }

    @Override
    protected void restoreOrStart(Bundle savedInstanceState) {
        // The saved bundle is ignored and a fresh puzzle always starts, which matches the empty
        // saveGameState.
        startNewGame();
    }

    /** Nothing is stored either, so the main screen marks no saved game for Memory. */
    @Override
    protected void saveGameState(boolean clean) {
    }

    @Override
    protected void onAfterInflate() {
        super.onAfterInflate();
        // Phase numbers for showOnly: 1 is the pre-start screen, 2 the word list to memorize, 3
        // the play area.
        phases.add(1, ((GameBoardBinding) binding).preQuestion);
        phases.add(2, ((GameBoardBinding) binding).questionSubject);
        phases.add(3, ((GameBoardBinding) binding).question);
        // Both panels are built once here and reused for every puzzle; startPlaying decides which
        // one is visible.
        controls = new MemoryControls(((GameBoardBinding) binding).questionOddOneOut, this);
        board = new MemoryBoardView(((GameBoardBinding) binding).questionAll, this);
        ((GameBoardBinding) binding).oooGiveUp.setOnClickListener(this::onClickGiveUp);
        ((GameBoardBinding) binding).oooNewGame.setOnClickListener(this::onNewGame);
        ((GameBoardBinding) binding).checkAll.setOnClickListener(this::onClickCheckAll);
        ((GameBoardBinding) binding).giveUpAll.setOnClickListener(this::onClickGiveUpAll);
        ((GameBoardBinding) binding).newGameAll.setOnClickListener(this::onNewGame);
        ((GameBoardBinding) binding).start.setOnClickListener(this::onClickStartClicked);

        // The spinner position is the same index that startMemorizing reads for its delay, so a
        // change applies from the next memorizing phase.
        phases.showOnly(2);
        ((GameBoardBinding) binding).difficultySpinner.setSelection(BaseActivity.getSession().getDifficultyMemory());
        ((GameBoardBinding) binding).difficultySpinner.setOnItemSelectedListener(
                new DifficultyListener()
        );
    }

    @Override
    protected void revealSolution() {
    }

    @Override
    protected ConfigBase getHelpConfig() {
        return new MemoryConfig();
    }

    @Override
    protected int getMenuResId() {
        return MenuRes.memory_menu;
    }

    public void onClickCheckAll(View v) {
        board.checkAnswers();
    }

    public void onClickGiveUpAll(View v) {
        showSolutionDialog(this::confirmGiveUp);
    }

    public void onClickStartClicked(View v) {
        startMemorizing();
    }

    public void onNewGame(View v) {
        // A random game goes back to the menu instead of dealing a new puzzle here.
        if (isRandomGame()) {
            returnToMenu();
        } else {
            startNewGame();
        }
    }

    private void confirmGiveUp(DialogInterface dialog, int which) {
        board.revealAll();
    }

    private void confirmGiveUpChoice(DialogInterface dialog, int which) {
        controls.giveUp();
    }

    private void onClickGiveUp(View view) {
        showSolutionDialog(this::confirmGiveUpChoice);
    }

    /**
     * Mode 0 uses the choice panel, which rebuilds its buttons for the round; any other mode uses
     * the card board, which inflates fresh cards and enables picking.
     */
    private void startPlaying() {
        phases.showOnly(3);
        if (((MemoryPuzzle) model).getMode() == 0) {
            board.setVisible(false);
            controls.setVisible(true);
            controls.setPuzzle((MemoryPuzzle) model);
            controls.resetRound();
        } else {
            board.setVisible(true);
            board.setPuzzle((MemoryPuzzle) model);
            controls.setVisible(false);
            board.showCards();
        }
    }

    private void prepareGame() {
        phases.showOnly(1);
    }

    /**
     * Runs from the Start button and from setupGame after the first start. The delay is (3 -
     * difficulty) * 3000 ms, so difficulty 0 gives 9 s, 1 gives 6 s and 2 gives 3 s before play.
     */
    private void startMemorizing() {
        started = true;
        populateCards();
        phases.showOnly(2);
        // Higher difficulty leaves less time to memorize the words.
        ((GameBoardBinding) binding).wordList.removeCallbacks(playSwitch);
        ((GameBoardBinding) binding).wordList.postDelayed(playSwitch, (3 - BaseActivity.getSession().getDifficultyMemory()) * 3000L);
    }

    /**
     * The list is cleared first, so a repeated memorizing phase never shows old words; cards are
     * inflated unattached and then added in answer order.
     */
    private void populateCards() {
        ((GameBoardBinding) binding).wordList.removeAllViews();

        LayoutInflater inflater = getLayoutInflater();
        for (String word : ((MemoryPuzzle) model).getAnswerWords()) {
            View cardView = inflater.inflate(LayoutResources.memory_word_item, ((GameBoardBinding) binding).wordList, false);
            TextView cardText = cardView.findViewById(IdResources.word_text);
            cardText.setText(word);
            ((GameBoardBinding) binding).wordList.addView(cardView);
        }
    }

    /**
     * Static, so the listener holds no reference to the activity; the selected position is stored
     * as the Memory difficulty in the session.
     */
    static class DifficultyListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent,
                                   View view,
                                   int position,
                                   long id) {
            BaseActivity.getSession().setDifficultyMemory(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }

    }
}
