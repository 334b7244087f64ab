package util;

public final class StringUtil {
    /** A string of count copies of ch. */
    public static String repeat(char ch, int count) {
        return String.valueOf(ch).repeat(count);
    }

    /**
     * True when the word fits the mask letter by letter: no longer than the mask, and equal to it
     * wherever the mask has no space. The word lookup matches masks by UTF-8 bytes, so a word with a
     * two-byte letter can come back shifted against the mask's letters.
     */
    public static boolean fitsMask(String word, String mask) {
        if (word.length() > mask.length()) return false;
        for (int i = 0; i < word.length(); i++) {
            if (mask.charAt(i) != ' ' && mask.charAt(i) != word.charAt(i)) return false;
        }
        return true;
    }

    /** The text with its characters in reverse order. */
    public static String reverse(String text) {
        return new StringBuilder(text).reverse().toString();
    }
}
