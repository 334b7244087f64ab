/*
 * Collects the outcome of checking one placement: the crossing words to place with the target
 * word, words that are not valid, and conflicts. Each collection stays null until its first entry,
 * so null means none.
 */
package org.melrira.wordgamecollection.games.placewords;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

class PlacementResult {
    private final String target;
    private Set invalidWords;
    private Set conflictWords;
    private Set seenWords;
    private List placements;

    private void addConflict(String word) {
        if (this.conflictWords == null) {
            this.conflictWords = new HashSet();
        }
        this.conflictWords.add(word);
    }

    PlacementResult(String word) {
        this.target = word;
    }

    void addPlacement(int column, int row, PlacedWord word) {
        if (this.placements == null) {
            this.placements = new LinkedList();
            this.seenWords = new HashSet();
        }
        String text = word.getWord();
        // A crossing word equal to the target or already listed counts as a conflict but is still
        // added to the placements.
        if (this.target.equals(text) || this.seenWords.contains(text)) {
            addConflict(text);
        }
        this.placements.add(new WordPlacement(column, row, word));
        this.seenWords.add(text);
    }

    void addInvalid(String word) {
        if (this.invalidWords == null) {
            this.invalidWords = new HashSet();
        }
        this.invalidWords.add(word);
    }

    Set getConflicts() {
        return this.conflictWords;
    }

    List getPlacements() {
        return this.placements;
    }

    Set getInvalid() {
        return this.invalidWords;
    }
}
