/*
 * Describes a word placed on a letter grid by its start cell, a direction code and a per-letter
 * step (dx, dy). The three-int constructor treats direction 1 as horizontal and any other value as
 * vertical, while the dx/dy constructor takes an arbitrary step and records direction 3. Iterating
 * hands the start, step and word to a CellIterator, which yields the word's letter cells.
 */
package org.melrira.wordgamecollection.tools.matrix;

import java.util.Iterator;

import game.Position;

public class WordRun implements Iterable<LetterPoint>,Position {
	private final int startX;

	@Override
	public int getStartX() {
		return this.startX;
	}
	private final int startY;
	@Override
	public int getStartY() {
		return this.startY;
	}
	private final int direction;
	public int getDirection() {
		return this.direction;
	}
	
	@Override
	public Iterator<LetterPoint> iterator() {
		return new CellIterator(this.startX,this.startY,this.dx,this.dy,this.word);
	}

	public int getDx() {
		return dx;
	}
	
	private final int dx;
	public int getDy() {
		return dy;
	}
	
	private final int dy;

	@Override
	public String toString() {
		return word;
	}

	public WordRun(String word, int x, int y, int direction) {
		startX = x;startY = y;this.direction = direction;this.word = word;
		// direction 1 runs horizontally, any other value vertically
		if (direction == 1) {
			this.dx = 1;
			this.dy = 0;
		} else {
			this.dx = 0;
			this.dy = 1;
		}
	}
	

	public int getEndY() {
		// For a vertical run this is one past the last row, e.g. start y 2 with "CAT" gives 5;
		// otherwise the start row is returned unchanged.
		return dy > 0 ? this.startY + this.word.length() : this.startY;
	}

	public String getWord() {
		return word;
	}
	
	private final String word;
	
	public boolean isNeighbourStep(int x, int y) {
		// True when the given offset equals the run's step in either direction.
		return (x==dx && y==dy) || (x==-dx && y==-dy);
	}
	/**
	 * Tests the whole line through the run, not only the word's cells: a horizontal run at y 3
	 * matches every x on that row.
	 */
	public boolean containsPoint(int x, int y) {
		if (dy == 0)
			return startY == y;
		if (dx == 0)
			return startX == x;
		// For a diagonal step the offsets from the start, scaled by dx and dy, must agree; with dx
		// = dy = 1 and start (2,2), point (5,5) gives -3 == -3.
		return (startX - x)*dx == (startY - y)*dy;
	}

	public WordRun(String word, int x, int y, int dx, int dy) {
		this.word = word;
		// direction 3: step given by dx/dy
		direction = 3;
		startX = x; startY = y;
		this.dx = dx;
		this.dy = dy;
	}
	

}
