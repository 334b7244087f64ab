/*
 * Gives each layout resource id of the generated R class a constant for the game code. Most
 * constants follow their file name. Several use a different name, so search by the R.layout name
 * to find a layout file's users. Each constant holds only the layout's id; what inflates it is
 * decided by the caller.
 */
package res;

import app.R;

/** Layout resources by the names the code uses. */
public final class LayoutResources {
    public static final int wordRow = R.layout.word_mess_row;
    public static final int help_page = R.layout.help_page;
    public static final int list_item = R.layout.list_item;
    public static final int memory_word_item = R.layout.memory_word_item;
    public static final int memory_card_item = R.layout.memory_card_item;
    public static final int cell_view = R.layout.cell_view;
    public static final int placeWordsHeading = R.layout.place_words_heading;
    public static final int placeWordsWord = R.layout.place_words_word;
    public static final int word_list_item = R.layout.word_search_item;
    public static final int button_text = R.layout.button_text;
    public static final int radio_group = R.layout.radio_group;
    public static final int check_box = R.layout.check_box;
    public static final int choice_dialog = R.layout.choice_dialog;
    public static final int help_dialog = R.layout.help_dialog;
    public static final int progress_dialog = R.layout.progress_dialog;
    public static final int word_square = R.layout.word_square;
    public static final int missingWordRow = R.layout.missing_word_row;
    /**
     * matrix_game names the slider_game layout, and dynamic_table below names the word_mess
     * layout.
     */
    public static final int matrix_game = R.layout.slider_game;
    public static final int dynamic_table = R.layout.word_mess;
    public static final int crypto = R.layout.crypto;
    public static final int crypto_size = R.layout.crypto_size;
    public static final int two_text = R.layout.crypto_tile;
    public static final int place_word = R.layout.place_word;
    public static final int word_search = R.layout.word_search;
    /**
     * matrix_text names the snake_game layout, as two_text above names crypto_tile.
     */
    public static final int matrix_text = R.layout.snake_game;
}
