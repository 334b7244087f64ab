package org.melrira.wordgamecollection.main;

import game.ConfigBase;

import res.CellDrawableIds;
import res.ColorRes2;
import res.StringRes;

/** Hauptmenü Konfiguration. */
class MainConfig extends ConfigBase {
	/**
	 * Returned as a new instance on each getHelpConfig call from MainActivity. The id arrays are
	 * filled positionally.
	 */
	MainConfig() {
		imageIds  = new int[] {
			CellDrawableIds.themeSystem, CellDrawableIds.themeLight,
			CellDrawableIds.themeDark,   CellDrawableIds.themeBlack
			};
		textIds = new int[] {
                StringRes.themeLabel0, StringRes.themeLabel1, StringRes.themeLabel2,
			StringRes.themeLabel3, StringRes.themeLabel4
			};
		layoutId = ColorRes2.defaultThemeValue;
	}
}
