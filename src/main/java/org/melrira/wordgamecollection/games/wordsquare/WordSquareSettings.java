/*
 * Supplies the word square help as three pages, each pairing the image and text at the same index,
 * shown with the shared help-page layout.
 */
package org.melrira.wordgamecollection.games.wordsquare;

import game.ConfigBase;

import res.StringRes;
import res.DrawableRes;
import res.LayoutResources;

class WordSquareSettings extends ConfigBase {

    WordSquareSettings() {
        imageIds = new int[] {DrawableRes.wordSquareHelp1, DrawableRes.wordSquareHelp2, DrawableRes.wordSquareHelp3};
        textIds = new int[] {StringRes.wordSquareHelp1, StringRes.wordSquareHelp2, StringRes.wordSquareHelp3};
        layoutId = LayoutResources.help_page;
    }
}
