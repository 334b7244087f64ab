/*
 * Places children in a grid of equal cells. onMeasure divides the content area by rows and columns
 * to get the cell size and forces each visible child to exactly that size. onLayout then puts each
 * visible child at the row and column in its MatrixLayoutParams, or else in the next cell in
 * row-major order. The grid size comes from XML attributes, from the count of visible children
 * when columns is "auto", or from setGridSize.
 */
package org.melrira.wordgamecollection.tools.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class MatrixLayout extends ViewGroup {
	public static class MatrixLayoutParams extends ViewGroup.LayoutParams {

		/**
		 * Grid positions counted in cells, not pixels.
		 */
		public int row;
		public int column;
		public MatrixLayoutParams(int column, int row) {
			super(0,0);
			this.column = column;
			this.row = row;
		}

	}
	private int columns;
	private int rows;
	private int cellWidth;
	private int cellHeight;
	private boolean autoColumns;


	public MatrixLayout(Context context, AttributeSet attrs) {
		super(context,attrs);

		final String columnsString = attrs.getAttributeValue("http://schemas.android.com/apk/org.melrira.wordgamecollection","columns");
		// "auto" leaves the column count to be derived in onMeasure.
		if ("auto".equals(columnsString))
			autoColumns = true;
		else if (columnsString != null) { 
			// A value that is neither "auto" nor a number makes parseInt throw
			// NumberFormatException.
			columns = Integer.parseInt(columnsString);
		}
		// A missing rows attribute gives 0 rows, so cells get zero height.
		rows = attrs.getAttributeIntValue("http://schemas.android.com/apk/org.melrira.wordgamecollection","rows",0);
	}

	public void setGridSize(int columnCount, int rowCount) {
		// The new sizes take effect at the next measure and layout pass.
		rows = rowCount; columns = columnCount;
	}
	

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		final int count = getChildCount();
		int left = getPaddingLeft();
		int top = getPaddingTop();

		// Starting at -1 puts the first auto-placed child in column 0; after an explicitly placed
		// child, auto placement continues from that child's cell.
		int column = -1;
		int row = 0;
		for (int index = 0; index < count; index++) {
			final View child = getChildAt(index);
			if (child.getVisibility() != GONE) {
				final ViewGroup.LayoutParams lp = child.getLayoutParams();
				if (lp instanceof MatrixLayoutParams) {
					final MatrixLayoutParams matrixLayoutParams = (MatrixLayoutParams) lp;
					column = matrixLayoutParams.column;
					row = matrixLayoutParams.row;
				} else {
					column++;
					// With 3 columns, the fourth auto-placed child wraps to row 1, column 0.
					if (column >= columns) {
						row++; column = 0;
					}
				}
				final int cellLeft = left + cellWidth * column;
				final int cellTop = top + cellHeight * row;
				final int right = cellLeft + cellWidth;
				final int bottom = cellTop + cellHeight;
				child.layout(cellLeft, cellTop, right, bottom);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
		final int parentHeight = MeasureSpec.getSize(heightMeasureSpec);

		final int horizontalPadding = getPaddingLeft() + getPaddingRight();
		final int verticalPadding = getPaddingTop() + getPaddingBottom();

		final int maxWidth = parentWidth - horizontalPadding;
		final int maxHeight = parentHeight - verticalPadding;

		final int N = getChildCount();
		if (autoColumns) {
			// evtl. neu berechnen
			int count = 0;
			for (int i = 0; i < N; i++) {
				final View child = getChildAt(i);
				if (child.getVisibility() != GONE)
					count++;
			}
			// Integer division: 7 visible children in 2 rows give 3 columns.
			columns = count / rows;
		}
		// E.g. a content height of 200 and 4 rows give cells 50 high.
		cellHeight = rows > 0 ? maxHeight / rows : 0;
		cellWidth = columns > 0 ? maxWidth / columns : 0;

		final int heightSpec = MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY);
		final int widthSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
		for (int i = 0; i < N; i++) {
			final View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				child.measure(widthSpec,heightSpec);
			}
		}
		// The view always takes the parent's full size, whatever the children need.
		setMeasuredDimension(parentWidth, parentHeight);
	}

}
