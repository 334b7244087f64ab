package org.melrira.wordgamecollection.games.placewords;

import config.GameEntry;

import res.CellDrawableIds;
import res.StringRes;

/**
 * Presents information about the Place Words game.
 *
 */
public class PlaceWordsGameInfo extends GameEntry {

    /**
     * Every override returns a constant, so all instances report the same activity, text and icon.
     */
    @Override
    public Class getActivityClass() {
        return PlaceWordsActivity.class;
    }

    @Override
    public int getTitleRes() {
        return StringRes.t;
    }

    @Override
    public int getDescriptionRes() {
        return StringRes.s;
    }

    @Override
    public int getIconRes() {
        return CellDrawableIds.c0;
    }

}
