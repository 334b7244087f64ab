/*
 * Builds one view per grid cell from a SliderTile matrix, tags tile views with their SliderTile
 * and leaves empty cells untagged. A touch listener on the MatrixLayout picks the tile under a
 * press. Each drag past the threshold then moves that tile one cell into an adjacent untagged
 * cell, updates the tile's stored position and reports both views to the SliderMoveListener. The
 * owner then repositions views through placeView. The enabled flag gates all touch handling and is
 * off while populate rebuilds.
 */
package org.melrira.wordgamecollection.games.slider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ui.ViewHelper;

import org.melrira.wordgamecollection.tools.views.MatrixLayout;

import res.ColorRes;
import res.DrawableRes;

import app.binding.FrameBinding;
import app.binding.ItemTextBinding;

/**
 * Shows a slider grid in a MatrixLayout and turns drags on tiles into one-cell moves into
 * neighbouring empty cells.
 */
class SliderBoardView extends ViewHelper
{
    /**
     * Views by [row][column], sized from the rows given to populate; placeView writes into it as
     * views move.
     */
    private View[][] cells;
    private boolean enabled;
    private SliderMoveListener listener;
    /**
     * Read once when the object is built; addRow uses it only for starter tiles.
     */
    private final int textColor = getColor(ColorRes.starterTileText);

    /**
     * A press on a tile sets both of these together; a release clears only selectedView.
     */
    private View selectedView;
    private SliderTile selectedTile;
    /**
     * Anchor of the current drag, moved to the latest point after each step, so one continued drag
     * can move a tile repeatedly.
     */
    private float downX;
    private float downY;

    SliderBoardView(MatrixLayout matrixLayout, Context context)
    {
        super(matrixLayout,context);
        // Touch coordinates here are relative to the layout, the same frame as each cell's
        // getX/getY used in findViewAt.
        matrixLayout.setOnTouchListener(this::onTouch);
    }

    private boolean onTouchDown(MotionEvent event)
    {
        // Clear the old selection first so a press off a tile cannot move the previously selected
        // one.
        selectedView = null;

        View clickedCell = findViewAt(event.getX(), event.getY());
        // Returning false on a down means Android sends no further events of this gesture to the
        // listener.
        if(clickedCell == null) return false;

        SliderTile tile = tileOf(clickedCell);
        if(tile == null) return false;

        selectedTile = tile;
        selectedView = clickedCell;

        downX = event.getX();
        downY = event.getY();
        return true;
    }


    /**
     * Only tile cells carry a SliderTile tag; empty cells have none and give null.
     */
    private static SliderTile tileOf(View v)
    {
        Object t = v.getTag();
        return t instanceof SliderTile ? (SliderTile) t : null;
    }

    /**
     * Tested on each axis separately: a drag of 30 px right and 60 px down passes and counts as
     * vertical, while 40 px on both axes does not.
     */
    private static final float SWIPE_THRESHOLD = 50; // px

    private boolean onTouchMove(MotionEvent event)
    {
        // Moves after ACTION_UP or after a press off a tile end here.
        if(selectedView == null || selectedTile == null) return true;

        float dx = event.getX() - downX;
        float dy = event.getY() - downY;

        float absDx = Math.abs(dx);
        float absDy = Math.abs(dy);

        // check if movement is big enough
        if(absDx > SWIPE_THRESHOLD || absDy > SWIPE_THRESHOLD)
        {
            int dCol = 0;
            int dRow = 0;

            // Equal distances count as a horizontal swipe.
            if(absDy > absDx)
            {
                // vertical swipe
                dRow = (dy > 0) ? 1 : -1;
            }
            else
            {
                // horizontal swipe
                dCol =(dx > 0) ? 1 : -1;
            }

            // The tile's stored grid position, set in addRow and after each move, rather than the
            // view's layout position.
            int col = selectedTile.getSlideCol();
            int row = selectedTile.getSlideRow();

            int newCol = col + dCol;
            // Example: dragging right from column 1, row 2 gives dCol 1, so the target is column
            // 2, row 2.
            int newRow = row + dRow;

            // Null when the target lies off the grid or holds a tile, so tiles only move into
            // empty cells.
            View targetView = emptyCellAt(newCol, newRow);
            if(targetView != null)
            {
                if(listener != null)
                {
                    // Pairs the empty cell's view with the tile's old position and the tile's view
                    // with its new one.
                    listener.onTileMoved(
                            targetView,
                            col,
                            row,
                            selectedView,
                            newCol,
                            newRow
                    );
                }
                // The tile's stored position changes even when no listener is set.
                selectedTile.setSlidePosition(newCol, newRow);
                // reset base position so further movements are smooth
                downX = event.getX();
                downY = event.getY();
            }
        }

        return true;
    }

