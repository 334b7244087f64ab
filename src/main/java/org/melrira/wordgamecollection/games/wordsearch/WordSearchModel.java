/*
 * Word search board: a fixed letter grid plus the PlacedWord list, with the found state kept on
 * each PlacedWord. readState loads the sizes, checks each word's run against them through
 * isInvalidPlacement, then loads the grid; writeState writes the same keys. During play, findWord
 * turns a selection into text through collectLetters and matches it forwards or backwards, getHint
 * picks a random unfound word, and isSolved checks that all words are found. The runtime
 * constructor takes a ready grid and word list without that check.
 */
package org.melrira.wordgamecollection.games.wordsearch;

import game.Coordinate;
import game.GameModel;

import errors.GameException;

import org.melrira.wordgamecollection.tools.matrix.WordRun;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.StringUtil;

/**
 * Holds fixed grid data and word definitions for a Word Search puzzle.
 *
 * The board can be serialized into a JSON object or restored from one.
 *
 * Restoring a board with a word placed outside the grid throws a
 * GameException.
 */
class WordSearchModel extends GameModel {
    /**
     * Indexed [row][column], so y selects the row and x the column.
     */
    private char[][] grid;
    /**
     * Found state lives on each PlacedWord; the array order is also the saved order.
     */
    private PlacedWord[] words;
    private int height;
    private int width;

    /**
     * ctor for loading.
     */
    WordSearchModel() {
    }

    /**
     * True if the placement can never exist in the grid bounds.
     * This catches malformed saves before gameplay starts.
     */
    private boolean isInvalidPlacement(PlacedWord pw) {
        WordRun run = pw.getPlacement();
        int len = run.getWord().length();

        // Start column must lie within 0..width-1; a start at -1 makes the placement invalid.
        if (run.getStartX() < 0 || run.getStartX() >= width) {
            return true;
        }

        // a horizontal step outside -1..1 is rejected
        if ((run.getDx() < -1) || (run.getDx() > 1)) {
            return true;
        }
        // Last column the word reaches: start 2, dx -1 and a four-letter word give 2 + (-1 * 3) =
        // -1, which is rejected.
        int last = run.getStartX() + (run.getDx() * (len -1));
        if ((last < 0 ) || (last >= width)) {
            return true;
        }

        if (run.getStartY() < 0 || run.getStartY() >= height) {
            return true;
        }
        // For a horizontal word dy is 0, so the end row computed below equals the start row and
        // only the start row must be in range.
        if ((run.getDy() < -1 ) || (run.getDy() > 1)) {
            return true;
        }
        // Last row the word reaches: start 0, dy 1 and a five-letter word give row 4.
        last = run.getStartY() + (run.getDy() * (len -1));
        if ((last < 0 ) || (last >= height)) {
            return true;
        }

        return false;
    }

    /**
     * Number of words not found yet; zero means every word has been found.
     */
    private int countUnfound() {
        int count = 0;
        for (PlacedWord word : words) {
            if (!word.isFound()) { count++;}
        }
        return count;
    }

    /**
     * Build the string between two grid points while traversing horizontally,
     * vertically, or diagonally.
     */
    private String collectLetters(Coordinate start, Coordinate end) {

        int x = start.getX();
        int y = start.getY();
        // Signum gives -1, 0 or 1, so each step moves one cell along a row, column or diagonal;
        // start (1,4) and end (4,1) give steps +1 and -1.
        int stepX = Integer.signum(end.getX() - start.getX());
        int stepY = Integer.signum(end.getY() - start.getY());

        StringBuilder sb = new StringBuilder();

        // Stops only when the end cell is reached, so the end must lie on the line from start;
        // findWord checks this before calling.
        while (true) {
            sb.append(grid[y][x]);
            // The end cell is included; a start equal to the end gives a single letter.
            if (x == end.getX() && y == end.getY()) break;
            x += stepX;
            y += stepY;
        }
        return sb.toString();
    }

