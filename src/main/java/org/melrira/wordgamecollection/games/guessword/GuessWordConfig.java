package org.melrira.wordgamecollection.games.guessword;

import h8.ConfigBase;

import t7.CellDrawableIds;
import t7.ColorRes2;
import t7.StringRes;

/**
 * Supplies two help images and three help texts on the shared help page layout.
 */
class GuessWordConfig extends ConfigBase {

    GuessWordConfig() {
        helpImages = new int[]{CellDrawableIds.guess_word_help_1, CellDrawableIds.guess_word_help_2};
        helpTexts = new int[]{StringRes.guess_word_help_text_1, StringRes.guess_word_help_text_2, StringRes.guess_word_help_text_3};
        helpLayout = ColorRes2.help_page;
    }
}
