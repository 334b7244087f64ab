package res;

import app.R;

/** Drawable resources by the names the code uses. */
public final class CellDrawableIds {
    public static final int extraIcon = R.drawable.extra;
    public static final int themeBlack = R.drawable.help_settings;
    public static final int themeDark = R.drawable.help_random;
    public static final int themeLight = R.drawable.help_language;
    public static final int themeSystem = R.drawable.help_games;
    public static final int FLASHED = R.drawable.cell_flashed;
    public static final int NORMAL = R.drawable.cell_normal;
    public static final int SELECTED = R.drawable.cell_selected;
    public static final int key_background = R.drawable.cell_normal;
    public static final int wordSquareIcon = R.drawable.word_square;
    public static final int wordSquareHelp1 = R.drawable.word_square;
    public static final int wordSquareHelp2 = R.drawable.help_games;
    public static final int wordSquareHelp3 = R.drawable.help_random;
    public static final int word_search_icon = R.drawable.word_search;
    public static final int word_search_settings_first = R.drawable.word_search_help_swipe;
    public static final int word_search_settings_second = R.drawable.word_search_help_hint;
    public static final int found_word_background = R.drawable.word_search_found;
}