    /**
     * Hydrate placed words from JSON and reject invalid placements.
     */
    private void loadWords(JSONObject json) throws GameException, JSONException {
        JSONArray wordList = json.getJSONArray("wordList");
        words = new PlacedWord[wordList.length()];
        for (int i = 0; i < wordList.length(); i++) {
            // PlacedWord parses the entry itself; only the bounds are checked here.
            PlacedWord pw = new PlacedWord(wordList.getJSONObject(i));
            // The first invalid entry stops the load with a GameException.
            if (isInvalidPlacement(pw)) {
                throw new GameException("Invalid UsedWord");
            }
            words[i] = pw;
        }
    }

    /**
     * Save placed words to JSON.
     */
    private void saveWords(JSONObject json) throws JSONException {
        JSONArray wordList = new JSONArray();
        // JSONArray keeps this order, so a reload through loadWords restores the same indices.
        for (PlacedWord w : words) {
            wordList.put(w.toJson());
        }
        json.put("wordList", wordList);
    }

    /**
     * Restore the fixed board content and validate that words fit in-bounds.
     */
    @Override
    public void readState(JSONObject json) throws GameException, JSONException {
        // Width and height must be read before the words, because the placement check compares
        // against them.
        width = json.getInt("width");
        height = json.getInt("height");
        loadWords(json);
        // The grid comes last, sized by the width and height read above.
        grid = GameModel.loadGrid(json.getJSONArray("data"), width, height);
    }

    @Override
    public void writeState(JSONObject json) throws JSONException {
        // The keys width, height, wordList and data are the ones readState reads.
        json.put("width", width);
        json.put("height", height);
        saveWords(json);
        json.put("data", new JSONArray(grid));
    }

    /**
     * Returns the live grid, indexed [row][column].
     */
    char[][] getLetters() {
        return grid;
    }

    int getRows() {
        return height;
    }

    /**
     * Pick any still-unfound word uniformly at random.
     */
    PlacedWord getHint() {
        // Draws an index among the unfound words and walks to it; with three unfound words and a
        // draw of 2, the third unfound word is returned. Returns null when all words are found.
        int count = countUnfound();
        if (count == 0) { return null;}
        int i = random.nextInt(count);
        for (PlacedWord word : words) {
            if (!word.isFound()) {
                if (i == 0) return word;
                i--;
            }
        }
        return null;
    }

    /**
     * Resolve a selected cell range to the word it contains.
     *
     * A matching word that is not found yet is returned immediately; otherwise
     * the last matching already-found word is returned.
     */
    PlacedWord findWord(Coordinate start, Coordinate end) {

        // Only straight lines are accepted: same column, same row, or equal horizontal and
        // vertical distance; (0,0) to (3,2) returns null.
        if (start.getX() != end.getX() && start.getY() != end.getY()
                && Math.abs(start.getX() - end.getX()) != Math.abs(start.getY() - end.getY())) {
            return null;
        }

        // start and end must lie inside the grid, because collectLetters indexes grid without
        // bounds checks.
        String forward = collectLetters(start, end);
        // A word may be selected in either direction, so both readings are compared.
        String reverse = StringUtil.reverse(forward);
        PlacedWord found = null;
        for (PlacedWord pw : words) {
            String w =  pw.getPlacement().getWord();
            if (w.equals(forward) || w.equals(reverse)) {
                // When the same text appears more than once, an unfound copy wins over one already
                // found.
                if (! pw.isFound()) {
                    return pw;
                }
                found = pw;
            }
        }
        return found;
    }

    int getColumns() {
        return width;
    }

    PlacedWord[] getWords() {
        return words;
    }

    /**
     * An empty word list counts as solved.
     */
    boolean isSolved() {
        for (PlacedWord word : words) {
            if (! word.isFound()) {
                return false;
            }
        }
        return true;
    }

    // runtime constructor
    WordSearchModel(char[][] grid, PlacedWord[] words) {
        // Both arrays are stored as given, so later changes to them show in the model.
        this.grid = grid;
        this.words = words;
        // Height is the row count; an empty grid leaves width at 0.
        height = grid.length;
        if (height > 0) {
            width = grid[0].length;
        }
    }
}
