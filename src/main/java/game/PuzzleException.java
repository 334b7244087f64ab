/*
 * Unchecked, so it passes through generate and DataMakerTask logs it as a failed build.
 */
package game;

/** A generator found its puzzle inconsistent. */
public class PuzzleException extends RuntimeException {
    public PuzzleException(String message) {
        super(message);
    }
}
