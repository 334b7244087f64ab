package res;

import app.R;

/** Layout resources by the names the code uses. */
public final class ColorRes2 {
    public static final int defaultThemeValue = R.layout.help_page;
    public static final int list_item = R.layout.list_item;
    public static final int wordSquareHelpColor = R.layout.help_page;
    public static final int word_list_item = R.layout.word_search_item;
    public static final int word_search_settings = R.layout.help_page;
}
