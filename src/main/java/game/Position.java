/*
 * A grid location given by its start column and row. getX and getCol, and getY and getRow, are
 * aliases for them.
 */
package game;

/** A cell of a grid, or the start cell of a run of cells: column x, row y. */
public interface Position {
    int getStartX();

    int getStartY();

    default int getX() {
        return getStartX();
    }

    default int getY() {
        return getStartY();
    }

    default int getCol() {
        return getStartX();
    }

    default int getRow() {
        return getStartY();
    }
}
