/*
 * Base state of one game, which subclasses save to and restore from a JSON object. It provides a
 * shared Random and a counter of how often the game was loaded.
 */
package game;

import errors.GameException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Random;

/**
 * State of one game. It is written to and read back from the saved game's JSON object; numLoads
 * counts how often the game was loaded.
 */
public abstract class GameModel {
    protected final Random random = new Random();
    private int numLoads;

    public abstract void readState(JSONObject json) throws GameException, JSONException;

    public abstract void writeState(JSONObject json) throws JSONException;

    public int getNumLoads() {
        return numLoads;
    }

    public void setNumLoads(int numLoads) {
        this.numLoads = numLoads;
    }

    /**
     * Reads a letter grid written as new JSONArray(char[height][width]).
     */
    public static char[][] loadGrid(JSONArray rows, int width, int height) throws GameException, JSONException {
        // The row count must equal height; for example, 4 rows where height is 5 throws
        // GameException.
        if (rows.length() != height) throw new GameException("Grid has " + rows.length() + " rows instead of " + height);
        char[][] grid = new char[height][width];
        for (int y = 0; y < height; y++) {
            JSONArray row = rows.getJSONArray(y);
            // Each row must hold exactly width cells, or the error names the row index.
            if (row.length() != width) throw new GameException("Grid row " + y + " has " + row.length() + " cells instead of " + width);
            for (int x = 0; x < width; x++) {
                String cell = row.getString(x);
                // An empty string cell loads as char 0; otherwise only the first character is
                // kept, so "AB" loads as 'A'.
                grid[y][x] = cell.isEmpty() ? 0 : cell.charAt(0);
            }
        }
        return grid;
    }
}
