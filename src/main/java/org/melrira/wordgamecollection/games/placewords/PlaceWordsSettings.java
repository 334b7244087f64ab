package org.melrira.wordgamecollection.games.placewords;

import game.ConfigBase;

import res.CellDrawableIds;
import res.ColorRes2;
import res.StringRes;

class PlaceWordsSettings extends ConfigBase {

    /**
     * Fills the inherited fields with this game's resource ids. The entries in each array keep the
     * order written here.
     */
    PlaceWordsSettings() {

        imageIds = new int[]{CellDrawableIds.F, CellDrawableIds.E, CellDrawableIds.D, CellDrawableIds.C,
                CellDrawableIds.B};
        textIds = new int[] {StringRes.j0,
                StringRes.k0,
                StringRes.l0,
                StringRes.m0,
                StringRes.n0,StringRes.o0};
        layoutId = ColorRes2.A;
    }
}
