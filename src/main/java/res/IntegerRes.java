package res;

import app.R;

/** Menu resources by the names the code uses. */
public final class IntegerRes {
    public static final int mainMenu = R.menu.menu_main;
    public static final int wordSquareMenu = R.menu.word_square;
    public static final int wordSearchMenu = R.menu.word_search;
}
