package org.melrira.wordgamecollection.games.memory;

import h8.ConfigBase;

import t7.CellDrawableIds;
import t7.ColorRes2;
import t7.StringRes;

/**
 * Supplies four help images and four help texts on the shared help page layout.
 */
class MemoryConfig extends ConfigBase {

    MemoryConfig() {
        helpImages = new int[]{CellDrawableIds.memory_help_1, CellDrawableIds.memory_help_2, CellDrawableIds.memory_help_3, CellDrawableIds.memory_help_4};
        helpTexts = new int[]{StringRes.memory_help_text_1, StringRes.memory_help_text_2, StringRes.memory_help_text_3, StringRes.memory_help_text_4};
        helpLayout = ColorRes2.help_page;
    }
}
