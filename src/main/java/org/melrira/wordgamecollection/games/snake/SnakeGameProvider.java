/*
 * Creates new snake puzzles by picking a random word whose length equals width times height and
 * passing it to SnakeGame.
 */
package org.melrira.wordgamecollection.games.snake;

import game.GameProvider;

import org.melrira.wordgamecollection.db.LazyWordLookup;
import org.melrira.wordgamecollection.db.WordDbException;

import util.StringUtil;

class SnakeGameProvider extends GameProvider
{
	private final int width;
	private final int height;

	SnakeGameProvider(LazyWordLookup lookup,int width,int height)
	{
		super(lookup);
		this.width = width;
		this.height = height;
	}

	@Override
	public SnakeGame generate() throws WordDbException
	{
		int length = width * height;
		String word = getLookup().randomWord(length,length);
		// When no word of that length is available, a run of X letters still fills the grid, so
		// generation does not fail.
		if(word == null) word = StringUtil.repeat('X',length);
		return new SnakeGame(width,height,word);
	}
}
