/*
 * Pairs a crossing word with the column and row where it starts; placeWordWithCrossings lays it
 * perpendicular to the main word.
 */
package org.melrira.wordgamecollection.games.placewords;

class WordPlacement {
    private final int column;
    private final int row;
    private final PlacedWord word;

    WordPlacement(int column, int row, PlacedWord word) {
        this.column = column;
        this.row = row;
        this.word = word;
    }

    PlacedWord getWord() {
        return word;
    }

    int getColumn() {
        return column;
    }

    int getRow() {
        return row;
    }
}
