package org.melrira.wordgamecollection.tools.matrix;

import android.util.SparseIntArray;

import java.util.LinkedList;
import java.util.List;

import game.GameModel;
import game.GameProvider;
import game.GridConflictException;
import org.melrira.wordgamecollection.db.LazyWordLookup;
import org.melrira.wordgamecollection.db.WordDbException;

public abstract class WordGridBuilder extends GameProvider {
    private static final int MIN_WORD_LENGTH = 2;

    private final int columns;
    private final int rows;
    private int maxWordLength;
    private final char[][] grid;
    private final List words = new LinkedList();

    WordGridBuilder(LazyWordLookup lookup, int columns, int rows) {
        super(lookup);
        this.columns = columns;
        this.rows = rows;
        this.maxWordLength = Math.max(columns, rows);
        grid = new char[rows][columns];
    }

    private void addWord(String word, int x, int y, int direction) {
        WordRun wordRun = new WordRun(word, x, y, direction);
        words.add(wordRun);
        for (LetterPoint cell : wordRun) {
            assignCell(cell.getLetter(), cell.getX(), cell.getY());
        }
    }

    private void appendCell(int offset, int x, int startY, char cell, WordBuffer buffer) {
        if (cell != 0) {
            buffer.letters.append(cell);
            if (offset >= 1) {
                buffer.gaps.put(buffer.gaps.size(), offset + 1);
            }
            return;
        }

        // An empty cell is a gap; it is recorded when the next cell down is empty too.
        int nextRow = startY + offset + 1;
        if (nextRow < rows && grid[nextRow][x] == 0 && offset >= 1) {
            buffer.gaps.put(buffer.gaps.size(), offset + 1);
        }
        buffer.letters.append(' ');
    }

    private boolean canPlaceCell(int x, int y) {
        char[] row = grid[y];
        if (row[x] != 0) {
            return true;
        }

        if (x > 0 && row[x - 1] != 0) {
            return false;
        }

        if (y > 0 && grid[y - 1][x] != 0) {
            return false;
        }
        if (x + 1 < columns && row[x + 1] != 0) {
            return false;
        }
        return y + 1 == rows || grid[y + 1][x] == 0;
    }

    private void placeHorizontalWords() throws WordDbException {
        for (int y = 0; y < rows; y += 2) {
            for (int x = 0; x + 1 < columns; ) {
                int wordLength = columns - x;
                if (wordLength > maxWordLength) {
                    wordLength = maxWordLength;
                }
                String word = pickWord(wordLength);
                if (word == null) {
                    break;
                }

                addWord(word, x, y, 1);
                x += word.length() + 1;
            }
        }
    }

    private void placeVerticalWords() throws WordDbException {
        for (int y = 0; y + 1 < rows; y += 2) {
            for (int x = 0; x < columns; ) {
                if (canPlaceCell(x, y)) {
                    if (y + 1 < rows && grid[y + 1][x] != 0) {
                        x += 2;
                        continue;
                    }
                    if (y <= 0 || grid[y - 1][x] == 0) {
                        int verticalRun = measureRun(x, y + 1);
                        if (verticalRun == 0) {
                            x++;
                            continue;
                        }
                        verticalRun++;
                        if (verticalRun > maxWordLength) {
                            verticalRun = maxWordLength;
                        }

                        WordBuffer buffer = collectWordBuffer(x, y, verticalRun);
                        String word = matchWord(MIN_WORD_LENGTH, buffer.letters.toString(), toIntArray(buffer.gaps));
                        if (word != null) {
                            addWord(word, x, y, 2);
                            x += MIN_WORD_LENGTH;
                            continue;
                        }
                    }
                }
                x++;
            }
        }
    }

    private WordBuffer collectWordBuffer(int x, int startY, int verticalRun) {
        WordBuffer buffer = new WordBuffer();
        for (int offset = 0; offset < verticalRun; offset++) {
            int row = offset + startY;
            int cell = grid[row][x];
            appendCell(offset, x, startY, (char) cell, buffer);
        }
        return buffer;
    }

    protected abstract String pickWord(int maxLength) throws WordDbException;

    protected abstract String matchWord(int minWordLength, String word, int[] gaps) throws WordDbException;

    private int measureRun(int x, int startY) {
        int length = 0;
        for (int y = 0; y < rows - startY; ++y) {
            if (isRunEnd(x, y + startY)) {
                return length > 0 ? length - 1 : length;
            }
            length++;
        }
        return rows - startY;
    }

    private boolean isRunEnd(int x, int y) {
        if (grid[y][x] == 0) {
            return x + 1 < columns && grid[y][x + 1] != 0 || x > 0 && grid[y][x - 1] != 0;
        }
        return y >= rows;
    }

    protected List getWords() {
        return words;
    }

    private void assignCell(char letter, int x, int y) {
        if (grid[y][x] != '\u0000') {
            if (grid[y][x] != letter) {
                throw new GridConflictException("For other direction, the character must be the same " + grid[y][x] + "=>" + letter + ":\n" + this);
            }
        } else {
            grid[y][x] = letter;
        }
    }

    private static int[] toIntArray(SparseIntArray array) {
        int[] offsets = new int[array.size()];
        for (int i = 0; i < array.size(); ++i) {
            offsets[i] = array.get(i);
        }
        return offsets;
    }

    protected abstract GameModel buildResult(char[][] model);

    @Override
    public GameModel generate() throws WordDbException {
        placeHorizontalWords();
        placeVerticalWords();

        return buildResult(grid);
    }

    public void setMaxWordLength(int maxWordLength) {
        this.maxWordLength = maxWordLength;
    }
}
