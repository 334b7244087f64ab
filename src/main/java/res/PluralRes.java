package res;

import app.R;

/** Plurals resources by the names the code uses. */
public final class PluralRes {
    public static final int wrongLetters = R.plurals.wrongLetters;
    public static final int crytogram_mistakes = R.plurals.cryptoMistakes;
}
