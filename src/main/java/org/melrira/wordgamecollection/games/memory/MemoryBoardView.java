/*
 * Shows a mode 1 puzzle as a set of word cards that the player toggles and then checks. showCards
 * inflates one view per card in getCards order and enables toggling. checkAnswers or revealAll
 * turns toggling off, marks every answer card and switches the buttons to next game; checkAnswers
 * also prints the score. cardViews and the puzzle's cards share indexes, so showCards must run
 * before either reveal.
 */
package org.melrira.wordgamecollection.games.memory;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ui.ViewHelper;
import ui.ViewUtils;
import ui.VisibilityGroup;

import res.IdResources;
import res.StringRes;
import res.DrawableRes;
import res.LayoutResources;

class MemoryBoardView extends ViewHelper {
    private final ViewGroup cardContainer;
    private final TextView scoreText;
    /**
     * Group 1 holds check and give up; group 2 holds the next-game button.
     */
    private final VisibilityGroup buttonStates = new VisibilityGroup();
    private MemoryPuzzle puzzle;
    private View[] cardViews;
    /**
     * Both reveal paths clear this, so the cards stay fixed once answers are shown.
     */
    private boolean flipEnabled;

    MemoryBoardView(LinearLayout panel, Context context) {
        super(panel, context);
        cardContainer = (ViewGroup) findView(IdResources.card_container);
        scoreText = (TextView) findView(IdResources.score_text);
        buttonStates.add(1, findView(IdResources.board_check_all));
        buttonStates.add(1, findView(IdResources.board_give_up_all));
        buttonStates.add(2, findView(IdResources.board_next_game));
    }

    void checkAnswers() {
        if (puzzle != null) {
            flipEnabled = false;
            revealCorrectCards();
            MemoryScore score = puzzle.buildScore();
            // The score text gets the correct, missed and wrong counts, in that order.
            scoreText.setText(getString(StringRes.memory_score, score.getCorrectCount(), score.getMissedCount(), score.getWrongCount()));
            buttonStates.showOnly(2);
        }
    }

    private void revealCorrectCards() {
        if (puzzle != null) {
            String[] words = puzzle.getCards();
            for (int i = 0; i < words.length; i++) {
                String word = words[i];
                // Only answer cards get the mark; wrong picks keep their selected background.
                if (puzzle.isAnswer(word)) {
                    TextView tv = cardViews[i].findViewById(IdResources.word_text);
                    tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes.correct_mark, 0);
                }
            }
        }
    }

    /**
     * The view tag is read as the card index. The background follows the picked flag as it
     * toggles.
     */
    private void onCardClicked(View view) {
        if (flipEnabled && puzzle != null) {
            int index = (Integer) view.getTag();
            boolean picked = puzzle.isPicked(index);
            view.setBackgroundResource(picked ? 0 : DrawableRes.selected_card_background);
            puzzle.setPicked(index, !picked);
        }
    }

    void revealAll() {
        flipEnabled = false;
        revealCorrectCards();
        buttonStates.showOnly(2);
    }

    void setPuzzle(MemoryPuzzle puzzle) {
        this.puzzle = puzzle;
    }

    void showCards() {
        flipEnabled = true;
        if (puzzle != null) {
            buttonStates.showOnly(1);
            scoreText.setText("");
            String[] words = puzzle.getCards();
            // Replaces cardViews with fresh views for this puzzle; the click handler reads each
            // view's tag as its card index.
            cardViews = ViewUtils.inflateItems(getInflater(), words, cardContainer,
                    LayoutResources.memory_card_item, IdResources.word_text, it -> onCardClicked(it));
        }
    }

    void setVisible(boolean visible) {
        getContainer().setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
