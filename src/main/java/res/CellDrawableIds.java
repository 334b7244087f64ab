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
    public static final int c0 = R.drawable.place_words;
    public static final int F = R.drawable.place_words;
    public static final int E = R.drawable.place_words_help1;
    public static final int D = R.drawable.place_words_help2;
    public static final int C = R.drawable.place_words_help3;
    public static final int B = R.drawable.place_words_help4;
    public static final int m0 = R.drawable.place_words_used;
}
