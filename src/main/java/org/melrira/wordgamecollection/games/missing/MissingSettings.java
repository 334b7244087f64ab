/*
 * Supplies this game's help pages: the easy and hard text and images in matching order, shown with
 * the shared help page layout.
 */
package org.melrira.wordgamecollection.games.missing;

import game.ConfigBase;

import res.StringRes;
import res.DrawableRes;
import res.LayoutResources;

class MissingSettings extends ConfigBase
{
MissingSettings()
	{
	textIds = new int[]{StringRes.missingHelpEasy, StringRes.missingHelpHard};
	imageIds = new int[] {DrawableRes.missingHelpEasy, DrawableRes.missingHelpHard};
	layoutId = LayoutResources.help_page;
	}
}
