/*
 * Place-words game state: the fixed solution grid and its word list, plus a LetterCell grid that
 * records which placed directions cover each cell. Words come from WordRuns for a new game or from
 * JSON on load, and readState rebuilds cells from the words marked used. canPlaceHorizontally and
 * canPlaceVertically read solution and cells; placeWordCells and releaseCell change cells, while
 * each PlacedWord keeps its own used flag and direction. findCandidates walks a dropped word's
 * cells and, through traceWord, addFoundWord and findWord, gathers in a PlacementResult the
 * crossing words it would complete.
 */
package org.melrira.wordgamecollection.games.placewords;

import game.GameModel;
import game.Position;

import errors.GameException;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.melrira.wordgamecollection.tools.matrix.LetterPoint;
import org.melrira.wordgamecollection.tools.matrix.WordRun;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model for the place-words grid. solution holds the letters, with 0 for blank cells; cells holds
 * what the player has placed. Both are indexed [row][column].
 */
class PlaceWordsPuzzle extends GameModel {
    /**
     * Sorted by compareWords in the runtime constructor; when loaded, they keep the JSON array
     * order.
     */
    private PlacedWord[] words;
    /**
     * Letters of the finished grid; a 0 marks a blank cell, which canPlace and the word walks
     * treat as a boundary.
     */
    private char[][] solution;
    private int height;
    private int width;
    /**
     * Null means nothing is placed there; a cell stays until releaseCell clears its last
     * direction.
     */
    private LetterCell[][] cells;

    /**
     * Loading constructor: every field stays unset until readState fills them in the order that
     * initCells needs.
     */
    PlaceWordsPuzzle() {
    }

    /**
     * Replaces words with one PlacedWord per JSON entry, in array order; PlacedWord parses each
     * object itself.
     */
    private void parseWords(JSONArray array) throws JSONException {
        int length = array.length();
        this.words = new PlacedWord[length];
        for (int i = 0; i < length; i++) {
            this.words[i] = new PlacedWord(array.getJSONObject(i));
        }
    }

    /**
     * The first word to cover a cell creates it; later words add their direction to its mask.
     */
    private void markCell(LetterPoint point, int direction) {
        if (this.cells[point.getRow()][point.getCol()] == null) {
            this.cells[point.getRow()][point.getCol()] = new LetterCell(point.getLetter(), direction);
        } else {
            this.cells[point.getRow()][point.getCol()].setUsed(direction);
        }
    }

    /**
     * Orders by length, then alphabetically: "AT", then "CAT", then "DOG".
     */
    private int compareWords(PlacedWord left, PlacedWord right) {
        String leftWord = left.getWord();
        String rightWord = right.getWord();
        int result = leftWord.length() - rightWord.length();
        if (result == 0) {
            return leftWord.compareTo(rightWord);
        }
        return result;
    }

    /**
     * Writes words in the current array order, so parseWords restores the same indices on reload.
     */
    private JSONArray wordsToJson() throws JSONException {
        JSONArray array = new JSONArray();
        for (PlacedWord word : this.words) {
            array.put(word.toJson());
        }
        return array;
    }

    /**
     * Single letters are not words. An unknown or already placed crossing is invalid; any other is
     * queued with its start cell.
     */
    private void addFoundWord(PlacementResult result, int column, int row, StringBuilder wordBuilder) {
        // A length of 1 means the crossing run is only the cell being filled, with a blank or an
        // edge on both sides.
        if (wordBuilder.length() > 1) {
            String wordText = wordBuilder.toString();
            PlacedWord foundWord = findWord(wordText);
            if (foundWord == null || foundWord.isUsed()) {
                result.addInvalid(wordText);
            } else {
                result.addPlacement(column, row, foundWord);
            }
        }
    }

