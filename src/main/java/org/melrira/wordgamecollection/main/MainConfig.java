/*
 * Help setup for the main screen, returned by MainActivity.getHelpConfig. It fills the ConfigBase
 * fields with four help images, five help texts and the help_page layout.
 */
package org.melrira.wordgamecollection.main;

import game.ConfigBase;

import res.StringRes;
import res.DrawableRes;
import res.LayoutResources;

/** Hauptmenü Konfiguration. */
class MainConfig extends ConfigBase {
	MainConfig() {
		imageIds  = new int[] {
			DrawableRes.helpGames, DrawableRes.helpLanguage,
			DrawableRes.helpRandom,   DrawableRes.helpSettings
			};
		textIds = new int[] {
                StringRes.mainHelp0, StringRes.mainHelp1, StringRes.mainHelp2,
			StringRes.mainHelp3, StringRes.mainHelp4
			};
		layoutId = LayoutResources.help_page;
	}
}
