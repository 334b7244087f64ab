package res;

import app.R;

/** Colour resources by the names the code uses. */
public final class ColorRes {
    public static final int languageSet = R.color.languageSet;
    public static final int languageUnset = R.color.languageUnset;
    public static final int snackbar = R.color.snackbar;
}
