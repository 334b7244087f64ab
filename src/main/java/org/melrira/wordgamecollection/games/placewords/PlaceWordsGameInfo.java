/*
 * Supplies the Place Words entry's activity class and its title, description and icon resource ids
 * by overriding the GameEntry accessors. Each accessor returns a fixed value and the class holds
 * no state.
 */
package org.melrira.wordgamecollection.games.placewords;

import config.GameEntry;

import res.StringRes;
import res.DrawableRes;

/**
 * Presents information about the Place Words game.
 *
 */
public class PlaceWordsGameInfo extends GameEntry {

    @Override
    public Class getActivityClass() {
        return PlaceWordsActivity.class;
    }

    @Override
    public int getTitleRes() {
        return StringRes.placeWordsName;
    }

    @Override
    public int getDescriptionRes() {
        return StringRes.placeWordsDescription;
    }

    @Override
    public int getIconRes() {
        return DrawableRes.placeWordsIcon;
    }

}
