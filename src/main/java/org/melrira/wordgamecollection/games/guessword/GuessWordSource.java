/*
 * Builds a puzzle from one random dictionary word whose length range depends on difficulty: 0
 * gives 4 to 6 letters, 1 gives 7 to 9, and any other value 10 to 13. The lookup is retried until
 * it returns a word, which is shuffled for the pool, while the answer starts as that many spaces.
 */
package org.melrira.wordgamecollection.games.guessword;

import game.GameProvider;
import game.WordShuffler;

import org.melrira.wordgamecollection.db.LazyWordLookup;
import org.melrira.wordgamecollection.db.WordDbException;

import util.StringUtil;

class GuessWordSource extends GameProvider {

	private final int difficulty;

	GuessWordSource(LazyWordLookup lookup, int difficulty) {
		super(lookup);
		this.difficulty = difficulty;
	}

	@Override
	public GuessWordPuzzle generate() throws WordDbException {

		int minLength;
		int maxLength;

		switch (this.difficulty) {
		case 1:
			minLength = 7;
			maxLength = 9;
			break;
		case 0:
			minLength = 4;
			maxLength = 6;
			break;
		default:
			minLength = 10;
			maxLength = 13;
		}

		String word;
		do {
			word = this.getLookup().randomWord(minLength, maxLength);
		} while (word == null);

		String scrambled = WordShuffler.shuffle(word);
		String solution = StringUtil.repeat(' ',
				word.length());

		return new GuessWordPuzzle(word, scrambled, solution);
	}

}
