package org.melrira.wordgamecollection.games.slider;

import game.ConfigBase;

import res.CellDrawableIds;
import res.ColorRes2;
import res.StringRes;

class SliderSettings extends ConfigBase {

    /**
     * Fills the inherited fields with this game's resource ids, in the order written.
     */
    SliderSettings() {
        textIds = new int[]{StringRes.p0,StringRes.q0, StringRes.r0,StringRes.s0};

        imageIds = new int[]{ CellDrawableIds.G, CellDrawableIds.H, CellDrawableIds.I};
        layoutId  = ColorRes2.A;
    }
}
