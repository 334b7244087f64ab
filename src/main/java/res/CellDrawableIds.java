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
    public static final int cryptoIcon = R.drawable.crypto;
    public static final int cryptoHelpImage1 = R.drawable.crypto_help;
    public static final int cryptoHelpImage2 = R.drawable.crypto_help;
    public static final int cryptoHelpImage3 = R.drawable.crypto_help;
    public static final int cryptoHelpImage4 = R.drawable.crypto_help;
    public static final int tileEmpty = R.drawable.crypto_tile_empty;
    public static final int tileEmptySelected = R.drawable.crypto_tile_empty_selected;
    public static final int tileFilled = R.drawable.crypto_tile_filled;
    public static final int tileFilledSelected = R.drawable.crypto_tile_filled_selected;
}
