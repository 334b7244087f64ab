package org.melrira.wordgamecollection.games.snake;

import game.ConfigBase;

import res.CellDrawableIds;
import res.ColorRes2;
import res.StringRes;

class SnakeSettings extends ConfigBase
{
	/**
	 * Four help pages; each drawable pairs with the string at the same index.
	 */
	SnakeSettings()
	{
		cellDrawables = new int[]{ CellDrawableIds.snakeHelpPage1, CellDrawableIds.snakeHelpPage2, CellDrawableIds.snakeHelpPage3, CellDrawableIds.snakeHelpPage4 };
		stringIds = new int[]{ StringRes.snakeHelpPage1, StringRes.snakeHelpPage2, StringRes.snakeHelpPage3, StringRes.snakeHelpPage4 };
		colorId=ColorRes2.snakeHelp;
	}
}
