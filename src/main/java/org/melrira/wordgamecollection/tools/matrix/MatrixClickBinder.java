/*
 * Connects each of the four game buttons to the matching MatrixActionListener method, passing on
 * the clicked view.
 */
package org.melrira.wordgamecollection.tools.matrix;

import app.binding.GameButtonsBinding;

public abstract class MatrixClickBinder {
    /**
     * Calling this again replaces the earlier handlers, since each button holds only one click
     * listener.
     */
    public static void bindActions(final MatrixActionListener listener, GameButtonsBinding buttons) {
        buttons.showSolutionButton.setOnClickListener(v -> listener.onShowSolution(v));
        buttons.checkButton.setOnClickListener(v -> listener.onCheck(v));
        buttons.hintButton.setOnClickListener(v -> listener.onHintPressed(v));
        buttons.newGameButton.setOnClickListener(v -> listener.onNewGame(v));
    }
}
