/*
 * Shuffles the given array in place, because the list from Arrays.asList writes through to the
 * array.
 */
package config;

import java.util.Arrays;
import java.util.Collections;

/** Puts the games of one random-mode pass in a random order. */
public final class GameRotation {
    public static void setGames(GameEntry[] games) {
        Collections.shuffle(Arrays.asList(games));
    }
}
