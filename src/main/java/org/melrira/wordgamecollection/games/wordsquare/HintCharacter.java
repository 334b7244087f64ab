package org.melrira.wordgamecollection.games.wordsquare;

import errors.GameException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Repräsentiert einen vorgegebenen Hilfsbuchstaben für eine Spalte
 * oder Zeile eines Wordsquare-Puzzles.
 *
 * Die Klasse speichert neben dem sichtbaren Buchstaben auch die
 * aktuelle Platzierung im Spielgitter.
 */

class HintCharacter {
    private final char character;
    /**
     * Both fields are -1 while unplaced. Otherwise they hold the puzzle cell that contains this
     * letter.
     */
    private int placedRow = -1;
    private int placedCol = -1;
    private final int wordNo;
    private final int wordPosition;

    /**
     * Erstellt einen nicht platzierten Hilfsbuchstaben aus Rohdaten.
     *
     * @param wordPosition position within word
     * @param wordNo word no (row position)
     * @param character Anzuzeigender Buchstabe
     */
    HintCharacter(int wordPosition, int wordNo, char character) {
        this.wordNo = wordNo;
        this.wordPosition = wordPosition;
        this.character = character;
    }

    HintCharacter(JSONObject jsonObject) throws GameException, JSONException {
        character = (char) jsonObject.getInt("character");
        placedRow = jsonObject.getInt("placed_row");
        placedCol = jsonObject.getInt("placed_col");
        wordNo = jsonObject.getInt("word_no");
        wordPosition = jsonObject.getInt("word_position");

        if(!isValid()) {
            throw new GameException("Invalid HintCharacterInfo");
        }
    }

    /**
     * Ranges are fixed to word size 4. Word number and position must be 0 to 3 and the letter
     * lowercase a to z. The placement must be inside the 4 x 4 puzzle, or -1 in both fields.
     */
    private boolean isValid() {
        if(wordNo < 0 || wordNo > 3) {
            return false;
        }
        if(character < 'a' || character > 'z') {
            return false;
        }
        if(wordPosition < 0 || wordPosition > 3) {
            return false;
        }
        if(placedCol >= 0 && placedCol <= 3 && placedRow >= 0 && placedRow <= 3) {
            return true;
        }

        return placedRow == -1 && placedCol == -1;
    }

    char getCharacter() {
        return character;
    }

    /**
     * Liefert die Spalte, an der dieser Buchstabe aktuell liegt.
     */
    int getPlacedCol() {
        return placedCol;
    }

    /**
     * Liefert die Zeile, an der dieser Buchstabe aktuell liegt.
     */
    int getPlacedRow() {
        return placedRow;
    }

    int getWordNo() {
        return wordNo;
    }

    int getWordPosition() {
        return wordPosition;
    }

    /**
     * Prüft, ob der Hilfsbuchstabe bereits ins Gitter übernommen wurde.
     */
    boolean isPlaced() {
        // Only the column is checked, since setPlaced and clearPlaced always change both fields
        // together.
        return placedCol != -1;
    }

    /**
     * Speichert die aktuelle Gitterposition des Hilfsbuchstabens.
     *
     * @param col Zielspalte im Puzzle
     * @param row Zielzeile im Puzzle
     */
    void setPlaced(int col, int row) {
        placedCol = col;
        placedRow = row;
    }

    JSONObject toJson() throws JSONException {
        JSONObject result = new JSONObject();

        // The char is stored as its int code, which the JSON constructor reads back with getInt.
        result.put("character", character);
        result.put("placed_row", placedRow);
        result.put("placed_col", placedCol);
        result.put("word_no", wordNo);
        result.put("word_position", wordPosition);

        return result;
    }

    void clearPlaced() {
        placedCol = -1;
        placedRow = -1;
    }

}
