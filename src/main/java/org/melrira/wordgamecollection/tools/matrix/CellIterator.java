/*
 * Walks the characters of a string along a straight line of grid cells, starting at (x, y) and
 * moving by (dx, dy) for each character.
 */
package org.melrira.wordgamecollection.tools.matrix;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class CellIterator implements Iterator<LetterPoint> {
    /**
     * One LetterPoint is reused for every step, so each call to next overwrites the previous
     * result; callers that keep values must copy them.
     */
    private final LetterPoint cell;
    private final String text;
    private final int dx;
    private final int dy;
    private int index = 0;
    private int x;
    private int y;

    public CellIterator(int x, int y, int dx, int dy, String text) {
        this.text = text;
        this.cell = new LetterPoint(x, y, ' ');
        this.x = x;
        this.y = y;
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public LetterPoint next() {
        if (index >= this.text.length()) {
            throw new NoSuchElementException();
        } else {
            this.cell.setX(x);
            this.cell.setY(y);
            this.cell.setLetter(this.text.charAt(this.index));
            // Example: from (2, 0) with dx 1, dy 0 and a three-letter text, the letters land on
            // columns 2, 3 and 4 of row 0.
            this.x += this.dx;
            this.y += this.dy;
            ++this.index;
            return this.cell;
        }
    }

    @Override
    public boolean hasNext() {
        return this.index < this.text.length();
    }
}
