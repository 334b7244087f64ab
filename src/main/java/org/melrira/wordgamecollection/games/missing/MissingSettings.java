package org.melrira.wordgamecollection.games.missing;

import gamebase.ConfigBase;

import res.CellDrawableIds;
import res.ColorRes2;
import res.StringRes;

class MissingSettings extends ConfigBase
{
MissingSettings()
	{
	// Entries are indexed by difficulty: easy with light, hard with dark.
	texts = new int[]{StringRes.difficultyEasy, StringRes.difficultyHard};
	images = new int[] {CellDrawableIds.drawableLight, CellDrawableIds.drawableDark};
	color = ColorRes2.colorAccent;
	}
}
