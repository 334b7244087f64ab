/*
 * Arranges children left to right in rows, wrapping once a row holds as many children as fit.
 * onMeasure measures each child, takes the largest height plus line spacing as row height and the
 * largest width plus widget spacing as column width, then stores the row height, column width,
 * columns per row and row count in fields. onLayout reads those fields, so it depends on a
 * preceding measure pass. Per-child spacing comes from DynamicTableLayoutParams, read from XML
 * attributes or given in code.
 */
package org.melrira.wordgamecollection.tools.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class DynamicTableLayout extends ViewGroup {

    /**
     * These four fields are written by onMeasure and read by onLayout.
     */
    private int rowHeight;
    private int columnWidth;

    private int columnsPerRow;
    private int rowCount;

    @Override
    protected DynamicTableLayoutParams generateDefaultLayoutParams() {
        // Children added without params get zero spacing.
        return new DynamicTableLayoutParams(0, 0);
    }

    @Override
    public DynamicTableLayoutParams generateLayoutParams(AttributeSet attrs) {
        // Inflated children get params that read their spacing attributes.
        return new DynamicTableLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childLeft = getPaddingLeft();
        int childTop = getPaddingTop();

        final int N = getChildCount();
        int childCount = 0;
        for (int i = 0; i < N; i++) {
            final View child = getChildAt(i);

            // Children whose params are not DynamicTableLayoutParams use zero spacing.
            int widgetSpacing = 0;

            final ViewGroup.LayoutParams lp = child.getLayoutParams();

            if (lp instanceof DynamicTableLayoutParams) {
                widgetSpacing = ((DynamicTableLayoutParams)lp).widgetSpacing;

            }
            // Each child is placed at its own measured size, not stretched to the column width.
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();

            child.layout(
                    childLeft,
                    childTop,
                    childLeft + width,
                    childTop + height);

            childCount += 1;
            // After columnsPerRow children the next child starts a new row one rowHeight lower;
            // when columnsPerRow is 0 every child starts a new row.
            if (childCount >= columnsPerRow) {
                childCount = 0;
                childLeft = getPaddingLeft();
                childTop += rowHeight;

            } else {

                // With one row children are packed by their own width plus spacing, e.g. widths 40
                // and 60 with spacing 5 put the second at left + 45; with more rows the fixed
                // column width keeps columns aligned.
                if (rowCount == 1) {
                    childLeft += child.getMeasuredWidth() + widgetSpacing;
                } else {
                    childLeft += columnWidth;
                }
            }
        }
    }

	public DynamicTableLayout(Context context) {
        super(context);
    }

	/**
     * @param context: The context.
     * @param attrs: The attributes to style the {@link android.view.ViewGroup}.
     */
	public DynamicTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

	/**
	 * Holds the horizontal and vertical spacing of a child.
	 */
    public static class DynamicTableLayoutParams extends LayoutParams {

        /**
         * Added to the child's height when the row height is computed.
         */
        final int lineSpacing;
        final int widgetSpacing;

        DynamicTableLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);

            // Both values come from a custom attribute namespace and default to 0 when absent.
            lineSpacing = attrs.getAttributeIntValue("http://melrira.org/android", "line_spacing", 0);
            widgetSpacing = attrs.getAttributeIntValue("http://melrira.org/android", "widgetSpacing", 0);
        }

        public DynamicTableLayoutParams(int widgetSpacing, int lineSpacing) {
            // The base width and height are 0; the child's size comes from measuring.
            super(0,0);

            this.widgetSpacing = widgetSpacing;
            this.lineSpacing = lineSpacing;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

    	// Get the padding and space used.
        final int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        final int parentHeight = MeasureSpec.getSize(heightMeasureSpec);

        final int horizontalPadding = getPaddingLeft() + getPaddingRight();
        final int verticalPadding = getPaddingTop() + getPaddingBottom();

        // Content area left after padding.
        int maxWidth = parentWidth - horizontalPadding;
        int maxHeight = parentHeight - verticalPadding;

        // Measure the children.
        final int N = getChildCount();
        int maxchildHeight = 0;
        int maxchildWidth = 0;

        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Under an AT_MOST parent children are limited to the content height; otherwise their
        // height is unbounded.
        final int heightSpec = MeasureSpec.AT_MOST == heightMode
                ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        // Each child's width is capped at the content width.
        final int widthSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
        for (int i = 0; i < N; i++) {
            final View child = getChildAt(i);
            int widgetSpacing = 0;
            int lineSpacing = 0;

            final ViewGroup.LayoutParams lp = child.getLayoutParams();

            if (lp instanceof DynamicTableLayoutParams) {
                lineSpacing = ((DynamicTableLayoutParams)lp).lineSpacing;
                widgetSpacing = ((DynamicTableLayoutParams)lp).widgetSpacing;
            }

            child.measure(widthSpec, heightSpec);
            maxchildHeight = child.getMeasuredHeight() + lineSpacing > maxchildHeight? child.getMeasuredHeight() + lineSpacing : maxchildHeight;
            maxchildWidth = child.getMeasuredWidth() + widgetSpacing > maxchildWidth ? child.getMeasuredWidth() + widgetSpacing : maxchildWidth;
        }

        rowHeight = maxchildHeight;

        // With no children, or only zero-width ones, there are no columns or rows and the height
        // is just the padding.
        if (maxchildWidth == 0) {
        	columnsPerRow = 0;
            columnWidth = 0;
            rowCount = 0;
        } else {
            // E.g. a content width of 300 and a column width of 70 give 4 columns; a child wider
            // than the content still gets 1 column.
            columnsPerRow = maxWidth / maxchildWidth;

            if (columnsPerRow == 0)
                columnsPerRow = 1;

            // Ceiling division: 10 children in 4 columns give 2 + 1 = 3 rows.
            rowCount = (N / columnsPerRow) + (N % columnsPerRow != 0? 1 : 0);
            columnWidth = maxchildWidth;
        }


        // E.g. 3 rows of 50 with 10 of vertical padding need 160.
        int requiredHeight = rowCount * maxchildHeight + getPaddingTop() + getPaddingBottom();

        // Width is always the parent's size; the height shrinks to the required height only when
        // the mode is unspecified, or AT_MOST with room to spare, and EXACTLY keeps the parent
        // height.
        setMeasuredDimension(parentWidth,
            (MeasureSpec.UNSPECIFIED == heightMode
                    || (MeasureSpec.AT_MOST == heightMode && requiredHeight < parentHeight))
                ? requiredHeight : parentHeight);
    }
}
