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
		imageIds = new int[]{ CellDrawableIds.snakeHelpPage1, CellDrawableIds.snakeHelpPage2, CellDrawableIds.snakeHelpPage3, CellDrawableIds.snakeHelpPage4 };
		textIds = new int[]{ StringRes.snakeHelpPage1, StringRes.snakeHelpPage2, StringRes.snakeHelpPage3, StringRes.snakeHelpPage4 };
		layoutId=ColorRes2.snakeHelp;
	}
}
