/*
 * Per-cell drawing data for the grid: the code label and the guessed letter.
 */
package org.melrira.wordgamecollection.games.crypto;

class CellInfo {
    String text;
    char   letter;
}
