package org.melrira.wordgamecollection.games.wordsquare;

import game.GameProvider;

import util.ArrayUtil;

import org.melrira.wordgamecollection.db.LazyWordLookup;
import org.melrira.wordgamecollection.db.WordDbException;

/**
 * Generiert ein vollständig konsistentes Wordsquare-Puzzle.
 *
 * Ablauf:
 * - Wörter aus der Datenbank laden
 * - Buchstabenverteilung auf Hilfsspalten/Zeilen erzeugen
 * - HintCharacter-Listen aufbauen
 * - Fertiges WordSquareGame zurückgeben
 */
class PuzzleGenerator extends GameProvider {

    private final int size;
    private final String[] words;
    private final HintCharacterList[] columnLists;
    private final HintCharacterList[] rowLists;

    /**
     * Erzeugt einen Generator für ein Puzzle der gegebenen Größe.
     *
     * @param lookup Wortquelle für die Wordsquare-Wörter
     * @param size Anzahl der Wörter bzw. Spalten im Puzzle
     */
    PuzzleGenerator(LazyWordLookup lookup, int size) {
        super(lookup);
        this.size = size;

        words = new String[size];
        columnLists = new HintCharacterList[size];
        rowLists = new HintCharacterList[size];
    }

    /**
     * Tauscht Positionen, die eine Zufallspermutation auf sich selbst abbildet,
     * mit der gespiegelten Position.
     */
    private static void swapFixedPoints(int[] values) {
        // For even lengths the result has no fixed points. For example, [0,2,1,3] swaps index 0
        // with 3, giving [3,2,1,0]. For odd lengths the middle index may stay fixed.
        for (int i = 0; i < values.length; i++) {
            if (values[i] == i) {
                int last = values.length - i - 1;
                int tmp = values[i];
                values[i] = values[last];
                values[last] = tmp;
            }
        }
    }

    /**
     * Erstellt die zufällige Platzierungsmatrix für die Hilfsbuchstaben.
     *
     * @return Matrix, die für jede Position bestimmt, ob der Buchstabe eine Spalte oder Zeile anreichert.
     */
    private boolean[][] buildPlacementMatrix() {
        boolean[][] assigned = new boolean[size][size];
        int[] rows = new int[size];
        int[] columns = new int[size];

        for (int i = 0; i < size; i++) {
            rows[i] = i;
            columns[i] = i;
        }

        ArrayUtil.shuffle(rows);
        ArrayUtil.shuffle(columns);
        swapFixedPoints(columns);

        // With no fixed points in columns, every column gets exactly two true entries and every
        // word row gets exactly two. Each column list and each row list therefore receives two
        // letters.
        for (int i = 0; i < size; i++) {
            assigned[rows[i]][i] = true;
            assigned[rows[columns[i]]][i] = true;
        }

        return assigned;
    }

    @Override
    public WordSquareGame generate() throws WordDbException {
        for (int i = 0; i < size; i++) {
            // Each word needs at least size characters, since charAt is read for positions 0 to
            // size - 1.
            words[i] = getLookup().randomWord(4, 4);
        }

        reportProgress(25);

        for (int i = 0; i < size; i++) {
            columnLists[i] = new HintCharacterList();
            rowLists[i] = new HintCharacterList();
        }

        boolean[][] assigned = buildPlacementMatrix();

        reportProgress(50);

        for (int word = 0; word < size; word++) {
            String currentWord = words[word];
            // For size 4 this reports 50, 62, 75 and 87, because of integer division.
            reportProgress(50 + (word * 50 / size));

            for (int position = 0; position < size; position++) {
                char c = currentWord.charAt(position);

                // A true entry sends the letter to its column's hint list. A false entry sends it
                // to its word's row hint list.
                if (assigned[word][position]) {
                    columnLists[position].addCharacter(position, word, c);
                } else {
                    rowLists[word].addCharacter(position, word, c);
                }
            }
        }

        return new WordSquareGame(size, words, columnLists, rowLists);
    }
}
