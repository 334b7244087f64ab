/*
 * Gives each array resource id of the generated R class a constant for the game code. Where a name
 * differs from its resource, as with cryptogram_difficulties for cryptoLevels, renaming the
 * resource means editing only the right-hand side.
 */
package res;

import app.R;

/** Array resources by the names the code uses. */
public final class ArrayRes {
    public static final int sliderLevels = R.array.sliderLevels;
    public static final int wordSquareLevels = R.array.wordSquareLevels;
    public static final int missingLevels = R.array.missingLevels;
    public static final int guessWordLevels = R.array.guessWordLevels;
    public static final int wordmess_levels = R.array.word_mess_levels;
    public static final int cryptogram_difficulties = R.array.cryptoLevels;
    public static final int crypto_sizes = R.array.cryptoSizes;
    public static final int placeWordsLevels = R.array.placeWordsLevels;
}
