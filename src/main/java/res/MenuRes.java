/*
 * Gives each menu resource id of the generated R class a constant. Callers use these names, for
 * example wordmess_menu for word_mess and cryptogram_menu for crypto. When a menu file is renamed,
 * only its right-hand side here has to change.
 */
package res;

import app.R;

/** Menu resources by the names the code uses. */
public final class MenuRes {
    public static final int mainMenu = R.menu.menu_main;
    public static final int wordSquareMenu = R.menu.word_square;
    public static final int missingMenu = R.menu.missing;
    public static final int memory_menu = R.menu.memory_menu;
    public static final int guessWordMenu = R.menu.guess_word;
    public static final int sliderMenu = R.menu.slider;
    public static final int wordmess_menu = R.menu.word_mess;
    public static final int cryptogram_menu = R.menu.crypto;
    public static final int wordSearchMenu = R.menu.word_search;
    public static final int placeWordsMenu = R.menu.place_words;
    public static final int snakeMenu = R.menu.snake;
}
