package org.melrira.wordgamecollection.games.memory;

import game.GameModel;

import org.json.JSONObject;

/**
 * In mode 0 one answer index is chosen as the target, to be shown replaced by the prompt. In mode
 * 1 the cards are shuffled and picked tracks the player's picks. Nothing is written to or read
 * from JSON.
 */
class MemoryPuzzle extends GameModel {

    private String prompt;
    private String[] answerWords;
    private int mode;
    private String[] cards;
    private int targetIndex;
    private boolean[] picked;

    MemoryPuzzle(int mode, String prompt, String[] answerWords, String[] cards) {
        this.prompt = prompt;
        this.answerWords = answerWords;
        this.mode = mode;
        this.cards = cards;
        setUp();
    }

    /**
     * Leaves every field unset: mode 0, null arrays and no picked flags.
     */
    MemoryPuzzle() {
    }

    /**
     * picked is only allocated here, so isPicked, setPicked and buildScore need mode 1. Each
     * slot swaps with any index, itself included.
     */
    private void shuffleCards() {
        picked = new boolean[cards.length];
        for (int i = 0; i < cards.length; i++) {
            int r = random.nextInt(cards.length);
            String temp = cards[i];
            cards[i] = cards[r];
            cards[r] = temp;
        }
    }

    private void chooseTarget() {
        targetIndex = random.nextInt(answerWords.length);
    }

    private void setUp(){
        if (mode == 0) {
            chooseTarget();
        } else {
            shuffleCards();
        }
    }

    @Override
    public void readState(JSONObject jsonObject) {

    }

    @Override
    public void writeState(JSONObject jsonObject) {

    }

    /**
     * Every card falls into at most one count. A non-answer left unpicked counts nowhere.
     */
    MemoryScore buildScore() {
        MemoryScore score = new MemoryScore();
        for (int i = 0; i < cards.length; i++) {
            String word = cards[i];
            if (isAnswer(word)) {
                if (picked[i]) {
                    score.incrementCorrect();
                } else {
                    score.incrementMissed();
                }
            } else if (picked[i]) {
                score.incrementWrong();
            }
        }
        return score;
    }

    String[] getCards() {
        return cards;
    }

    public int getMode() {
        return mode;
    }

    int getTargetIndex() {
        return targetIndex;
    }

    String getPrompt() {
        return prompt;
    }

    String[] getAnswerWords() {
        return answerWords;
    }

    /**
     * Linear scan by equals. A duplicate card is checked, and counted, each time it appears.
     */
    boolean isAnswer(String word) {
        for (String answer : answerWords) {
            if (answer.equals(word)) {
                return true;
            }
        }
        return false;
    }

    boolean isPicked(int index) {
        return picked[index];
    }

    void setPicked(int index, boolean isPicked) {
        picked[index] = isPicked;
    }
}
