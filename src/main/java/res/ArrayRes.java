package res;

import app.R;

/** Array resources by the names the code uses. */
public final class ArrayRes {
    public static final int difficultyTitle = R.array.placeWordsLevels;
}
