/*
 * Represents one word hidden in a word-search grid: its placement (word, start cell and per-letter
 * step), whether it has been found, the highlight path it was found along, and a TextView attached
 * at runtime. It is built either from saved JSON or from a WordRun at runtime, and toJson writes
 * back the same keys the JSON constructor reads. The last cell is derived once from the start, the
 * step and the word length, and the full-span highlight is built from it.
 */
package org.melrira.wordgamecollection.games.wordsearch;

import android.widget.TextView;

import game.Coordinate;

import org.melrira.wordgamecollection.tools.matrix.LetterPoint;
import org.melrira.wordgamecollection.tools.matrix.WordRun;
import org.json.JSONException;
import org.json.JSONObject;

class PlacedWord {

    private boolean selected;
    private final WordRun placement;

    // these are calculated from 'placement'
    private int endX;
    private int endY;

    // runtime properties
    private TextView view;
    private Highlight selectedPath;


    /**
     * Reads the keys text, x, y, dx, dy and isSelected, all required; a found word without a saved
     * path gets a highlight covering its whole span.
     */
    PlacedWord(JSONObject json) throws JSONException {
        placement = new WordRun(
                json.getString("text"),
                json.getInt("x"),
                json.getInt("y"),
                json.getInt("dx"),
                json.getInt("dy"));
        selected = json.getBoolean("isSelected");
        // Has to run before the fallback highlight below, which reads endX and endY.
        computeEnd();

        if (selected) {
            if (json.has("selectedPath")) {
                selectedPath = new Highlight(json.getJSONObject("selectedPath"));
            }
            else {
                // no stored path: use the full span of the word
                selectedPath = new Highlight(new Coordinate(placement.getStartX(), placement.getStartY()), new Coordinate(endX, endY));
            }
        }
    }

    private void computeEnd() {
        // Last cell is start plus (length - 1) steps; for a 3-letter word at (2,5) with dx 1 and
        // dy -1, the end is (4,3).
        endX = placement.getStartX() + ((placement.getWord().length() - 1) * placement.getDx());
        endY = placement.getStartY() + ((placement.getWord().length() - 1) * placement.getDy());
    }

    // true if the word was already found
    public boolean isFound() { return selected;}

    /**
     * Builds a new start-to-end highlight on each call, whatever path the word was actually found
     * along.
     */
    public Highlight getSolution() { return new Highlight(new Coordinate(placement.getStartX(), placement.getStartY()), new Coordinate(endX, endY));}

    public Highlight getHighlight() {
        return selectedPath;
    }

    public String getText() {
        return placement.getWord();
    }

    public TextView getView() {
        return view;
    }

    public WordRun getPlacement() {
        return placement;
    }

    // the cells of the placement; the iterator reuses one point for every letter
    public Iterable<LetterPoint> getCoordinates() { return placement; }

    /**
     * Marks the word as found along the given path.
     */
    public void markFound(Highlight path) {
        selected = true;
        selectedPath = path;
    }

    public void setView(TextView view) {
        this.view = view;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("text", placement.getWord());
        json.put("x", placement.getStartX());
        json.put("y", placement.getStartY());
        json.put("dx", placement.getDx());
        json.put("dy", placement.getDy());
        json.put("isSelected", selected);
        // The path is stored only once one exists; the JSON constructor rebuilds a missing path
        // for a found word.
        if (selectedPath != null) {
            json.put("selectedPath", selectedPath.toJson());
        }
        return json;
    }


    // run time constructor
    PlacedWord(WordRun placement) {
        // Leaves the word unfound with no highlight; the end still has to be computed here.
        this.placement = placement;
        computeEnd();
    }
}
