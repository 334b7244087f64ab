package org.melrira.wordgamecollection.games.placewords;

import h8.GameInfo;

import t7.CellDrawableIds;
import t7.StringRes;

/**
 * Presents information about the Place Words game.
 *
 */
public class PlaceWordsGameInfo extends GameInfo {

    /**
     * Every override returns a constant, so all instances report the same activity, text and icon.
     */
    @Override
    public Class getActivityClass() {
        return PlaceWordsActivity.class;
    }

    @Override
    public int getTitleResId() {
        return StringRes.t;
    }

    @Override
    public int getDescriptionResId() {
        return StringRes.s;
    }

    @Override
    public int getIconResId() {
        return CellDrawableIds.c0;
    }

}