    private View emptyCellAt(int col, int row)
    {
        // The row bounds are checked before cells[row] is read.
        if(row >= cells.length || row < 0) return null;
        View[] vr = cells[row];
        if (col >= vr.length || col < 0) return null;
        if(tileOf(vr[col]) != null) return null;
        return cells[row][col];
    }



    private View findViewAt(float x, float y)
    {
        // Linear scan over all cells, using each view's current position and size.
        for(View[] row : cells)
        {
            for(View cell : row)
            {
                float left = cell.getX();
                float top = cell.getY();
                float right = left + cell.getWidth();
                float bottom = top + cell.getHeight();

                // Edges are inclusive, so a point on a shared border picks the first matching cell
                // in row order.
                if(x >= left && x <= right && y >= top && y <= bottom)
                {
                    return cell;
                }
            }
        }
        return null;
    }

    private void addRow(SliderTile[] rowData,  LayoutInflater inflater,
                        int row)
    {
        // col also counts empty cells, so every view lands at its index in the row data.
        int col = 0;
        for (SliderTile tile : rowData)
        {
            MatrixLayout.MatrixLayoutParams mp =
                    new MatrixLayout.MatrixLayoutParams(col, row);
            View cell;
            // a null tile is an empty cell
            if (tile != null)
            {
                ItemTextBinding cellB =
                        ItemTextBinding.inflate(inflater, getContainer(), false);
                TextView cellView = cellB.textView;
                if (tile.isStarter())
                {
                    cellView.setTextColor(textColor);
                    cellView.setBackgroundResource(DrawableRes.starterTile);
                }
                cellView.setText(String.valueOf(tile.getCharacter()));
                cell = cellB.getRoot();
                // The tile gets its start position here; onTouchMove relies on it from then on.
                tile.setSlidePosition(col, row);
                cell.setTag(tile);
            }
            else cell = FrameBinding.inflate(inflater, getContainer(),
                    false).getRoot();
            // Added with MatrixLayoutParams, whose column and row placeView later rewrites to move
            // the view.
            getContainer().addView(cell, mp);
            cells[row][col] = cell;
            col++;
        }
    }

    private boolean onTouch(View v, MotionEvent event)
    {
        // Returning true while disabled consumes the gesture, so nothing moves.
        if(!enabled) return true;
        switch(event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                return onTouchDown(event);
            case MotionEvent.ACTION_MOVE:
                return onTouchMove(event);
            case MotionEvent.ACTION_UP:
                // Only the view is cleared; moves stay ignored until the next down picks a tile.
                selectedView = null;
                break;
        }
        return true;
    }

    /**
     * Rebuilds every cell view, resets each SliderTile's stored position to its index in rows, and
     * sizes the layout with columns first, then rows.
     */
    void populate(SliderTile[][] rows)
    {
        // Touches are ignored while the views are rebuilt.
        enabled = false;

        LayoutInflater inflater = getInflater();

        // prepare matrix

        getContainer().removeAllViews();
        // rows must not be empty and every row needs rows[0].length entries, since addRow fills
        // cells[row][col].
        cells = new View[rows.length][rows[0].length];
        ((MatrixLayout) getContainer()).setGridSize(rows[0].length, rows.length);
        int rowNum = 0;
        for(SliderTile[] row : rows)
        {
            addRow(row, inflater, rowNum);
            rowNum++;
        }
        enabled = true;
    }

    /**
     * populate also sets this flag and turns input back on when it finishes.
     */
    void setInputEnabled(boolean flag)
    {
        enabled = flag;
    }

    void setListener(SliderMoveListener listener)
    {
        this.listener = listener;
    }

    void placeView(View viewToBePlaced, int emptyCol, int emptyRow)
    {
        // Only MatrixLayoutParams carry a grid slot; other params are set back unchanged.
        ViewGroup.LayoutParams params = viewToBePlaced.getLayoutParams();
        if(params instanceof MatrixLayout.MatrixLayoutParams)
        {
            ((MatrixLayout.MatrixLayoutParams)params).column = emptyCol;
            ((MatrixLayout.MatrixLayoutParams)params).row = emptyRow;
        }
        viewToBePlaced.setLayoutParams(params);
        // Only the destination entry of cells is written; the old position keeps its view.
        cells[emptyRow][emptyCol] = viewToBePlaced;
    }
}
