package org.melrira.wordgamecollection.games.slider;

import h8.ConfigBase;

import t7.CellDrawableIds;
import t7.ColorRes2;
import t7.StringRes;

class SliderSettings extends ConfigBase {

    /**
     * Fills the inherited fields with this game's resource ids, in the order written.
     */
    SliderSettings() {
        b = new int[]{StringRes.p0,StringRes.q0, StringRes.r0,StringRes.s0};

        a = new int[]{ CellDrawableIds.G, CellDrawableIds.H, CellDrawableIds.I};
        c  = ColorRes2.A;
    }
}
