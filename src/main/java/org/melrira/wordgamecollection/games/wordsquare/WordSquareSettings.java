package org.melrira.wordgamecollection.games.wordsquare;

import game.ConfigBase;

import res.CellDrawableIds;
import res.ColorRes2;
import res.StringRes;

class WordSquareSettings extends ConfigBase {

    WordSquareSettings() {
        // Help pages are paired by index, so image i is shown with text i.
        imageIds = new int[] {CellDrawableIds.wordSquareHelp1, CellDrawableIds.wordSquareHelp2, CellDrawableIds.wordSquareHelp3};
        textIds = new int[] {StringRes.wordSquareHelp1, StringRes.wordSquareHelp2, StringRes.wordSquareHelp3};
        layoutId = ColorRes2.wordSquareHelpColor;
    }
}
