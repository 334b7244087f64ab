package org.melrira.wordgamecollection.games.memory;

import game.ConfigBase;

import res.CellDrawableIds;
import res.ColorRes2;
import res.StringRes;

/**
 * Supplies four help images and four help texts on the shared help page layout.
 */
class MemoryConfig extends ConfigBase {

    MemoryConfig() {
        imageIds = new int[]{CellDrawableIds.memory_help_1, CellDrawableIds.memory_help_2, CellDrawableIds.memory_help_3, CellDrawableIds.memory_help_4};
        textIds = new int[]{StringRes.memory_help_text_1, StringRes.memory_help_text_2, StringRes.memory_help_text_3, StringRes.memory_help_text_4};
        layoutId = ColorRes2.help_page;
    }
}
