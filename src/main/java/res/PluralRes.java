package res;

import app.R;

/** Plurals resources by the names the code uses. */
public final class PluralRes {
    public static final int wrongLetters = R.plurals.wrongLetters;
    public static final int invalidWordsPlural = R.plurals.placeWordsInvalid;
    public static final int conflictWordsPlural = R.plurals.placeWordsConflict;
}
