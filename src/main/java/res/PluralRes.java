/*
 * Each id names a plurals resource, which holds one text per quantity class and is picked by a
 * count when read. Several are renamed here, for example invalidWordsPlural for placeWordsInvalid.
 */
package res;

import app.R;

/** Plurals resources by the names the code uses. */
public final class PluralRes {
    public static final int wrongLetters = R.plurals.wrongLetters;
    public static final int sliderWordsFound = R.plurals.sliderWordsFound;
    public static final int sliderWordsUnknown = R.plurals.sliderWordsUnknown;
    public static final int wordmess_wrong_words = R.plurals.word_mess_wrong_words;
    public static final int cryptogram_mistakes = R.plurals.cryptoMistakes;
    public static final int invalidWordsPlural = R.plurals.placeWordsInvalid;
    public static final int conflictWordsPlural = R.plurals.placeWordsConflict;
    public static final int snakeErrors = R.plurals.snakeErrors;
}
