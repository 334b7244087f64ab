package org.melrira.wordgamecollection.games.wordsquare;

import errors.GameException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Repräsentiert einen im Spielgitter platzierten Buchstaben.
 * Merkt sich, von welcher ursprünglichen Hilfsposition er stammt.
 */

class PlacedCharacter {
    /**
     * '\0' marks an empty cell. The origin fields are -1 while the cell is empty, otherwise the
     * hint-grid cell the letter came from.
     */
    private char character;
    private int originalRow = -1;
    private int originalCol = -1;

    /**
     * An empty cell with origin -1/-1 is accepted. A cell with an origin must hold a lowercase
     * letter a to z.
     */
    private boolean isValid() {
        if(originalCol != -1 || originalRow != -1) {
            if(originalCol < 0 || originalCol > 5) {
                if(originalRow < 0 || originalRow > 5) {
                    return false;
                }
            }

            return character >= 'a' && character <= 'z';
        }

        return true;
    }


    /**
     * Liefert den aktuell sichtbaren Buchstaben dieser Gitterzelle.
     */
    char getCharacter() {
        return character;
    }

    /**
     * Liefert die ursprüngliche Spalte dieses Buchstabens.
     */
    int getOriginalCol() {
        return originalCol;
    }

    /**
     * Liefert die ursprüngliche Zeile dieses Buchstabens.
     */
    int getOriginalRow() {
        return originalRow;
    }


    /**
     * Prüft, ob diese Zelle noch keinen Buchstaben enthält.
     */
    boolean isEmpty() {
        return character == '\0';
    }

    /**
     * Prüft, ob diese Zelle einen Buchstaben enthält.
     */
    boolean isFilled() {
        return character != '\0';
    }

    /**
     * Entfernt den platzierten Buchstaben wieder aus dem Feld.
     */
    void clear() {
        // Resets the cell to the same state as a new instance, so isEmpty holds and the origin no
        // longer points at a hint.
        character = '\0';
        originalRow = -1;
        originalCol = -1;
    }

    JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        // Stored as an int code and read back with getInt, so an empty cell is written as 0.
        jsonObject.put("character", character);
        jsonObject.put("original_row", originalRow);
        jsonObject.put("original_col", originalCol);

        return jsonObject;
    }

    /**
     * Legt einen platzierten Hilfsbuchstaben inklusive Ursprungsposition fest.
     *
     * @param originalCol Spalte des ursprünglichen Hilfsfelds
     * @param originalRow Zeile des ursprünglichen Hilfsfelds
     * @param character Anzuzeigender Buchstabe
     */
    void setCharacter(int originalCol, int originalRow, char character) {
        this.character = character;
        this.originalRow = originalRow;
        this.originalCol = originalCol;
    }

    PlacedCharacter() {

    }

    PlacedCharacter(JSONObject jsonObject) throws GameException, JSONException {
        character = (char) jsonObject.getInt("character");
        originalCol = jsonObject.getInt("original_col");
        originalRow = jsonObject.getInt("original_row");

        if(!isValid()) {
            throw new GameException("Invalid PlaceCharacterInfo");
        }
    }

}
