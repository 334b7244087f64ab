/*
 * Holds one grid cell's state as a marked flag and a letter.
 */
package org.melrira.wordgamecollection.games.placewords;

class CellState {
    boolean marked;
    char letter;
}
