/*
 * Help settings for the snake game: four pages, each pairing an image with a text, shown in the
 * shared help page layout.
 */
package org.melrira.wordgamecollection.games.snake;

import game.ConfigBase;

import res.StringRes;
import res.DrawableRes;
import res.LayoutResources;

class SnakeSettings extends ConfigBase
{
	SnakeSettings()
	{
		// Images and texts are paired by index, so both arrays must keep the same order and
		// length.
		imageIds = new int[]{ DrawableRes.snakeHelpPage1, DrawableRes.snakeHelpPage2, DrawableRes.snakeHelpPage3, DrawableRes.snakeHelpPage4 };
		textIds = new int[]{ StringRes.snakeHelpPage1, StringRes.snakeHelpPage2, StringRes.snakeHelpPage3, StringRes.snakeHelpPage4 };
		layoutId=LayoutResources.help_page;
	}
}
