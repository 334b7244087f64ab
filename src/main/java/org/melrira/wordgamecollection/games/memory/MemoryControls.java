/*
 * Runs a mode 0 round as one button per memorized word, with the word at the puzzle's target index
 * shown as the prompt instead. Tapping the prompt shows success. Tapping any other word colors it
 * as wrong and shows a message naming the prompt, and giving up shows its own message. Each
 * outcome ends in lockSelection, which blocks further taps, swaps give up for next game and colors
 * the prompt button. resetRound must follow setPuzzle to re-enable taps and rebuild the buttons.
 */
package org.melrira.wordgamecollection.games.memory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ui.ViewHelper;
import ui.VisibilityGroup;

import res.ColorRes;
import res.IdResources;
import res.StringRes;

import app.binding.MemoryChoiceItemBinding;

class MemoryControls extends ViewHelper {
    private final TextView messageText;
    private final ViewGroup choiceContainer;
    /**
     * buttonGroup shows 1 for success and 2 for the message; actionGroup shows 1 for give up and 2
     * for next game.
     */
    private final VisibilityGroup buttonGroup = new VisibilityGroup();
    private final VisibilityGroup actionGroup = new VisibilityGroup();
    /**
     * correctColor marks the replaced word once the round locks; wrongColor marks a wrong tap.
     */
    private final int correctColor;
    private final int wrongColor;
    private MemoryPuzzle puzzle;
    /**
     * Both tap handlers check this, and lockSelection clears it, so only the first tap of a round
     * counts.
     */
    private boolean enabled = true;
    private View promptView;

    MemoryControls(LinearLayout panel, Context context) {
        super(panel, context);
        choiceContainer = (ViewGroup) findView(IdResources.choice_container);
        buttonGroup.add(1, findView(IdResources.choice_success));
        buttonGroup.add(2, findView(IdResources.choice_message));
        buttonGroup.hideAll();
        actionGroup.add(1, findView(IdResources.choice_give_up));
        actionGroup.add(2, findView(IdResources.choice_next_game));
        messageText = (TextView) findView(IdResources.choice_message);
        correctColor = getColor(ColorRes.correct_choice);
        wrongColor = getColor(ColorRes.wrong_choice);
    }

    private void onCorrectChoice() {
        if (enabled) {
            buttonGroup.showOnly(1);
            lockSelection();
        }
    }

    private void rebuildChoiceButtons() {
        choiceContainer.removeAllViews();
        LayoutInflater inflater = getInflater();
        // Counts down once per word, so only the button at targetIndex sees zero: with targetIndex
        // 2, the third button shows the prompt.
        int remaining = puzzle.getTargetIndex();
        promptView = null;
        android.view.View.OnClickListener click = this::onChoiceClicked;
        android.view.View.OnClickListener promptClick = this::onPromptClicked;
        for (String word : puzzle.getAnswerWords()) {
            android.view.View.OnClickListener listener = click;
            MemoryChoiceItemBinding itemBinding = MemoryChoiceItemBinding.inflate(inflater, choiceContainer, true);
            String drawnText = word;

            // The word at the target index is replaced by the new word.
            if (remaining == 0) {
                listener = promptClick;
                promptView = itemBinding.wordText;
                drawnText = puzzle.getPrompt();
            }
            itemBinding.wordText.setText(drawnText);
            itemBinding.wordText.setOnClickListener(listener);
            --remaining;
        }
    }

    private void onChoiceClicked(View acceptView) {
        if (enabled) {
            acceptView.setBackgroundColor(wrongColor);
            messageText.setText(getString(StringRes.memory_wrong_choice, puzzle.getPrompt()));
            buttonGroup.showOnly(2);
            lockSelection();
        }
    }

    private void onPromptClicked(View acceptView) {
        onCorrectChoice();
    }

    private void lockSelection() {
        enabled = false;
        actionGroup.showOnly(2);
        // promptView is null only when no button matched the target index.
        if (promptView != null) {
            promptView.setBackgroundColor(correctColor);
        }
    }

    /**
     * Runs once giving up is confirmed. It uses the same lock as a wrong answer.
     */
    void giveUp() {
        messageText.setText(getString(StringRes.memory_given_up, puzzle.getPrompt()));
        buttonGroup.showOnly(2);
        lockSelection();
    }

    /**
     * The buttons are recreated with a new promptView, so colors from the last round are dropped.
     */
    void resetRound() {
        enabled = true;
        buttonGroup.hideAll();
        actionGroup.showOnly(1);
        rebuildChoiceButtons();
    }

    void setPuzzle(MemoryPuzzle puzzle) {
        this.puzzle = puzzle;
    }

    void setVisible(boolean visible) {
        getContainer().setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
