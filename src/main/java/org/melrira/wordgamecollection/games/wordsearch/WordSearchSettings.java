package org.melrira.wordgamecollection.games.wordsearch;

import game.ConfigBase;

import res.CellDrawableIds;
import res.ColorRes2;
import res.StringRes;

/**
 * Supplies the settings resources for Word Search: two drawables, three strings and one color.
 */
class WordSearchSettings extends ConfigBase {

    WordSearchSettings() {
        drawableIds = new int[]{CellDrawableIds.word_search_settings_first, CellDrawableIds.word_search_settings_second};
        stringIds = new int[] {
                StringRes.word_search_settings_first, StringRes.word_search_settings_second, StringRes.word_search_settings_third
        };
        colorRes = ColorRes2.word_search_settings;
    }
}
