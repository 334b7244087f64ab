/*
 * A one-row text editor made of single-letter cells, laid out by MatrixLayout. setCellCount must
 * run first: it inflates the cells, tags each with its index, sets the grid and selects cell 0.
 * The cursor index and the selected view move together through selectCellView, which also swaps
 * the selected and normal backgrounds. setCurrent writes a typed character and advances, while
 * '\b' deletes by shifting later cells left. getText and getSaveText read the cells back, and
 * flashCharAt briefly highlights one cell.
 */
package org.melrira.wordgamecollection.tools.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.binding.CellViewFactory;
import res.DrawableRes;


public class CellTextEditor extends MatrixLayout {
	/**
	 * Number of cells created by setCellCount; every loop over cells is bounded by it.
	 */
	private int cellCount;
	/**
	 * Index of the selected cell, always read from the selected view's tag.
	 */
	private int cursor;
	private TextView selectedView;



	public CellTextEditor(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Deletes the last character typed: on an empty cell the cursor first steps back, unless it is
	 * already at 0. Later cells shift one place left, the last cell is emptied, and the cursor
	 * stays on the deleted cell, so the next character goes there.
	 */
	private void removeLastChar() {
		if (cursor > 0 && getCellAt(cursor).getText().length() == 0)
			selectCellAt(--cursor);
		for (int i=cursor;i<cellCount-1;i++) {
			final TextView cellView = getCellAt(i);
			cellView.setText(getCellAt(i+1).getText());
		}
		final TextView cellView = getCellAt(cellCount-1);
		cellView.setText("");
	}
	/**
	 * Child index equals cell index because setCellCount removes all views before adding cells in
	 * order.
	 */
	private TextView getCellAt(int i) {
		return (TextView)getChildAt(i);
	}
	private void clearFlash(TextView cellView) {
		// Restores the selected or normal background, depending on whether the cell is selected at
		// the moment the flash ends.
		updateCellBackground(cellView);
	}
	private void onCellClick(View v) {
		// Only cells given an Integer tag by setCellCount react to clicks.
		if (v instanceof TextView && v.getTag() instanceof Integer) {
			selectCellView((TextView) v);
		}
	}
	private void updateCellBackground(TextView v) {
		if (v == selectedView)
			v.setBackgroundResource(DrawableRes.SELECTED);
		else
			v.setBackgroundResource(DrawableRes.NORMAL);
	}

	private void selectCellAt(int index) {
		final TextView cellView = (TextView) getChildAt(index);
		selectCellView(cellView);
	}
	private void selectCellView(final TextView cellView) {
		// The previous cell is reset first so only one cell shows the selected background.
		if (selectedView != null)
			selectedView.setBackgroundResource(DrawableRes.NORMAL);
		cellView.setBackgroundResource(DrawableRes.SELECTED);
		selectedView = cellView;
		// Taking the cursor from the tag keeps clicks and keystrokes on the same index.
		cursor = (Integer) cellView.getTag();
	}

	private void selectFirstCell() {
		selectCellAt(0);
	}

	public void flashCharAt(int n, char ch) {
		if (n < cellCount) {
			final TextView cellView = getCellAt(n);
			if (cellView == null)
				return;
			cellView.setBackgroundResource(DrawableRes.FLASHED);
			cellView.setText(String.valueOf(ch));
			// After 1000 ms the highlight is removed; the flashed character stays in the cell.
			cellView.postDelayed(new Runnable() {
				@Override
				public void run() {
					clearFlash(cellView);
				}
			}, 1000);
		}
	}


	public String getSaveText() {
		StringBuilder text = new StringBuilder();
		for (int i=0;i<cellCount;i++) {
			final CharSequence cellText = ((TextView)getChildAt(i)).getText();
			// An empty cell is saved as a space so the result keeps one character per cell, e.g.
			// A, empty, C gives "A C".
			if (cellText.length() == 0)
				text.append(' ');
			else
				text.append(cellText.charAt(0));
		}
		return text.toString();
	}

	public String getText() {
		StringBuilder text = new StringBuilder();
		for (int i=0;i<cellCount;i++) { 
			final CharSequence cellText = ((TextView)getChildAt(i)).getText();
			final char ch = cellText.length() > 0 ? cellText.charAt(0) : ' ';
			// Empty cells and cells holding a space both show as '?', e.g. "A?C".
			text.append(ch != ' '?ch : '?');
		}
		return text.toString();
	}



	/**
	 * Setzt die Anzahl der Zellen.
	 * @param inflater der inflater zum Erzeugen der Zellen 
	 * @param count Anzahl der Zellen
	 */
	public void setCellCount(LayoutInflater inflater, int count) {
		// Old cells are removed first so indexes and tags start again at 0.
		removeAllViews();
		final View.OnClickListener onClickListener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onCellClick(v);
			}
		};
		for (int i=0;i<count;i++) {
			// Attaching during inflation adds each cell as a child of this layout.
			final View cellView = CellViewFactory.inflate(inflater,this,true).cell;
			cellView.setTag(i);
			cellView.setOnClickListener(onClickListener);
		}
		cellCount = count;
		// All cells go into a single row with one column per cell.
		setGridSize(count,1);
		selectFirstCell();
	}
	

	/**
	 * Setzt das Zeichen der aktuellen Zelle; '\b' entfernt ein Zeichen.
	 * @param ch das Zeichen
	 */
	public void setCurrent(char ch) {
		if (ch == '\b')
			removeLastChar();
		else if (selectedView != null && cursor < cellCount) {
			selectedView.setText(String.valueOf(ch));
			// At the last cell the cursor stays put, so later characters overwrite that cell.
			if (cursor + 1 < cellCount)
				selectCellAt(cursor + 1);
		}
		
	}

	public void setText(CharSequence sequence) {
		// Characters beyond the cell count are dropped; cells past the input are cleared below.
		int n = sequence.length(); if (n > cellCount) n = cellCount;
		for (int i=0;i<n;i++) {
			final TextView cellView = getCellAt(i);
			cellView.setText(String.valueOf(sequence.charAt(i)));
		}
		for (int i=n;i<cellCount;i++) {
			final TextView cellView = getCellAt(i);
			cellView.setText("");
		}
		
		// Loading text always moves the cursor back to the first cell.
		selectFirstCell();
	}


}
