/*
 * One lettered tile of the slider grid, with a fixed character and starter flag plus a changeable
 * slide position. toJson writes the four fields under the same keys that the JSONObject
 * constructor reads, and the constructor reads the character back as an integer code.
 */
package org.melrira.wordgamecollection.games.slider;

import org.json.JSONException;
import org.json.JSONObject;

class SliderTile {
    private final boolean starter;
    private final char character;

    private int slideCol;
    private int slideRow;

    SliderTile(boolean starter, char character) {
        this.starter = starter;
        this.character = character;
    }

    char getCharacter() {
        return character;
    }

    int getSlideCol() {
        return slideCol;
    }

    int getSlideRow() {
        return slideRow;
    }

    boolean isStarter() {
        return starter;
    }

    /**
     * Takes the column first and then the row (x, y), the opposite order to SliderBoard.swapTiles.
     */
    void setSlidePosition(int x, int y) {
        slideCol = x;
        slideRow = y;
    }

    SliderTile(JSONObject tileValues) throws JSONException {
        starter = tileValues.getBoolean("starter");
        slideCol = tileValues.getInt("slideCol");
        slideRow = tileValues.getInt("slideRow");
        character = (char) tileValues.getInt("character");
    }

    JSONObject toJson() throws JSONException {
        JSONObject o = new JSONObject();
        o.put("starter", starter);
        o.put("slideCol", slideCol);
        o.put("slideRow", slideRow);
        o.put("character", character);
        return o;
    }

}
