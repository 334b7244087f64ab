/*
 * Contract with a Throwable-handling step and a value-wrapping step.
 */
package channels;

public interface CloseHandler {
    boolean handleCause(Throwable cause);

    Object wrapValue(Object value);
}
