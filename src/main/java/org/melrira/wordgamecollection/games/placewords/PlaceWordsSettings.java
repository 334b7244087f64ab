package org.melrira.wordgamecollection.games.placewords;

import h8.ConfigBase;

import t7.CellDrawableIds;
import t7.ColorRes2;
import t7.StringRes;

class PlaceWordsSettings extends ConfigBase {

    /**
     * Fills the inherited fields with this game's resource ids. The entries in each array keep the
     * order written here.
     */
    PlaceWordsSettings() {

        a = new int[]{CellDrawableIds.F, CellDrawableIds.E, CellDrawableIds.D, CellDrawableIds.C,
                CellDrawableIds.B};
        b = new int[] {StringRes.j0,
                StringRes.k0,
                StringRes.l0,
                StringRes.m0,
                StringRes.n0,StringRes.o0};
        c = ColorRes2.A;
    }
}
