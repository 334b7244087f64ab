/*
 * Tracks one Place Words word: the WordRun it was built with, plus where the player has put it, if
 * anywhere. place records a start cell and a direction and sets the used flag, while unplace
 * clears only the flag. The placed position drives iteration, cell coverage and overlap tests.
 * toJson and the JSONObject constructor share keys: the WordRun goes under x, y and direction, and
 * the placed values under xr, yr and directionr.
 */
package org.melrira.wordgamecollection.games.placewords;

import java.util.Iterator;

import game.Position;

import org.melrira.wordgamecollection.tools.matrix.CellIterator;
import org.melrira.wordgamecollection.tools.matrix.LetterPoint;
import org.melrira.wordgamecollection.tools.matrix.WordRun;
import org.json.JSONException;
import org.json.JSONObject;

class PlacedWord implements Iterable<LetterPoint> {

    private final WordRun placement;
    /**
     * Direction 1 means the word runs along x. coversCell and overlaps treat any other value as
     * running along y.
     */
    private int placedDirection, placedX, placedY;
    private boolean used;

    PlacedWord(WordRun placement) {
        this.placement = placement;
    }

    PlacedWord(JSONObject stateObject) throws JSONException {
        placement = new WordRun(
                stateObject.getString("word"),
                stateObject.getInt("x"),
                stateObject.getInt("y"),
                stateObject.getInt("direction")
        );
        used = stateObject.getBoolean("isUsed");
        placedX = stateObject.getInt("xr");
        placedY = stateObject.getInt("yr");
        placedDirection = stateObject.getInt("directionr");
    }

    JSONObject toJson() throws JSONException {
        JSONObject o = new JSONObject();

        o.put("word", placement.getWord());
        o.put("direction", placement.getDirection());
        o.put("x", placement.getStartX());
        o.put("y", placement.getStartY());
        o.put("isUsed", used);
        o.put("xr", placedX);
        o.put("yr", placedY);
        o.put("directionr", placedDirection);

        return o;
    }

    /**
     * Keeps the last placed coordinates, so they are still saved, and still used by iterator,
     * coversCell and overlaps, while used is false.
     */
    void unplace() {
        used = false;
    }

    void place(int x, int y, int direction) {
        used = true;
        placedX = x;
        placedY = y;
        placedDirection = direction;
    }

    int getPlacedDirection() {
        return placedDirection;
    }

    boolean isUsed() {
        return used;
    }

    String getWord() {
        return placement.getWord();
    }

    @Override
    public Iterator<LetterPoint> iterator() {
        // Steps x by 1 when the direction is 1 and y by 1 when it is 2; any other direction gives
        // no step at all.
        return new CellIterator(placedX, placedY,
                placedDirection == 1 ? 1 : 0, // x step
                placedDirection == 2 ? 1 : 0, // y step
                placement.getWord()
        );
    }

    WordRun getPlacement() {
        return placement;
    }

    int getPlacedX() {
        return placedX;
    }

    @Override
    public String toString() {
        return placement.getWord();
    }

    int getPlacedY() {
        return placedY;
    }

    boolean coversCell(Position cell) {
        int x = cell.getX();
        int y = cell.getY();

        // Example: a three-letter word placed across at (2,3) covers x 2 to 4 on row 3, because
        // the end test is exclusive.
        if(placedDirection == 1) {
            return (( placedY == y) && (x >= placedX) && (x < (placedX + getWord().length()))) ;
        } else { // Down
            return (( placedX == x) && (y >= placedY) && (y < (placedY + getWord().length()))) ;

        }

    }

    boolean overlaps(PlacedWord placedWord) {

        boolean overlaps;

        // Two words with the same direction never count as overlapping here, even if they share
        // cells; only an across word and a down word can cross.
        if(this.placedDirection == placedWord.placedDirection) {
            return false;
        }

        if(this.placedDirection == 1) {
            // Crossing test: this across word's row must lie within the other word's rows, and the
            // other word's column within this word's columns. Example: this word at (1,2) with
            // length 4 and the other at (3,0) with length 5 give 0<=2<5 and 1<=3<5, so the result
            // is true.
            overlaps = (

                            (this.placedY >= placedWord.placedY) &&
                            ( this.placedY < (placedWord.placedY + placedWord.getWord().length()))

            ) && (
                            (this.placedX <= placedWord.placedX) &&
                            ((this.placedX + this.placement.getWord().length()) > placedWord.placedX));


        } else {
            overlaps = (
                    (this.placedX >= placedWord.placedX) &&
                            (this.placedX < (placedWord.placedX + placedWord.getWord().length()))

            ) && (
                    (this.placedY <= placedWord.placedY) &&
                            ((this.placedY + this.placement.getWord().length()) > placedWord.placedY));

        }
        return overlaps;
    }
}
