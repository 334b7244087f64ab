/*
 * Handlers for the four game buttons, each given the clicked view.
 */
package org.melrira.wordgamecollection.tools.matrix;

import android.view.View;

public interface MatrixActionListener {
    void onCheck(View view);

    void onHintPressed(View view);

    void onNewGame(View view);

    void onShowSolution(View view);
}
