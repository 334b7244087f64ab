/*
 * Unchecked, so DataMakerTask's RuntimeException catch logs it as a failed build.
 */
package game;

/** A generator tried to put two different letters into one cell. */
public class GridConflictException extends RuntimeException {
    public GridConflictException(String message) {
        super(message);
    }
}
