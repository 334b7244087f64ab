package res;

import app.R;

/** Array resources by the names the code uses. */
public final class ResIds {
    public static final int wordSquareLevels = R.array.wordSquareLevels;
    public static final int wordSquareLevelTitles = R.array.wordSquareLevels;
}
