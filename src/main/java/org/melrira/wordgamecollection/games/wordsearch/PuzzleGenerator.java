/*
 * Generates a word search grid by laying dictionary words in rows, then in columns, then along
 * diagonals, and finally filling the empty cells with random letters. The grid is indexed [y][x],
 * and a zero char marks an empty cell. Each placed run is recorded in placedWords and wordSet, and
 * later picks use these to reject any word that repeats, contains or lies inside an earlier word,
 * read either way. Column and diagonal words are picked to match the letters already in their
 * path. generate returns the grid together with the placements sorted by word.
 */
package org.melrira.wordgamecollection.games.wordsearch;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.melrira.wordgamecollection.db.LazyWordLookup;
import org.melrira.wordgamecollection.db.WordDbException;
import org.melrira.wordgamecollection.tools.matrix.LetterPoint;
import org.melrira.wordgamecollection.tools.matrix.WordRun;

import game.GameProvider;
import game.PuzzleException;

import util.StringUtil;

class PuzzleGenerator extends GameProvider {

    private final int width;
    private final int height;
    private final char[][] grid;
    private final ArrayList<WordRun> placedWords;
    private final Set<String> wordSet = new HashSet<>();
    private PlacedWord[] placements;

    PuzzleGenerator(LazyWordLookup lookup, int width, int height) {
        super(lookup);
        this.width = width;
        this.height = height;
        grid = new char[height][width];
        placedWords = new ArrayList<>(256);
    }

    /**
     * A crossing is allowed only where the cell already holds the same letter; any other letter
     * aborts generation with PuzzleException.
     */
    private void placeWord(String word, int x, int y, int dx, int dy) {
        WordRun wr = new WordRun(word, x, y, dx, dy);
        placedWords.add(wr);
        wordSet.add(word);
        for(LetterPoint point: wr) {
            char current = grid[point.getY()][point.getX()];
            if(current == 0 ||  current == point.getLetter()) {
                grid[point.getY()][point.getX()] = point.getLetter();
            } else  {
                throw new PuzzleException("Different character "+current+"=>"+point.getLetter()+" position:"+point.getX()+"/"+point.getY());
            }
        }
    }

    private int compareWords(WordRun w1, WordRun w2) {
        return w1.getWord().compareTo(w2.getWord());
    }

    private void placeHorizontals() throws WordDbException {
        int lineNo = random.nextInt(2);
        while (lineNo < height) {
            // The row phase reports 0 to 33 percent; row 4 of 8 gives (4*100/8)/3 = 16.
            reportProgress((lineNo * 100 / height)/3);
            int posX = random.nextInt(width - 3);
            while (posX < width - 3) {
                // Within a row, each word starts where the previous one ended, so horizontal words
                // never overlap; a failed pick moves on by one column.
                posX += placeHorizontalWord(posX, lineNo);
            }
            lineNo += random.nextInt(1)+1;
        }
    }

    private void fillRandomLetters() {
        for (char[] row: grid) {
            for (int x = 0; x < width; x++) {
                if(row[x] == 0) {
                    row[x] = (char) ('a' + random.nextInt(26));
                }
            }
        }
    }

    private void placeDiagonals() throws WordDbException {
        int colNo = random.nextInt(2);
        while (colNo < width) {
            reportProgress(33+(colNo * 100 / width)/3);
            // Each column gets up to wordCount + 1 starting rows, that is 1 to 4, each 1 or 2 rows
            // below the last.
            int wordCount = random.nextInt(4);
            int posY = random.nextInt(height - 3);
            while (posY < height && wordCount >= 0){
                placeDiagonalsAt(colNo,  posY);
                wordCount--;
                posY += random.nextInt(2)+1;
            }
            colNo += random.nextInt(1)+1;
        }
    }

    private void placeVerticals() throws WordDbException {
        int colNo = random.nextInt(2);
        while (colNo < width) {
            reportProgress(66+(colNo * 100 / width)/3);
            int posY = random.nextInt(height - 3);
            while (posY < height) {
                // A placed word is followed by one free row; when nothing is placed downward, the
                // next try is one row lower.
                posY += placeVerticalWord(colNo, posY) + 1;
            }
            colNo ++;
        }
    }

    /**
     * Returns the largest end row among placed runs that pass isNeighbourStep for this step and
     * contain the point, or -1 when none do; upward runs are sized so they end just before that
     * row.
     */
    private int longestOverlap(int x, int y, int dx, int dy) {
        int longest = -1;
        for (WordRun wr: placedWords) {
            if(wr.isNeighbourStep(dx, dy) && wr.containsPoint(x, y)) {
                int candidate = wr.getEndY();
                if(candidate > longest) {
                    longest = candidate;
                }
            }
        }
        return longest;
    }

    private String pickWordOfLength(int minLength, int maxLength) throws WordDbException {
        // Makes up to 20 random picks and returns null when none passes isValidWord.
        for(int i = 0; i < 20; i++) {
            String word = getLookup().randomWord(minLength, maxLength);
            if(isValidWord(word)) {
                return word;
            }
        }
        return null;
    }

    private String pickMatchingWord(int minLength, String pattern) throws WordDbException {
        for(int i = 0; i < 20; i++) {
            String word = getLookup().findWordMatching(pattern, minLength);
            if(isValidWord(word)) {
                return word;
            }
        }
        return null;
    }

