package org.melrira.wordgamecollection.main;

import config.ConfigBase;

import resources.CellDrawableIds;
import resources.ColorRes2;
import resources.StringRes;

/** Hauptmenü Konfiguration. */
class MainConfig extends ConfigBase {
	/**
	 * Returned as a new instance on each getHelpConfig call from MainActivity. The id arrays are
	 * filled positionally.
	 */
	MainConfig() {
		themeIds  = new int[] {
			CellDrawableIds.themeSystem, CellDrawableIds.themeLight,
			CellDrawableIds.themeDark,   CellDrawableIds.themeBlack
			};
		labelIds = new int[] {
                StringRes.themeLabel0, StringRes.themeLabel1, StringRes.themeLabel2,
			StringRes.themeLabel3, StringRes.themeLabel4
			};
		defaultTheme = ColorRes2.defaultThemeValue;
	}
}
