/*
 * Holds the slider grid as rows of SliderTile, where null marks an empty slot, and checks the grid
 * against a word lookup. A board is either built fully from tiles, or created empty and then
 * filled by readState. writeState and readState share the same width, height and row-major tile
 * array. checkSolution first rejects any starter outside column 0, then reads each row that opens
 * with a starter and sorts the results into recognised words, unrecognised words or an
 * incomplete-row result.
 */
package org.melrira.wordgamecollection.games.slider;

import android.content.Context;

import game.GameModel;

import errors.GameException;

import java.util.List;

import org.melrira.wordgamecollection.db.LazyWordLookup;
import org.melrira.wordgamecollection.db.WordDbException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import res.StringRes;

class SliderBoard extends GameModel {

    private final LazyWordLookup wordDictionary;

    private SliderTile[][] tiles;

    private int width, height;

    SliderBoard(LazyWordLookup  wordDictionary, SliderTile[][] tiles) {
        this.wordDictionary = wordDictionary;
        this.tiles = tiles;
        this.height = tiles.length;
        // Width comes from the first row, so tiles needs at least one row, and every row is taken
        // to have that width.
        this.width = tiles[0].length;
    }

    /**
     * Tiles stay unset until readState runs.
     */
    SliderBoard(LazyWordLookup wordDictionary) {
        this.wordDictionary = wordDictionary;
    }

    private boolean findMisplacedStarter(SliderResult result) {
        SliderTile tile;
        // Scans row by row, so the first misplaced starter in reading order sets type 2 and
        // supplies the row.
        for(int row = 0; row < height; row++) {
            for(int col = 0; col < width; col++) {
                tile = tiles[row][col];
                if(tile != null && tile.isStarter() && col != 0) {
                    result.setResult(2, row);
                    return true;
                }
            }
        }
        return  false;
    }

    private String readRowWord(int row) {
        SliderTile tile;
        StringBuilder sb = new StringBuilder();

        for(int col = 0; col < width; col++) {
            tile = tiles[row][col];
            // Any empty slot makes the row incomplete, which is signalled by returning null.
            if(tile == null) {
                return null;
            }
            sb.append(tile.getCharacter());
        }
        return sb.toString();
    }

    /**
     * For three words a, b, c this gives "'a' , 'b'  X 'c' " with a trailing space, where X is the
     * text of StringRes.sliderAnd.
     */
    static String joinWordList(Context context, List wl) {

        // An empty list gives an empty string, and a single word a gives "'a' " on its own.
        StringBuilder sb = new StringBuilder();
        String word;
        int size = wl.size();
        int index = 1;

        for(Object tmp : wl) {
            if(index > 1) {
                if(index == size) {
                        sb.append(' ')
                        .append(context.getString(StringRes.sliderAnd))
                        .append(' ');
                } else {
                    sb.append(", ");
                }
            }
            word = (String) tmp;

            sb.append("'").append(word).append("' ");

            index++;
        }
        return sb.toString();
    }

        private SliderTile[][] parseTiles(JSONArray jsonTileArray) throws GameException, JSONException {
        SliderTile tile;

        if(width < 0) {
            throw new GameException("width <0");
        }

        if(height < 0) {
            throw new GameException("height <0");
        }

        // The array must hold exactly width*height entries, with empty slots included as JSON
        // nulls; for width 5 and height 4 that is 20.
        if(jsonTileArray.length() != (width*height)) {
            throw new GameException("Not enough tiles " +
                    (this.width* height) + " expected n but " + jsonTileArray.length() +
                    " found");
        }

        SliderTile[][] tiles = new SliderTile[height][width];
        boolean noStarter = true;

        for(int y = 0; y < height; y++) {
            for(int x = 0; x < width; x++) {
                // Row-major order: tile (x=2, y=1) on a width-5 board is read from index 7, the
                // same order tilesToJson writes.
                int index = y*width + x;
                if(jsonTileArray.isNull(index)) {
                    tiles[y][x] = null;
                } else {
                    JSONObject tObj = jsonTileArray.getJSONObject(index);
                    tile = new SliderTile(tObj);
                    tiles[y][x] = tile;
                    if(tile.isStarter()) {
                        noStarter = false;
                    }
                }
            }
        }
        // A board without any starter is rejected, since checkSolution would then have no row to
        // read.
        if(noStarter) {
            throw new GameException("No Starter found");
        }
        return  tiles;
    }

    private JSONArray tilesToJson() throws JSONException {
        JSONArray tileArray = new JSONArray();

            for(int y = 0; y < height; y++) {
                for(int x = 0; x < width; x++) {
                    SliderTile tile = tiles[y][x];
                    if(tile!= null) {
                        tileArray.put(tile.toJson());
                    } else {
                        tileArray.put(JSONObject.NULL);
                    }
                }
            }

        return tileArray;
    }

    @Override
    public void readState(JSONObject stateObject) throws GameException, JSONException {
        // width and height must be set before parseTiles, which checks the array length against
        // them.
        width = stateObject.getInt("width");
        height = stateObject.getInt("height");
        tiles = parseTiles(stateObject.getJSONArray("tiles"));
    }

    @Override
    public void writeState(JSONObject stateObject) throws JSONException {
        // Used for saving and restoring game state

        stateObject.put("width", width);
        stateObject.put("height", height);
        stateObject.put("tiles", tilesToJson());
    }

    SliderResult checkSolution() throws WordDbException {
        SliderResult results = new SliderResult();

        // Check starters
        if(findMisplacedStarter(results)) {
            return results;
        }

        // Check rows
        String word;
        SliderTile start;

        // Rows without a starter in column 0 are skipped and never checked.
        for(int i = 0; i < tiles.length; i++) {
            start = tiles[i][0]; //Start tile in row!
            if(start==null || !start.isStarter()) {
                continue;
            }

            word = readRowWord(i);
            if(word == null) {
                // An incomplete row sets type 1, but the loop goes on, so a later incomplete row
                // replaces the index and complete rows still add their words.
                results.setResult(1, i);
            } else if(wordDictionary.isValidWord(word)) {
                results.addRecognisedWord(word);
            } else {
                results.addUnrecognisedWord(word);
            }

        }

        return results;
    }

    SliderTile[][] getTiles() {
        return tiles;
    }

    /**
     * Arguments are row then column, the reverse of the x, y order used elsewhere. Swapping with
     * an empty slot moves the null.
     */
    void swapTiles(int row1, int col1, int row2, int col2) {
        SliderTile t1 = tiles[row2][col2];
        tiles[row2][col2] = tiles[row1][col1];
        tiles[row1][col1] = t1;
    }
}
