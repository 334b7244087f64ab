/*
 * Holds one grid letter and two separate used flags, so a cell shared by two crossing words can be
 * marked once for each word. A whichWord of 1 selects the first flag and any other value selects
 * the second.
 */
package org.melrira.wordgamecollection.games.placewords;

class LetterCell {

    private final char letter;

    private boolean firstUsed, secondUsed;

    LetterCell(char letter, int whichWord) {
        this.letter = letter;

       setUsed(whichWord);
    }

    boolean isFirstUsed() {
        return firstUsed;
    }

    boolean isSecondUsed() {
        return  secondUsed;
    }

    char getLetter() {
        return letter;
    }

    void clearUsed(int whichWord) {
        if(whichWord == 1) {
            firstUsed = false;
        } else {
            secondUsed = false;
        }
    }

    void setUsed(int whichWord) {
        if(whichWord == 1) {
            firstUsed = true;
        } else {
            secondUsed = true;
        }
    }
}
