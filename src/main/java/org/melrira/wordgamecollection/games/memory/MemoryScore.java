/*
 * Tallies correct, missed and wrong picks for one checked board; MemoryPuzzle.buildScore raises
 * the counts, which start at zero, and MemoryBoardView prints them.
 */
package org.melrira.wordgamecollection.games.memory;

class MemoryScore {

    private int correctCount;
    private int missedCount;
    private int wrongCount;

    int getCorrectCount() {
        return correctCount;
    }

    int getMissedCount() {
        return missedCount;
    }

    int getWrongCount() {
        return wrongCount;
    }

    void incrementCorrect() {
        correctCount++;
    }

    void incrementMissed() {
        missedCount++;
    }

    void incrementWrong() {
        wrongCount++;
    }
}
