package org.melrira.wordgamecollection.games.wordsearch;

import game.ConfigBase;

import res.CellDrawableIds;
import res.ColorRes2;
import res.StringRes;

/**
 * Supplies the help pages of Word Search: two images paired with the first two of three texts,
 * and the page layout.
 */
class WordSearchHelpConfig extends ConfigBase {

    WordSearchHelpConfig() {
        imageIds = new int[]{CellDrawableIds.word_search_settings_first, CellDrawableIds.word_search_settings_second};
        textIds = new int[] {
                StringRes.word_search_settings_first, StringRes.word_search_settings_second, StringRes.word_search_settings_third
        };
        layoutId = ColorRes2.word_search_settings;
    }
}
