/*
 * Sets the slider help pages: four help text ids, three image ids and the shared help_page layout,
 * all assigned once in the constructor.
 */
package org.melrira.wordgamecollection.games.slider;

import game.ConfigBase;

import res.StringRes;
import res.DrawableRes;
import res.LayoutResources;

class SliderSettings extends ConfigBase {

    SliderSettings() {
        textIds = new int[]{StringRes.sliderHelp1,StringRes.sliderHelp2, StringRes.sliderHelp3,StringRes.sliderHelp4};

        imageIds = new int[]{ DrawableRes.sliderHelp1, DrawableRes.sliderHelp2, DrawableRes.sliderHelp3};
        layoutId  = LayoutResources.help_page;
    }
}
