/*
 * Holds a word square in two grids: a 6×6 hint grid and a 4×4 grid of letters placed so far. Each
 * placement is linked both ways: the hint stores where its letter went and the placed cell stores
 * which hint it came from, so placeLetter and removeLetter keep the two grids in step. pickHint,
 * isComplete, isSolved and countWrongLetters read these grids. writeState and readState round-trip
 * them, together with the solution words, as JSON.
 */
package org.melrira.wordgamecollection.games.wordsquare;

import errors.GameException;

import game.Coordinate;
import game.GameModel;
import game.Position;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class WordSquareGame extends GameModel {
    /**
     * Indexed [y][x] in diagram coordinates; after buildHintGrid, slots without a hint stay null,
     * such as rows 0–1 at columns 4–5.
     */
    private HintCharacter[][] hintGrid;
    /**
     * Indexed [row][col] in puzzle coordinates, that is diagram y minus 2; every cell holds a
     * PlacedCharacter, empty or filled.
     */
    private PlacedCharacter[][] placedGrid;
    private String[] words;
    private int wordSize;
    private HintCharacterList[] topHints;
    private HintCharacterList[] rightHints;

    WordSquareGame() {
    }

    /**
     * Copies the letter of the hint at fromCell into the target cell, with fromCell's x and y as
     * its origin, then records the target on the hint. The target is expected to be empty: the
     * activity clears it first, and pickHint only picks empty targets.
     */
    void placeLetter(int toCol, int toRow, Position fromCell) {
        HintCharacter hintCharacter = hintGrid[fromCell.getY()][fromCell.getX()];
        placedGrid[toRow][toCol].setCharacter(fromCell.getX(), fromCell.getY(), hintCharacter.getCharacter());

        hintCharacter.setPlaced(toCol, toRow);
    }

    @Override
    public void readState(JSONObject jsonObject) throws GameException, JSONException {
        // Read and checked first because the three readers size and validate their arrays from it.
        wordSize = jsonObject.getInt("word_size");
        if(wordSize != 4) {
            throw new GameException("Word size != 4");
        }
        readHintGrid(jsonObject);
        readWords(jsonObject);
        readPlacedGrid(jsonObject);
    }

    @Override
    public void writeState(JSONObject jsonObject) throws JSONException {
        jsonObject.put("word_size", wordSize);
        writeHintGrid(jsonObject);
        writeWords(jsonObject);
        writePlacedGrid(jsonObject);
    }

    private void writeWords(JSONObject jsonObject) throws JSONException {
        JSONArray wordArray = new JSONArray();

        // Attached before it is filled; JSONObject keeps the same instance, so the later puts
        // appear in the output.
        jsonObject.put("words", wordArray);

        for(String word: words) {
            wordArray.put(word);
        }
    }

    private void writeHintGrid(JSONObject jsonObject) throws JSONException {
        JSONArray infoArray = new JSONArray();

        jsonObject.put("info", infoArray);

        for(HintCharacter[] hints: hintGrid) {
            JSONArray rowArray = new JSONArray();
            for(HintCharacter hint: hints) {
                if(hint != null) {
                    rowArray.put(hint.toJson());
                } else {
                    // Empty slots are written as JSON null so that readHintGrid's isNull check
                    // restores them as null.
                    rowArray.put(JSONObject.NULL);
                }
            }
            infoArray.put(rowArray);
        }
    }

    private void writePlacedGrid(JSONObject jsonObject) throws JSONException {
        JSONArray placedArray = new JSONArray();
        JSONArray rowArray;

        jsonObject.put("placed", placedArray);

        for(PlacedCharacter[] placed: placedGrid) {
            rowArray = new JSONArray();
            placedArray.put(rowArray);
            for(PlacedCharacter p: placed) {
                rowArray.put(p.toJson());
            }
        }
    }


    /**
     * A hint is placeable only if it exists, is not yet on the board and its own solution cell
     * (row wordNo, column wordPosition) is empty.
     */
    private boolean isPlaceableHint(HintCharacter hintCharacter) {
        if (hintCharacter == null || hintCharacter.isPlaced()) {
            return false;
        }

        return placedGrid[hintCharacter.getWordNo()][hintCharacter.getWordPosition()].isEmpty();
    }

    private int countPlaceableHints() {
        int count = 0;

        for (HintCharacter[] row : hintGrid) {
            for (HintCharacter cell : row) {
                if (isPlaceableHint(cell)) {
                    count++;
                }
            }
        }

        return count;
    }

    /**
     * Chooses evenly among placeable hints: it counts them, draws an index below the count, then
     * walks the grid row by row in the same order and returns the match as (column, row). Example:
     * with 3 placeable hints and a draw of 1, the second one met is returned. Returns null when
     * none is placeable.
     */
    public Coordinate pickHint() {
        int total = countPlaceableHints();
        int pick;

        if (total <= 0) {
            return null;
        }

        pick = random.nextInt(total);

        for (int row = 0; row < hintGrid.length; row++) {
            for (int column = 0; column < hintGrid[row].length; column++) {
                if (isPlaceableHint(hintGrid[row][column])) {
                    if (pick == 0) {
                        return new Coordinate(column, row);
                    }
                    pick--;
                }
            }
        }

        return null;
    }

    /**
     * Erstellt ein neues Spielmodell auf Basis der vorbereiteten Hilfsbuchstaben.
     *
     * @param size word size
     * @param words Lösungswörter
     * @param columnLists Hilfsbuchstaben für alle Spalten
     * @param rowLists Hilfsbuchstaben für alle Zeilen
     */
    WordSquareGame(int size, String[] words, HintCharacterList[] columnLists, HintCharacterList[] rowLists) {
        this.wordSize = size;
        this.words = words;
        topHints = columnLists;
        rightHints = rowLists;

        buildHintGrid(columnLists, rowLists);
        // Every cell gets an empty PlacedCharacter, so lookups and writePlacedGrid never meet
        // null.
        placedGrid = new PlacedCharacter[size][size];
        for(int i = 0; i < size; i++) {
            for(int j = 0; j < size; j++) {
                placedGrid[i][j] = new PlacedCharacter();
            }
        }
    }


    /**
     * Lays the hint lists around the puzzle. For column i, the first letter goes to row 1 and the
     * second to the outer row 0. For row i, the first letter goes to diagram row i + 2 at column
     * wordSize and the second to column wordSize + 1. With size 4, word 0's row letters land at
     * columns 4 and 5 of diagram row 2.
     */
    private void buildHintGrid(HintCharacterList[] columnLists, HintCharacterList[] rowLists) {
        hintGrid = new HintCharacter[wordSize + 2][wordSize + 2];

        for (int i = 0; i < wordSize; i++) {
            HintCharacterList columnList = columnLists[i];

            hintGrid[1][i] = columnList.getFirst();
            HintCharacter extra = columnList.get(1);
            if (extra != null) {
                hintGrid[0][i] = extra;
            }

            HintCharacterList rowList = rowLists[i];
            hintGrid[i + 2][wordSize] = rowList.getFirst();
            extra = rowList.get(1);
            if (extra != null) {
                hintGrid[i + 2][wordSize + 1] = extra;
            }
        }
    }

    /**
     * p is in diagram coordinates; the result is null for slots without a hint.
     */
    HintCharacter getHint(Position p) {
        return hintGrid[p.getY()][p.getX()];
    }

    HintCharacter[][] getHintGrid() {
        return hintGrid;
    }

    /**
     * Liefert das aktuell in einer Zielzelle liegende Buchstabenfeld.
     *
     * @param col Spalte im Puzzle-Gitter
     * @param row Zeile im Puzzle-Gitter
     * @return Buchstabenfeld in der gewünschten Zelle
     */
    PlacedCharacter getPlacedCell(int col, int row) {
        return placedGrid[row][col];
    }

    /**
     * Liefert das komplette Gitter der bereits platzierten Buchstaben.
     */
    PlacedCharacter[][] getPlacedGrid() {
        return placedGrid;
    }


    private void readHintGrid(JSONObject data) throws GameException, JSONException {
        hintGrid = new HintCharacter[wordSize + 2][wordSize + 2];
        JSONArray array = data.getJSONArray("info");
        if(array.length() != wordSize + 2) {
            throw new GameException("Info array wrong size");
        }

        for(int i = 0; i < array.length(); i++) {
            JSONArray rowArray = array.getJSONArray(i);
            if(rowArray.length() != wordSize + 2) {
                throw new GameException("Info array row wrong size");
            }

            for(int j = 0; j < rowArray.length(); j++) {
                // JSON null marks an empty slot; every other entry is validated by the
                // HintCharacter constructor, which throws GameException on bad values.
                if(rowArray.isNull(j)) {
                    hintGrid[i][j] = null;
                } else {
                    hintGrid[i][j] = new HintCharacter(rowArray.getJSONObject(j));
                }
            }
        }
    }

    private void readPlacedGrid(JSONObject data) throws GameException, JSONException {
        JSONArray array = data.getJSONArray("placed");
        placedGrid = new PlacedCharacter[wordSize][wordSize];

        if(array.length() != wordSize) {
            throw new GameException("Placed array: length nog equal to word size");
        }

        for(int i = 0; i < array.length(); i++) {
            JSONArray row = array.getJSONArray(i);
            if(row.length() != wordSize) {
                throw new GameException("Placed array row: length nog equal to word size");
            }

            // Unlike the hint grid, every placed cell must be a JSON object, since empty cells are
            // written as objects too.
            for(int j = 0; j < row.length(); j++) {
                JSONObject placedInfo = row.getJSONObject(j);
                placedGrid[i][j] = new PlacedCharacter(placedInfo);
            }
        }
    }

    private void readWords(JSONObject data) throws GameException, JSONException {
        words = new String[wordSize];
        JSONArray array = data.getJSONArray("words");
        if(array.length() != wordSize) {
            throw new GameException("Words array size not same as wordSize");
        }
        for(int i = 0; i < array.length(); i++) {
            words[i] = array.getString(i);
        }
    }


    int getGridWidth() {
        return hintGrid[0].length;
    }

    int getGridHeight() {
        return hintGrid.length;
    }

    HintCharacterList[] getTopHints() {
        return topHints;
    }

    HintCharacterList[] getRightHints() {
        return rightHints;
    }

    int getWordSize() {
        return wordSize;
    }

    String[] getWords() {
        return words;
    }

    /**
     * Checks placement only, not correctness.
     */
    boolean isComplete() {
        for(HintCharacter[] hintCharacters : hintGrid) {
            for (HintCharacter hintCharacter : hintCharacters) {
                if(hintCharacter != null && !hintCharacter.isPlaced()) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * An empty cell holds '\0', which never equals a word letter, so an unfilled square is never
     * solved.
     */
    boolean isSolved() {
        for(int row = 0; row < wordSize; row++) {
            String word = words[row];
            for(int col = 0; col < wordSize; col++) {
                if(word.charAt(col) != placedGrid[row][col].getCharacter()) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Empty cells count as wrong too. Example: one empty cell plus two swapped letters give 3.
     */
    int countWrongLetters() {
        int errors = 0;

        for (int row = 0; row < wordSize; row++) {
            String word = words[row];

            for (int column = 0; column < wordSize; column++) {
                if (word.charAt(column) != placedGrid[row][column].getCharacter()) {
                    errors++;
                }
            }
        }

        return errors;
    }


    /**
     * Uses the origin stored in the placed cell to clear the matching hint's placed state, then
     * empties the cell. Callers pass only filled cells, whose origin is a real hint position.
     */
    void removeLetter(int column, int row) {
        PlacedCharacter target = placedGrid[row][column];

        if (target != null) {
            hintGrid[target.getOriginalRow()][target.getOriginalCol()].clearPlaced();
            placedGrid[row][column].clear();
        }
    }

}
