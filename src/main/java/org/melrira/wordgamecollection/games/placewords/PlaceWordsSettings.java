/*
 * Configures the Place Words help pages. The constructor fills the image id array, the text id
 * array and the layout id that the class inherits from ConfigBase. The game icon is the first
 * image and help_page is the layout.
 */
package org.melrira.wordgamecollection.games.placewords;

import game.ConfigBase;

import res.StringRes;
import res.DrawableRes;
import res.LayoutResources;

class PlaceWordsSettings extends ConfigBase {

    PlaceWordsSettings() {

        imageIds = new int[]{DrawableRes.placeWordsIcon, DrawableRes.placeWordsHelp1, DrawableRes.placeWordsHelp2, DrawableRes.placeWordsHelp3,
                DrawableRes.placeWordsHelp4};
        textIds = new int[] {StringRes.placeWordsHelp1,
                StringRes.placeWordsHelp2,
                StringRes.placeWordsHelp3,
                StringRes.placeWordsHelp4,
                StringRes.placeWordsHelp5,StringRes.placeWordsHelp6};
        layoutId = LayoutResources.help_page;
    }
}
