/*
 * Checked exception carrying a message about a saved game that failed to load.
 */
package errors;

/** A saved game that cannot be read back. */
public class GameException extends Exception {
    public GameException(String message) {
        super(message);
    }
}
