package res;

import app.R;

/** Boolean resources by the names the code uses. */
public final class BoolRes {
    public static final int wideLayout = R.bool.placeWordsWideLayout;
}
