package org.melrira.wordgamecollection.games.wordsquare;

import h8.ConfigBase;

import t7.CellDrawableIds;
import t7.ColorRes2;
import t7.StringRes;

class WordSquareSettings extends ConfigBase {

    WordSquareSettings() {
        // Help pages are paired by index, so image i is shown with text i.
        imageIds = new int[] {CellDrawableIds.wordSquareHelp1, CellDrawableIds.wordSquareHelp2, CellDrawableIds.wordSquareHelp3};
        textIds = new int[] {StringRes.wordSquareHelp1, StringRes.wordSquareHelp2, StringRes.wordSquareHelp3};
        colorId = ColorRes2.wordSquareHelpColor;
    }
}
