/*
 * Callback receiving the letter of a long-pressed numbered tile.
 */
package org.melrira.wordgamecollection.games.crypto;

interface LetterListener {
	void onLetterPicked(char letter);
}
