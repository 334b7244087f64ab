/*
 * Generates a new slider board with one random word per row. The first row is one letter short, so
 * the grid keeps an empty slot, and the first starterRows rows begin with a starter tile. Then
 * tiles outside column 0 are shuffled across the grid.
 */
package org.melrira.wordgamecollection.games.slider;

import game.GameProvider;

import org.melrira.wordgamecollection.db.LazyWordLookup;
import org.melrira.wordgamecollection.db.WordDbException;

class SliderProvider extends GameProvider {

    private final int starterRows;

    SliderProvider(LazyWordLookup wordDictionary, int starterRows)  {
        super(wordDictionary);
        this.starterRows = starterRows;
    }

    @Override
    public SliderBoard generate() throws WordDbException {
        final int cols = 5, rows = 4;
        int length;
        // Create filled array components
        SliderTile [][] tiles =  new SliderTile[rows][cols];

        for(int y = 0; y < rows; y++) {

            length = cols - (y==0?1:0); // First row is one letter shorter, leaving an empty tile
            String row = getLookup().randomWord(length,length);
            // If no word is found, the row stays all null.
            if (row != null) {
                // Add all tiles
                for (int x = 0; x < row.length(); x++) {
                    tiles[y][x] = new SliderTile(y < starterRows && x == 0, row.charAt(x));
                }
            }
        }

        // Mix (not really a good mix, - could be improved)
        for(int row = 0; row < rows; row++) {
            length = tiles[row].length;
            for(int i = 1; i < length; i++) {
                int dy = random.nextInt(rows);
                // dx is never 0, so column 0 and its starter tiles never move during the shuffle.
                int dx = random.nextInt(cols - 1) + 1;
                SliderTile tmp = tiles[dy][dx];
                tiles[dy][dx] = tiles[row][i];
                tiles[row][i] = tmp;
            }
        }

        return new SliderBoard(getLookup(), tiles);
    }
}
