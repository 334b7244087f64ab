/*
 * Returns a random permutation of the word's characters, boxing each into a list for
 * Collections.shuffle.
 */
package game;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Puts the letters of a word in a random order. */
public final class WordShuffler {
    /**
     * An empty word gives an empty string. Duplicate letters are kept, so "aab" may give "aba" or
     * even the word itself.
     */
    public static String shuffle(String word) {
        List<Character> letters = new ArrayList<>();
        for (char c : word.toCharArray()) letters.add(c);
        Collections.shuffle(letters);
        StringBuilder sb = new StringBuilder(word.length());
        for (char c : letters) sb.append(c);
        return sb.toString();
    }
}
