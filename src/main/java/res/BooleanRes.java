/*
 * Two boolean resource ids; wideLayout carries the shorter name of placeWordsWideLayout.
 */
package res;

import app.R;

/** Boolean resources by the names the code uses. */
public final class BooleanRes {
    public static final int cryptoGridBacked = R.bool.cryptoGridBacked;
    public static final int wideLayout = R.bool.placeWordsWideLayout;
}
