/*
 * Pair of grid positions with a JSON round trip: toJson writes both ends through getX and getY,
 * and the JSON constructor rebuilds each end as a Coordinate. The fields are final and there are
 * no setters; the Position constructor keeps the given objects as they are.
 */
package org.melrira.wordgamecollection.games.wordsearch;

import game.Coordinate;
import game.Position;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Start and end cells of a selection, saved as x1, y1, x2 and y2, the keys the JSON constructor
 * reads.
 */
class Highlight {
    private final Position start;
    private final Position end;

    Highlight(JSONObject json) throws JSONException {
        start = new Coordinate(json.getInt("x1"), json.getInt("y1"));
        end = new Coordinate(json.getInt("x2"), json.getInt("y2"));
    }

    Position getEnd() { return end; }

    Position getStart() {
        return start;
    }

    JSONObject toJson() throws JSONException {
        JSONObject  json = new JSONObject();
        json.put("x1", start.getX());
        json.put("y1", start.getY());
        json.put("x2", end.getX());
        json.put("y2", end.getY());
        return json;
    }

    Highlight(Position start, Position end) {
        this.start = start;
        this.end = end;
    }
}
