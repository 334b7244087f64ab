/*
 * Collects the outcome of SliderBoard.checkSolution. The word lists stay null until their first
 * word, so null means none. The result type comes with a row index: 0 means no row problem, 1 an
 * incomplete row and 2 a misplaced starter.
 */
package org.melrira.wordgamecollection.games.slider;

import java.util.LinkedList;
import java.util.List;

class SliderResult {
    private LinkedList recognisedWords;
    private LinkedList unrecognisedWords;

    private int  resultType = 0, rowIndex;

    void addRecognisedWord(String w) {
        if(recognisedWords == null) {
            recognisedWords = new LinkedList<>();
        }
        recognisedWords.add(w);
    }

    void addUnrecognisedWord(String w) {
        if(unrecognisedWords == null) {
            unrecognisedWords = new LinkedList<>();
        }
        unrecognisedWords.add(w);
    }

    List getRecognisedWords() {
        return recognisedWords;
    }

    List getUnrecognisedWords() {
        return unrecognisedWords;
    }


    int getRowIndex() {
        return rowIndex;
    }

    int getResultType() {
        return resultType;
    }

    void setResult(int type, int row) {
        resultType = type;
        rowIndex = row;
    }
}
