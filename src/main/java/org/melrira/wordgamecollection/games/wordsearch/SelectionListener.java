/*
 * Callback that receives both ends of a selection as Coordinates.
 */
package org.melrira.wordgamecollection.games.wordsearch;

import game.Coordinate;

/**
 * Receives the start and end cells of a path the player has selected.
 */
interface SelectionListener {
    void onCellsSelected(Coordinate start, Coordinate end);
}
