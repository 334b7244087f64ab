package org.melrira.wordgamecollection.games.missing;

import game.GameProvider;

import org.melrira.wordgamecollection.db.LazyWordLookup;
import org.melrira.wordgamecollection.db.WordDbException;

class MissingGenerator extends GameProvider
	{
	private final int difficulty;
	MissingGenerator( LazyWordLookup lookup, int d)
		{
		super(lookup);
		difficulty=d;
		}
	@Override
	public MissingPuzzle generate() throws WordDbException
		{
		int c=0;
		int wc=0;
		// Easy: fragment of 3 to 5 letters in 6 words. Hard: 5 to 7 letters in 3 words.
		if(difficulty == 0)
			{
			c = 3;
			wc = 6;
			}
		else
			{
			c = 5;
			wc = 3;
			}
		String missingText = "";
		String[] words = null;
		// Retry until a fragment of a random word yields a word list.
		while(words == null)
			{
			int l = c + random.nextInt(3);
			String w = getLookup().randomWord(l+4, 1000);
			if(w != null)
				{
				// w must be longer than l; a 9-letter word with l = 5 gives a start of 0 to 3.
				int start = random.nextInt(w.length() - l);
				missingText = w.substring(start, start + l);
				words = getLookup().findWordsBySubString(missingText, 4, l+4, wc);
				}
			}
		return new MissingPuzzle(missingText, words);
		}

	}
