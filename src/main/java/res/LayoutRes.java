package res;

import app.R;

/** Resources by the names the code uses. */
public final class LayoutRes {
    public static final int d = R.array.sliderLevels;
    public static final int wordRow = R.layout.word_mess_row;
}
