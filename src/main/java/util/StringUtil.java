package util;

public final class StringUtil {
    /** The text with its characters in reverse order. */
    public static String reverse(String text) {
        return new StringBuilder(text).reverse().toString();
    }
}
