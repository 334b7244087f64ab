/*
 * Callback pair through which the grid view reports taps and long presses on a cell, given as
 * (column, row).
 */
package org.melrira.wordgamecollection.tools.matrix;

import game.Coordinate;

interface CellEventListener {
    void onCellClick(Coordinate coordinate);

    void onCellLongPress(Coordinate coordinate);
}
