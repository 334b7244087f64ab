/*
 * Supplies the Guess Word help screen: two images and three help texts, shown in the shared
 * help_page layout through fields inherited from ConfigBase.
 */
package org.melrira.wordgamecollection.games.guessword;

import game.ConfigBase;

import res.StringRes;
import res.DrawableRes;
import res.LayoutResources;

class GuessWordConfig extends ConfigBase {

    GuessWordConfig() {
        imageIds = new int[]{DrawableRes.guess_word_help_1, DrawableRes.guess_word_help_2};
        textIds = new int[]{StringRes.guess_word_help_text_1, StringRes.guess_word_help_text_2, StringRes.guess_word_help_text_3};
        layoutId = LayoutResources.help_page;
    }
}
