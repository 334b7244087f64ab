package org.melrira.wordgamecollection.games.missing;

import game.GameProvider;

import org.melrira.wordgamecollection.db.LazyWordLookup;
import org.melrira.wordgamecollection.db.WordDbException;

class MissingGenerator extends GameProvider
	{
	private final int difficulty;
	MissingGenerator( LazyWordLookup lookup, int difficulty)
		{
		super(lookup);
		this.difficulty=difficulty;
		}
	@Override
	public MissingPuzzle generate() throws WordDbException
		{
		int minLength=0;
		int wordCount=0;
		// Easy: fragment of 3 to 5 letters in 6 words. Hard: 5 to 7 letters in 3 words.
		if(difficulty == 0)
			{
			minLength = 3;
			wordCount = 6;
			}
		else
			{
			minLength = 5;
			wordCount = 3;
			}
		String missingText = "";
		String[] words = null;
		// Retry until a fragment of a random word yields a word list.
		while(words == null)
			{
			int length = minLength + random.nextInt(3);
			String word = getLookup().randomWord(length+4, 1000);
			if(word != null)
				{
				// word must be longer than length; a 9-letter word with length = 5 gives a start of 0
				// to 3.
				int start = random.nextInt(word.length() - length);
				missingText = word.substring(start, start + length);
				words = getLookup().findWordsBySubString(missingText, 4, length+4, wordCount);
				}
			}
		return new MissingPuzzle(missingText, words);
		}

	}
