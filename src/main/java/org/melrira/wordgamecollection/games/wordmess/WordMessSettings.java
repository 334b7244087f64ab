package org.melrira.wordgamecollection.games.wordmess;

import game.ConfigBase;

import res.StringRes;
import res.DrawableRes;
import res.LayoutResources;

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
        imageIds = new int[]{DrawableRes.wordmess_help_image_1, DrawableRes.wordmess_help_image_2};
        textIds = new int[]{StringRes.wordmess_help_1, StringRes.wordmess_help_2, StringRes.wordmess_help_3};
        layoutId = LayoutResources.help_page;
    }

}
