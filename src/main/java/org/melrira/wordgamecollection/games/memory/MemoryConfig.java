/*
 * Supplies the Memory help screen through fields inherited from ConfigBase: four images and four
 * help texts, all shown in the shared help_page layout.
 */
package org.melrira.wordgamecollection.games.memory;

import game.ConfigBase;

import res.StringRes;
import res.DrawableRes;
import res.LayoutResources;

class MemoryConfig extends ConfigBase {

    MemoryConfig() {
        imageIds = new int[]{DrawableRes.memory_help_1, DrawableRes.memory_help_2, DrawableRes.memory_help_3, DrawableRes.memory_help_4};
        textIds = new int[]{StringRes.memory_help_text_1, StringRes.memory_help_text_2, StringRes.memory_help_text_3, StringRes.memory_help_text_4};
        layoutId = LayoutResources.help_page;
    }
}