    /**
     * True for an unplaced word whose solution letters agree with every filled cell it covers.
     */
    private boolean isWordPlaceable(PlacedWord word) {
        // Compares the word's own solution letters, so it conflicts only where another placed word
        // has already put a different letter.
        if (!word.isUsed()) {
            for (LetterPoint letterPoint : word.getPlacement()) {
                LetterCell cell = this.cells[letterPoint.getRow()][letterPoint.getCol()];
                if (cell != null && cell.getLetter() != letterPoint.getLetter()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Finds the crossing word through (column, row) along the given step, using letter for this
     * still-empty cell. It is skipped if the run has any other empty cell. Example: with step
     * (0,1) at row 2, C and A filled above and a blank below, the word is "CA" plus letter,
     * starting at row 0.
     */
    private void traceWord(PlacementResult placementResult, int column, int row, int columnDelta, int rowDelta, char letter) {
        int startColumn = column;
        int startRow = row;

        // ===== Navigate backwards to beginning of word =====
        while (true) {
            // With rowDelta 0 this equals startRow and never drops below 0, so on a horizontal
            // trace only the column test ends the walk.
            int prevRow = startRow - rowDelta;
            if (prevRow < 0) {
                break;
            }
            int prevColumn = startColumn - columnDelta;
            if (prevColumn < 0 || this.solution[prevRow][prevColumn] == 0) {
                break;
            }
            // an empty cell inside the crossing word leaves it incomplete
            if (this.cells[prevRow][prevColumn] == null) {
                return;
            }

            startRow = prevRow;
            startColumn = prevColumn;
        }

        // ===== Navigate forwards to end of word =====
        int endColumn = column;
        int endRow = row;
        while (true) {
            int nextRow = endRow + rowDelta;
            if (nextRow >= this.height) {
                break;
            }
            int nextColumn = endColumn + columnDelta;
            if (nextColumn >= this.width || this.solution[nextRow][nextColumn] == 0) {
                break;
            }
            // A gap ahead of the cell abandons the trace in the same way, and nothing is reported.
            if (this.cells[nextRow][nextColumn] == null) {
                return;
            }

            endRow = nextRow;
            endColumn = nextColumn;
        }

        // ===== Build word =====
        StringBuilder wordBuilder = new StringBuilder();

        // One delta is 0, so both bounds hold along the line.
        for (int r = startRow, c = startColumn; r <= endRow && c <= endColumn; r += rowDelta, c += columnDelta) {
            if (r == row && c == column) {
                // The traced cell is still empty in cells, so its letter comes from the dropped
                // word.
                wordBuilder.append(letter);
            } else {
                wordBuilder.append(this.cells[r][c].getLetter());
            }
        }

        // The start cell is passed along so the result records where the crossing word begins.
        addFoundWord(placementResult, startColumn, startRow, wordBuilder);
    }

    /**
     * Linear scan by exact text; with duplicate texts the first one in the array is returned, and
     * if it is already used, addFoundWord reports the text as invalid.
     */
    private PlacedWord findWord(String word) {
        for (PlacedWord candidate : this.words) {
            if (candidate.getWord().equals(word)) {
                return candidate;
            }
        }
        return null;
    }

    /**
     * Player cells are not saved; they are rebuilt from the words marked used.
     */
    private void initCells() {
        // A fresh grid discards any earlier player state; only words marked used add to it.
        this.cells = new LetterCell[this.height][this.width];
        for (PlacedWord word : this.words) {
            if (word.isUsed()) {
                // A PlacedWord iterates over its LetterPoints, so a cell shared by two used words
                // ends up with both directions set.
                for (LetterPoint letterPoint : word) {
                    if (this.cells[letterPoint.getRow()][letterPoint.getCol()] == null) {
                        this.cells[letterPoint.getRow()][letterPoint.getCol()] = new LetterCell(letterPoint.getLetter(), word.getPlacedDirection());
                    } else {
                        this.cells[letterPoint.getRow()][letterPoint.getCol()].setUsed(word.getPlacedDirection());
                    }
                }
            }
        }
    }

    /**
     * Clears one direction from the cell. The cell is removed, and true returned, only when no
     * direction is left.
     */
    boolean releaseCell(Position cellPos, int direction) {
        // The Position's column is the second index and its row the first, because cells is
        // [row][column].
        int x = cellPos.getCol();
        int y = cellPos.getRow();
        LetterCell cell = this.cells[y][x];
        if (cell != null) {
            cell.clearUsed(direction);
            // Both flags are checked after clearing, so a cell still held by a crossing word keeps
            // its letter and false is returned.
            if (!cell.isSecondUsed() && !cell.isFirstUsed()) {
                this.cells[y][x] = null;
                return true;
            }
        }
        // Also false for a cell that was already empty.
        return false;
    }

    /**
     * Marks each of the word's cells with its placed direction; the word's own used flag is not
     * changed here.
     */
    void placeWordCells(PlacedWord word) {
        for (LetterPoint point : word) {
            markCell(point, word.getPlacedDirection());
        }
    }

    @Override
    public void readState(JSONObject json) throws GameException, JSONException {
        // Sizes are read before the grid, and words before initCells, which needs both.
        this.width = json.getInt("width");
        this.height = json.getInt("height");
        this.solution = GameModel.loadGrid(json.getJSONArray("solution"), this.width, this.height);
        parseWords(json.getJSONArray("words"));
        initCells();
    }

    @Override
    public void writeState(JSONObject json) throws JSONException {
        json.put("width", this.width);
        json.put("height", this.height);
        // The keys match the ones readState reads, so a saved puzzle reloads through readState.
        json.put("solution", new JSONArray(this.solution));
        json.put("words", wordsToJson());
    }

    /**
     * True if the word fits the run starting at (column, row). Every cell must be a letter cell,
     * filled cells must match, and the cell after the end must be blank or the edge. A start cell
     * with its first-used flag set is refused.
     */
    boolean canPlaceHorizontally(int column, int row, String word) {
        // Index of the last letter: column 2 with "CAT" gives 4, which fails on a grid 4 wide and
        // fits one 5 wide.
        int endColumn = column + word.length() - 1;
        if (endColumn >= this.width) {
            return false;
        }
        LetterCell leftCell = this.cells[row][column];
        if (leftCell != null && leftCell.isFirstUsed()) {
            return false;
        }
        for (int i = 0; i < word.length(); i++) {
            // column doubles as the walking position, advancing one cell per letter while i
            // indexes the word.
            LetterCell cell = this.cells[row][column];
            if (this.solution[row][column] == 0) {
                return false;
            }
            if (cell != null && cell.getLetter() != word.charAt(i)) {
                return false;
            }
            column++;
        }
        // column is now one past the last letter, 5 for "CAT" from 2; a value equal to width is
        // the edge, and otherwise that cell must be blank.
        if (column < this.width && this.solution[row][column] != 0) {
            return false;
        }
        return true;
    }

    /**
     * Vertical counterpart of canPlaceHorizontally, using the second-used flag.
     */
    boolean canPlaceVertically(int column, int row, String word) {
        int endRow = row + word.length() - 1;
        if (endRow >= this.height) {
            return false;
        }
        LetterCell topCell = this.cells[row][column];
        if (topCell != null && topCell.isSecondUsed()) {
            return false;
        }
        for (int i = 0; i < word.length(); i++) {
            LetterCell cell = this.cells[row][column];
            if (this.solution[row][column] == 0) {
                return false;
            }
            if (cell != null && cell.getLetter() != word.charAt(i)) {
                return false;
            }
            row++;
        }
        // row is one past the last letter here and is checked the same way as the column in the
        // horizontal case.
        if (row < this.height && this.solution[row][column] != 0) {
            return false;
        }
        return true;
    }

    /**
     * Walks the word's cells until the edge or a blank; i is the index of the letter for each
     * cell. Only empty cells can complete a new crossing word, so filled ones are skipped.
     */
    PlacementResult findCandidates(int startX, int startY, int direction, String word) {
        int x = startX, y = startY;
        PlacementResult result = new PlacementResult(word);
        // Direction 1 steps along the row (x grows); direction 2 steps down the column (y grows).
        int deltaX = direction == 1 ? 1 : 0;
        int deltaY = direction == 2 ? 1 : 0;

        // i advances together with x and y, so word.charAt(i) is the letter the dropped word puts
        // into the current cell.
        for (int i = 0; y < this.height && x < this.width && this.solution[y][x] != 0; i++, y += deltaY, x += deltaX) {
            if (this.cells[y][x] == null) {
                // crossing words run perpendicular, so the steps are swapped
                traceWord(result, x, y, deltaY, deltaX, word.charAt(i));
            }
        }
        return result;
    }

    /**
     * Returns the live grid, so a caller's changes affect this puzzle directly.
     */
    LetterCell[][] getCells() {
        return this.cells;
    }

    /**
     * Returns null, not an empty list, when no used word covers the position.
     */
    List findWordsAt(Position position) {
        LinkedList<PlacedWord> words = null;
        for (PlacedWord word : this.words) {
            if (word.isUsed() && word.coversCell(position)) {
                if (words == null) {
                    words = new LinkedList<>();
                }
                words.add(word);
            }
        }
        return words;
    }

    int getHeight() {
        return this.height;
    }

    /**
     * Uniform pick among placeable words in two passes. With 4 placeable and nextInt giving 2, the
     * third is returned. Nothing changes between the passes, so the counts match.
     */
    PlacedWord pickHintWord() {
        int count = 0;
        for (PlacedWord word : this.words) {
            if (isWordPlaceable(word)) {
                count++;
            }
        }
        if (count == 0) {
            return null;
        }

        int index = this.random.nextInt(count);
        for (PlacedWord word : this.words) {
            if (isWordPlaceable(word)) {
                if (index == 0) {
                    return word;
                }
                index--;
            }
        }
        return null;
    }

    /**
     * Steps left over letter cells and returns the column after the blank or edge. In a row of
     * blank, blank, C, A, T, a tap on column 4 gives 2.
     */
    int findWordStartColumn(int column, int row) {
        for (; column >= 0 && this.solution[row][column] != 0; column--) {
        }
        return column + 1;
    }

    char[][] getSolution() {
        return this.solution;
    }

    /**
     * Reads the solution letter whether or not the player has filled the cell; a blank gives 0.
     */
    char getLetterAt(Position position) {
        return this.solution[position.getRow()][position.getCol()];
    }

    /**
     * Same scan upward, for rows.
     */
    int findWordStartRow(int column, int row) {
        int currentRow = row;
        while (currentRow >= 0 && this.solution[currentRow][column] != 0) {
            currentRow--;
        }
        return currentRow + 1;
    }

    int getWidth() {
        return this.width;
    }

    PlacedWord[] getWords() {
        return this.words;
    }

    /**
     * Based only on the words' used flags; an empty word list counts as solved.
     */
    boolean isSolved() {
        for (PlacedWord word : this.words) {
            if (!word.isUsed()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the last used word overlapping word, but only when the overlap count equals the
     * word's letter count; otherwise null.
     */
    PlacedWord findContainingWord(PlacedWord word) {
        PlacedWord containingWord = null;
        int overlapCount = 0;
        for (PlacedWord candidate : this.words) {
            if (candidate.isUsed() && word.overlaps(candidate)) {
                overlapCount++;
                containingWord = candidate;
            }
        }
        // Example: a three-letter word overlapped by three used words returns the last of them,
        // while two overlaps give null.
        return overlapCount == word.getWord().length() ? containingWord : null;
    }

    /**
     * An empty grid gives 0 by 0. The words are sorted by compareWords.
     */
    PlaceWordsPuzzle(char[][] grid, List<WordRun> wordRuns) {
        // The grid is stored as given, and cells starts empty for a new game.
        this.height = grid.length;
        if (this.height > 0) {
            this.width = grid[0].length;
        } else {
            this.width = 0;
        }
        this.solution = grid;
        this.cells = new LetterCell[this.height][this.width];
        this.words = new PlacedWord[wordRuns.size()];
        int index = 0;
        for (WordRun run : wordRuns) {
            this.words[index++] = new PlacedWord(run);
        }
        Arrays.sort(this.words, (a, b) -> compareWords(a, b));
    }
}
