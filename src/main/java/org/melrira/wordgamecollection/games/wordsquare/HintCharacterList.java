package org.melrira.wordgamecollection.games.wordsquare;

import java.util.LinkedList;

/**
 * Einfache Container-Klasse für {@link HintCharacter}-Listen.
 *
 * Wird zur Sammlung von Buchstaben während
 * der Puzzle-Erzeugung verwendet.
 */
class HintCharacterList extends LinkedList<HintCharacter> {

    /**
     * Erstellt neues Hinweiszeichen und fügt es der Liste hinzu.
     *
     * @param wordPosition Position innerhalb des Wortes
     * @param wordNo Nummer des Wortes im Puzzle
     * @param character Anzuzeigender Buchstabe
     */
    void addCharacter(int wordPosition, int wordNo, char character) {
        // Lists are read with getFirst and get(1) when the hint grid is built, so each one must
        // end up with at least two entries.
        add(new HintCharacter(wordPosition, wordNo, character));
    }
}
