/*
 * Mutable grid cell implementing Position; equality and hash both use x and y.
 */
package game;

/** A cell by column and row; two coordinates of the same cell are equal. */
public class Coordinate implements Position {
    private int x;
    private int y;

    public Coordinate(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public int getStartX() {
        return x;
    }

    @Override
    public int getStartY() {
        return y;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also accepts subclasses, which are likewise compared only by x and y.
        return o instanceof Coordinate && ((Coordinate) o).x == x && ((Coordinate) o).y == y;
    }

    @Override
    public int hashCode() {
        // For example, (1,2) hashes to 31*1+2 = 33, the same as (0,33). Unequal cells can share a
        // hash.
        return 31 * x + y;
    }

    @Override
    public String toString() {
        return x + "/" + y;
    }
}
