package util;

/** String helpers. */
public final class StringUtil {
    /** The character count times, e.g. repeat(' ', 3) gives three spaces. */
    public static String repeat(char c, int count) {
        return String.valueOf(c).repeat(count);
    }
}