    /**
     * Spaces mark empty cells: reading 4 cells down from row 2, where only row 3 holds 'a', gives
     * " a  ".
     */
    private String readLetters(int x, int y, int len, int dx, int dy) {
        StringBuilder sb = new StringBuilder();
        for(int i = 0; i < len; i++) {
            char current = grid[y][x];
            if(current != 0) {
                sb.append(current);
            } else {
                sb.append(' ');
            }
            x += dx;
            y += dy;
        }
        return sb.toString();
    }

    /**
     * Rejects a word that lies inside a placed word or contains one; for example, "cat" is
     * rejected once "scat" is placed, and so is "scatter".
     */
    private boolean isNewWord(String word) {
        for (WordRun wr: placedWords) {
            if(wr.getWord().contains(word)) {
                return false;
            }
            if(word.contains(wr.getWord())) {
                return false;
            }
        }
        return true;
    }

    private void sortAndBuildPlacements() {
        Collections.sort(placedWords, this::compareWords);
        placements = new PlacedWord[placedWords.size()];
        int i = 0;
        for (WordRun wr: placedWords) {
            placements[i] = new PlacedWord(wr);
            i++;
        }
    }

    private int placeVerticalWord(int colNo, int posY) throws WordDbException {
        int wordLen = placeWordInColumn(colNo, posY, 1);
        // wordLen == -1 means there is too little space downwards, so try upwards
        if(wordLen == -1) {
            // The upward result is not returned, so the caller moves on by one row either way.
            placeWordInColumn(colNo, posY, -1);
        }
        return wordLen > -1 ? wordLen : 0;
    }

    private int placeWordInColumn(int colNo, int posY, int direction) throws WordDbException {
        // Downward space runs to the bottom edge. Upward space runs from posY up to just below the
        // longest overlapping run: with height 8 and posY 6, downward gives 2 cells, too few, so
        // the upward try gets 7 cells when nothing overlaps.
        int visibleHeight = direction == 1 ? height - posY : posY - longestOverlap(colNo, posY, 0, -1);
        if(visibleHeight < 3) {
            return -1;
        }
        String currentContent = readLetters(colNo, posY, visibleHeight, 0, direction);
        String word = pickMatchingWord(3,currentContent);
        if(word == null) {
            // 0 means no matching word was found; -1 is kept for too little space so that the
            // caller can try upward.
            return 0;
        }
        placeWord(word, colNo, posY, 0, direction);
        return word.length();
    }

    private int placeHorizontalWord(int posX, int lineNo) throws WordDbException {
        int visibleWidth = width - posX;
        if(visibleWidth < 3) {
            return 1;
        }
        String word = pickWordOfLength(3, visibleWidth);
        if(word == null) {
            return 1;
        }
        // Direction 0 writes the word right to left: at posX 2, "cat" starts at column 4 with dx
        // -1 and covers the same columns, 2 to 4, as a left-to-right word would.
        int leftToRight = random.nextInt(2);
        int startX = leftToRight == 0 ? posX + word.length() - 1 : posX;
        placeWord(word, startX, lineNo, leftToRight * 2 - 1, 0);
        return word.length();
    }

    private void placeDiagonalsAt(int posX, int posY) throws WordDbException {
        // Each diagonal direction is tried only when the start lies far enough from the edges that
        // direction heads toward.
        if(posX > 3 && posY < height - 3) {
            placeDiagonalWord(posX, posY, -1, 1);
        }
        if(posX < width - 3 && posY > 3) {
            placeDiagonalWord(posX, posY, 1, -1);
        }
        if(posX > 3 && posY > 3) {
            placeDiagonalWord(posX, posY, -1, -1);
        }
        if(posX < width - 3 && posY < height - 3) {
            placeDiagonalWord(posX, posY, 1, 1);
        }
    }

    private int placeDiagonalWord(int x, int y, int dx, int dy) throws WordDbException {
        int maxLen;
        if (dy < 0) {
            maxLen = y - longestOverlap(x, y, dx, dy);
            // maxLen <= 1 - no space for new word
            if(maxLen <= 1) {
                return 0;
            }
        } else {
            maxLen = height - y;
        }
        // The length is also capped by the columns left. For example, x 5 and y 6 heading up-left
        // with no overlap give maxLen 7 and a length of min(7, 6) = 6, ending at cell (0, 1).
        int visibleWidth = dx < 0 ? Math.min(maxLen, x + 1) : Math.min(maxLen, width - x);

        if(visibleWidth < 3) {
            return 0;
        }
        String currentContent = readLetters(x, y, visibleWidth, dx, dy);
        String word = pickMatchingWord(3,currentContent);
        if(word != null) {
            Log.d("WGC", word);
            placeWord(word, x, y, dx, dy);
            return word.length();
        }
        return 0;
    }

    /**
     * wordSet rejects exact repeats, and checking the reversed word as well rejects a word that
     * overlaps a placed word when read backwards.
     */
    private boolean isValidWord(String word) {
        if(word == null) {
            return false;
        }
        if(wordSet.contains(word)) {
            return false;
        }
        if(!isNewWord(word)) {
            return false;
        }
        return isNewWord(StringUtil.reverse(word));
    }

    @Override
    public WordSearchModel generate() throws WordDbException {
        // Order matters: rows go first on an empty grid, and column and diagonal words then match
        // the letters already laid.
        placeHorizontals();
        placeVerticals();
        placeDiagonals();
        fillRandomLetters();
        sortAndBuildPlacements();
        return new WordSearchModel(grid, placements);
    }
}
