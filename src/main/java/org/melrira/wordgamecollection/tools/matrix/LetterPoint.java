/*
 * A grid coordinate that also carries one letter, which can be changed so a single instance can be
 * moved along a word.
 */
package org.melrira.wordgamecollection.tools.matrix;

import game.Coordinate;

public class LetterPoint extends Coordinate {
    private char letter;

    public LetterPoint(int column, int row, char letter) {
        super(column, row);
        this.letter = letter;
    }

    public char getLetter() {
        return letter;
    }

    public void setLetter(char letter) {
        this.letter = letter;
    }
}
