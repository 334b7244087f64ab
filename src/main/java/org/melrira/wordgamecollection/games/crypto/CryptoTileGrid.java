/*
 * Shows the puzzle's letters as tiles in a MatrixLayout with a fixed row count; each tile shows
 * its letter in secondText and, when set, a code number in firstText. A tile's index is its
 * position in the array given to setLetters, which must run before any other tile method because
 * it creates the tiles. Taps move a single selection, long presses on numbered tiles report the
 * letter to the LetterListener, and both are ignored while input is disabled. Backgrounds track
 * whether a tile is numbered and whether it is selected.
 */
package org.melrira.wordgamecollection.games.crypto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.binding.TwoTextBinding;

import org.melrira.wordgamecollection.tools.views.MatrixLayout;
import res.DrawableRes;


class CryptoTileGrid {

	private final MatrixLayout layout;
	private final Context context;
	private TwoTextBinding[] tiles;
	private final int rows;
	/**
	 * -1 means no tile is selected.
	 */
	private int selectedIndex = -1;
	private boolean inputEnabled;
	private LetterListener listener;

	CryptoTileGrid(Context context, MatrixLayout layout, int rows) {
		this.inputEnabled = true;
		this.layout = layout;
		this.context = context;
		this.rows = rows;
	}

	/**
	 * The tag holds the tile index set in setLetters.
	 */
	private void onTileClick(View v) {
		if (CryptoTileGrid.this.inputEnabled) {
			int clicked = (Integer) v.getTag();
			selectTile(clicked);
		}
	}

	/**
	 * Reports the tile's letter only when a number is shown on it, and then consumes the long
	 * press so no tap follows it.
	 */
	private boolean onTileLongClick(View v) {
		if (CryptoTileGrid.this.inputEnabled
				&& CryptoTileGrid.this.listener != null) {
			Integer tileIndex = (Integer) v.getTag();
			if (tileIndex != null) {
				TwoTextBinding tb = CryptoTileGrid.this.tiles[tileIndex];
				if (tb.firstText.getText().length() > 0) {
					listener
							.onLetterPicked(tb.secondText.getText().charAt(0));
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Picks one of four backgrounds from two facts: whether the tile shows a number and whether it
	 * is the selected one.
	 */
	private void updateTileColor(int tile) {
		int cell = DrawableRes.tileEmpty;
		if (tiles[tile].firstText.getText().length() > 0) {
			cell = this.selectedIndex == tile ? DrawableRes.tileFilledSelected
					: DrawableRes.tileFilled;
		} else {
			cell = selectedIndex == tile ? DrawableRes.tileEmptySelected : DrawableRes.tileEmpty;
		}
		tiles[tile].getRoot().setBackgroundResource(cell);
	}

	/**
	 * Redraws the background because numbered and empty tiles use different drawables.
	 */
	private void setTileText(int tile, String text) {
		tiles[tile].firstText.setText(text);
		updateTileColor(tile);
	}

	/**
	 * codes needs at least one entry per tile; a negative entry clears that tile.
	 */
	void showValues(int[] codes) {
		for (int i = 0; i < this.tiles.length; i++) {
			int code = codes[i];
			if (code < 0)
				clearTile(i);
			else
				setTileValue(i, code);
		}

	}

	int getSelectedIndex() {
		return this.selectedIndex;
	}

	/**
	 * Replaces every existing tile and clears the selection; rows must be above zero.
	 */
	void setLetters(char[] chars) {
		this.layout.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(context);
		this.tiles = new TwoTextBinding[chars.length];
		// Columns are rounded up. For example, 26 letters in 7 rows give 3 full columns plus 5, so 4
		// columns.
		int columns = chars.length / this.rows;
		if (chars.length % this.rows > 0)
			columns++;
		this.layout.setGridSize(columns, this.rows);
		TwoTextBinding tb;
		this.selectedIndex = -1;
		View cell;
		int index = 0;
		for (char letter : chars) {
			tb = TwoTextBinding.inflate(inflater, layout, false);
			cell = tb.getRoot();

			layout.addView(cell);
			tb.secondText.setText(String.valueOf(letter));
			this.tiles[index] = tb;
			cell.setTag(Integer.valueOf(index));
			cell.setOnClickListener((v) -> {
				onTileClick(v);
			});
			cell.setOnLongClickListener((v) -> {
				return onTileLongClick(v);
			});
			index++;
		}

	}

	void clearTile(int tileIndex) {
		setTileText(tileIndex, "");
	}

	/**
	 * Clears the old highlight, then selects tileIndex unless it was already selected, so tapping
	 * the selected tile turns it off. Example: with 2 selected, selectTile(2) leaves -1 and
	 * selectTile(5) leaves 5; -1 only clears.
	 */
	void selectTile(int tileIndex) {
		int old = this.selectedIndex;
		if (old >= 0) {
			this.selectedIndex = -1;
			updateTileColor(old);
		}
		if (old != tileIndex) {
			this.selectedIndex = tileIndex;
			if (tileIndex >= 0) {

				updateTileColor(tileIndex);
			}
		}

	}

	/**
	 * Also drops any selection.
	 */
	void setInputEnabled(boolean enabled) {
		this.inputEnabled = enabled;
		selectTile(-1);
	}

	void setListener(LetterListener listener) {
		this.listener = listener;
	}

	void setTileValue(int tileIndex, int number) {
		setTileText(tileIndex, String.valueOf(number));
	}

}
