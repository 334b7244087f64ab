/*
 * Sets every value once, in the constructor, into fields inherited from ConfigBase. Nothing in
 * this class reads them back, so how they are shown is decided by ConfigBase and its callers.
 */
package org.melrira.wordgamecollection.games.wordsearch;

import game.ConfigBase;

import res.StringRes;
import res.DrawableRes;
import res.LayoutResources;

/**
 * Supplies the help pages of Word Search: two images paired with the first two of three texts,
 * and the page layout.
 */
class WordSearchHelpConfig extends ConfigBase {

    WordSearchHelpConfig() {
        imageIds = new int[]{DrawableRes.wordSearchHelpSwipe, DrawableRes.wordSearchHelpHint};
        textIds = new int[] {
                StringRes.wordSearchHelp1, StringRes.wordSearchHelp2, StringRes.wordSearchHelp3
        };
        layoutId = LayoutResources.help_page;
    }
}
