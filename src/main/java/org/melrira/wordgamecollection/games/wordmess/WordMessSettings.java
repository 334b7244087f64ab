package org.melrira.wordgamecollection.games.wordmess;

import game.ConfigBase;

import res.CellDrawableIds;
import res.ColorRes2;
import res.StringRes;

/**
 * Hilfe-Konfiguration von WordMess: Bilder, Texte und Seitenlayout.
 */
class WordMessSettings extends ConfigBase
{
    /**
     * Two help images, three help texts and the help-page layout.
     */
    WordMessSettings()
    {
        imageIds = new int[]{CellDrawableIds.wordmess_help_image_1, CellDrawableIds.wordmess_help_image_2};
        textIds = new int[]{StringRes.wordmess_help_1, StringRes.wordmess_help_2, StringRes.wordmess_help_3};
        layoutId = ColorRes2.wordmess_color;
    }

}
