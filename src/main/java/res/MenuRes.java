package res;

import app.R;

/** Menu resources by the names the code uses. */
public final class MenuRes {
    public static final int options_menu = R.menu.place_words;
    public static final int game = R.menu.snake;
}
