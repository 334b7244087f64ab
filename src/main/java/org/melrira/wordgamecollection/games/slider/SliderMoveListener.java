/*
 * Callback that reports a slider tile moving from one grid cell and its view to another.
 */
package org.melrira.wordgamecollection.games.slider;

import android.view.View;

interface SliderMoveListener
{
	void onTileMoved(View fromView, int fromCol, int fromRow,
					 View toView,   int toCol,   int toRow);
}
