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
    public static final int missingIcon = R.drawable.missing_icon;
    public static final int backspaceDrawable = R.drawable.missing_backspace;
    public static final int drawableLight = R.drawable.missing_help_easy;
    public static final int drawableDark = R.drawable.missing_help_hard;
    public static final int memoryIcon = R.drawable.memory;
    public static final int correct_mark = R.drawable.memory_correct_mark;
    public static final int selected_card_background = R.drawable.memory_selected_card;
    public static final int memory_help_1 = R.drawable.memory_help_1;
    public static final int memory_help_2 = R.drawable.memory_help_2;
    public static final int memory_help_3 = R.drawable.memory_help_3;
    public static final int memory_help_4 = R.drawable.memory_help_4;
    public static final int guessWordIcon = R.drawable.guess_word;
    public static final int guess_word_help_1 = R.drawable.guess_word;
    public static final int guess_word_help_2 = R.drawable.cell_selected;
    public static final int letterNormal = R.drawable.cell_normal;
    public static final int letterSelected = R.drawable.cell_selected;
    public static final int sliderIcon = R.drawable.slider_icon;
    public static final int starterTile = R.drawable.slider_starter;
    public static final int G = R.drawable.slider_help1;
    public static final int H = R.drawable.slider_help2;
    public static final int I = R.drawable.slider_help3;
    public static final int wordmess_help_image_1 = R.drawable.word_mess_help1;
    public static final int wordmess_help_image_2 = R.drawable.word_mess_help2;
    public static final int cellBackground = R.drawable.cell_normal;
    public static final int cellSelectedBackground = R.drawable.cell_selected;
    public static final int wordmess_icon = R.drawable.word_mess;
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
