package res;

import app.R;

/** Layout resources by the names the code uses. */
public final class ColorRes2 {
    public static final int defaultThemeValue = R.layout.help_page;
    public static final int list_item = R.layout.list_item;
    public static final int wordSquareHelpColor = R.layout.help_page;
    public static final int colorAccent = R.layout.help_page;
    public static final int memory_word_item = R.layout.memory_word_item;
    public static final int memory_card_item = R.layout.memory_card_item;
    public static final int letterTile = R.layout.cell_view;
    public static final int help_page = R.layout.help_page;
    public static final int A = R.layout.help_page;
    public static final int wordmess_color = R.layout.help_page;
    public static final int cryptoHelp = R.layout.help_page;
    public static final int G = R.layout.place_words_heading;
    public static final int F = R.layout.place_words_word;
    public static final int word_list_item = R.layout.word_search_item;
    public static final int word_search_settings = R.layout.help_page;
    public static final int snakeHelp = R.layout.help_page;
}
