/*
 * Java 11 String helpers: repeat('x', 0) gives "" and a negative count throws; reverse keeps
 * surrogate pairs together.
 */
package util;

public final class StringUtil {
    /** A string of count copies of ch. */
    public static String repeat(char ch, int count) {
        return String.valueOf(ch).repeat(count);
    }

    /** The text with its characters in reverse order. */
    public static String reverse(String text) {
        return new StringBuilder(text).reverse().toString();
    }
}
