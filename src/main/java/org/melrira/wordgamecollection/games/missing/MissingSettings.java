package org.melrira.wordgamecollection.games.missing;

import game.ConfigBase;

import res.CellDrawableIds;
import res.ColorRes2;
import res.StringRes;

class MissingSettings extends ConfigBase
{
MissingSettings()
	{
	// Entries are indexed by difficulty: easy with light, hard with dark.
	textIds = new int[]{StringRes.difficultyEasy, StringRes.difficultyHard};
	imageIds = new int[] {CellDrawableIds.drawableLight, CellDrawableIds.drawableDark};
	layoutId = ColorRes2.colorAccent;
	}
}
