package org.melrira.wordgamecollection.games.wordsquare;

/**
 * Repräsentiert eine anklickbare Hilfszelle am Rand des Wordsquare-Gitters.
 * Verweist auf eine Spalte (Typ 1), eine Zeile (Typ 2) oder keines von beiden (Typ 3)
 * und besitzt einen sichtbaren Anzeigebuchstaben.
 */
class HintCell {
    private char letter;
    private final int type;
    private boolean taken;


    /**
     * A type 3 cell has no letter, and isDirectional is false for it.
     */
    HintCell() {
        this.type = 3;
    }

    char getLetter() {
        return letter;
    }

    /**
     * True once this hint's letter has been placed in the puzzle.
     */
    boolean isTaken() {
        return taken;
    }

    /**
     * Liefert den Zelltyp des Hilfsfeldes (1 = Spalte, 2 = Zeile, 3 = sonstige).
     */
    int getType() {
        return type;
    }

    boolean isDirectional() {
        return type == 1 || type == 2;
    }

    /**
     * Setzt den in der Hilfszelle angezeigten Buchstaben.
     */
    public void setLetter(char letter) {
        this.letter = letter;
    }

    /**
     * Marks this hint cell as taken (placed in the puzzle) or not.
     */
    void setTaken(boolean taken) {
        this.taken = taken;
    }

    /**
     * Erstellt ein neues Hilfsfeld mit Anzeigebuchstabe und Typ.
     */
    HintCell(char letter, int type) {
        this.letter = letter;
        this.type = type;
    }


}
