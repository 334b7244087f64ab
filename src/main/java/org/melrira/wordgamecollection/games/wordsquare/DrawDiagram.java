/*
 * Draws and edits a word-square board held in cellData as a row-major HintCell grid: rows 0 and 1
 * carry top hint letters (type 1), the two columns right of the board carry right hint letters
 * (type 2), board letters (type 0) start at row 2, and the 2x2 top-right corner holds blank cells.
 * The grid is filled either from a WordSquareGame through setModel and loadPuzzle, or from saved
 * hint and placed arrays through setBoard. Hint cells that are not taken can be dragged, shown by
 * a bitmap from renderCell, and setIsTaken and clearTaken cross them out or restore them. The
 * selected hint, row and column set by the controller decide which cells drawCellContents
 * highlights.
 */
package org.melrira.wordgamecollection.games.wordsquare;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import game.Position;

import org.melrira.wordgamecollection.tools.matrix.MatrixView;

import res.ColorRes;

public class DrawDiagram  extends MatrixView {

    private Paint hintCellPaint;
    private Paint highlightCellPaint;
    private Paint strokePaint;
    private Paint cellBackgroundPaint;
    private HintCell selectedHint;
    /**
     * -1 means no column or row is highlighted; clearSelectedLines resets both.
     */
    private int selectedColumn = -1;
    private int selectedRow = -1;

    public DrawDiagram(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Copies the placed characters into the board rows, which start below the
     * two top hint rows; empty places clear their cell.
     */
    private void applyPlacedLetters(PlacedCharacter[][] placed) {

        // Board row i is grid row i + 2, so placed[0][3] lands in row 2, column 3; each entry must
        // be non-null because isFilled is called on it.
        for (int i = 0; i< placed.length; i++) {
            PlacedCharacter[] row = placed[i];
            for (int j = 0; j< row.length; j++) {
                PlacedCharacter c = row[j];
                if (c.isFilled()) {
                    ((HintCell[][]) cellData)[i + 2][j] = new HintCell(c.getCharacter(), 0);
                }
                else {
                    ((HintCell[][]) cellData)[i + 2][j] = null;
                }
            }
        }
    }

    private int resolveColor(int resourceId) {
        return ContextCompat.getColor(getContext(), resourceId);
    }

    /**
     * Build the hint cells above and to the right of the board from the puzzle.
     */
    public void loadPuzzle(WordSquareGame puzzle) {

        int rows = puzzle.getGridHeight();
        int columns = puzzle.getGridWidth();
        int wordSize = puzzle.getWordSize();

        HintCharacterList[] topList = puzzle.getTopHints();
        HintCharacterList[] rightList = puzzle.getRightHints();

        // The board area stays null here, leaving board cells empty until letters are set.
        cellData = new HintCell[rows][columns];
        // Each index fills one top column and one right row; with word size 4 the top hints sit in
        // columns 0-3 of rows 0-1, the right hints in rows 2-5 of columns 4-5, and the corner is
        // columns 4-5 of rows 0-1. Each hint list needs at least two characters.
        for (int i = 0; i < wordSize; i++) {

            HintCharacterList thisTopList = topList[i];

            // the first character goes in row 1
            ((HintCell[][]) cellData)[1][i] =
                    new HintCell(thisTopList.element().getCharacter(), 1);

            // the second character goes above it in row 0
            char c = thisTopList.get(1).getCharacter();
            ((HintCell[][]) cellData)[0][i] = new HintCell(c, 1);

            HintCharacterList thisRightList = rightList[i];
            // the first character right of the board
            ((HintCell[][]) cellData)[i + 2][wordSize] =
                    new HintCell(thisRightList.element().getCharacter(), 2);

            // the second character next to it
            c = thisRightList.get(1).getCharacter();
            ((HintCell[][]) cellData)[i + 2][wordSize + 1] = new HintCell(c, 2);
        }

        // and finally the cells in the top right corner
        for (int i = wordSize; i < wordSize + 2; i++) {
            for (int j = 0; j < 2; j++) {
               ((HintCell[][]) cellData)[j][i] = new HintCell();
            }
        }
    }

    /**
     * Loads the full board and the placed characters into the cells.
     */
    void setBoard(HintCharacter [][] data, PlacedCharacter[][] placed) {

        // The grid is square; with 6 rows the right hints start at column 4.
        int rightColumnStart = data.length - 2;        // the index of the first right hint column
        setSize(data.length, data.length);
        cellData = new HintCell[data.length][data.length];

        for (int i = 0; i< data.length; i++) {
            HintCharacter[] row = data[i];
            for (int j = 0; j< row.length; j++) {
                HintCharacter c = row[j];
                if (c != null) {
                    // Rows 0 and 1 become top hints; every other filled cell becomes a right hint
                    // until applyPlacedLetters overwrites the board area.
                    int type = i < 2 ? 1 : 2;
                    HintCell hc = new HintCell(c.getCharacter(), type);
                    hc.setTaken(c.isPlaced());
                    ((HintCell[][]) cellData)[i][j] = hc;
                }
            }
        }
        // Must follow the loop above so board cells end up as placed letters or null rather than
        // hint cells.
        applyPlacedLetters(placed);

        // and finally the cells in the top right corner
        for (int i = rightColumnStart; i < rightColumnStart + 2; i++) {
            for (int j = 0; j < 2; j++) {
                ((HintCell[][]) cellData)[j][i] = new HintCell();
            }
        }

        invalidate();
    }

    // used to display the cell that is being dragged
    protected Bitmap renderCell(HintCell hc) {

        // Only hint cells get a bitmap; board and other cells return null.
        if ((hc.getType() == 2) || (hc.getType() == 1)) {
            Rect bounds = new Rect();
            String str = String.valueOf(hc.getLetter());
            textPaint.getTextBounds(str, 0, 1, bounds);
            Bitmap bitmap = Bitmap.createBitmap((int) getCellWidth(), (int) getCellHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            canvas.drawRect(0, 0, (int) getCellWidth(), (int) getCellHeight(), highlightCellPaint);
            canvas.drawRect(0, 0, (int) getCellWidth(), (int) getCellHeight(), strokePaint);

            // Centres the glyph box: for a 100-px cell and bounds top -40, bottom 0, the box
            // starts at (100 - 40) / 2 = 30, so the baseline is 70.
            canvas.drawText(str,
                    (int) (((getCellWidth() - 5) - bounds.right + bounds.left) / 2.0f),
                    -bounds.top + (int) ((getCellHeight() - bounds.bottom + bounds.top) / 2.0f),
                    textPaint);

            return bitmap;
        }
        else {
            return null;
        }
    }

    void clearTaken(Position pos) {
        HintCell c = getCell(pos);
        // Only directional cells are cleared, but the view redraws in every case.
        if ((c != null) && (c.isDirectional())) {
            c.setTaken(false);
        }
        invalidate();
    }

    void clearSelectedLines() {
        selectedColumn = -1;
        selectedRow = -1;
        invalidate();
    }

    void setLetter(int x, int y, char c) {

        // The grid is indexed [row][column], so x is the column; an empty board cell gets a new
        // type-0 cell.
        if (((HintCell[][]) cellData)[y][x] == null) {
            ((HintCell[][]) cellData)[y][x] = new HintCell(c, 0);

        }
        else {
            ((HintCell[][]) cellData)[y][x].setLetter(c);
        }
        invalidate();
    }

    /**
     * Writes the word into the given board row.
     */
    void setWord(int row, String word) {
        for (int i = 0; i < word.length(); i++) {
            // Word letters go into columns 0 onward of grid row row + 2.
            setLetter(i, row + 2, word.charAt(i));
        }
        invalidate();
    }

    @Override
    protected boolean canStartDrag(Object object) {
        return isSelectable((HintCell)object);
    }

    @Override
    protected void drawCell(Canvas canvas, float left, float top, int column, int row, float cellWidth, float cellHeight, Object cell, boolean selected) {
        drawCellContents(canvas, left, top, column, row, cellWidth, cellHeight, (HintCell)cell, selected);
    }

    @Override
    protected void prepareCells() {
        // Text is sized to fit the cell minus padding on both sides.
        float padding = getCellPadding() * 2.0f;
        fitText(getCellWidth() - padding, getCellHeight() - padding);
    }

    @Override
    protected boolean supportsDrag() {
        return true;
    }

    @Override
    public void setModel(Object cellValue) {
        loadPuzzle((WordSquareGame)cellValue);
    }

    @Override
    protected void initPaints() {

        super.initPaints();

        // the fill for hint cells
        hintCellPaint = new Paint();
        hintCellPaint.setColor(resolveColor(ColorRes.hint_cell));

        // the fill for the selected hint and the selected row and column
        highlightCellPaint = new Paint();
        highlightCellPaint.setColor(resolveColor(ColorRes.highlight_cell));
        highlightCellPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(4);
        strokePaint.setColor(ContextCompat.getColor(getContext(), ColorRes.cell_stroke));
        strokePaint.setAntiAlias(true);

        cellBackgroundPaint = new Paint();
        cellBackgroundPaint.setColor(resolveColor(ColorRes.cell_background));

    }

    @Override
    protected Bitmap createDragBitmap(Object cellData) {
        return renderCell((HintCell)cellData);
    }

    void setIsTaken(Position pos) {
        HintCell c = ((HintCell[][]) cellData)[pos.getY()][pos.getX()];
        // Unlike clearTaken, this redraws only when a cell was actually changed.
        if ((c != null) && (c.isDirectional())) {
            c.setTaken(true);
            invalidate();
        }
    }

    void setSelectedColumn(int newColumn) {
        selectedColumn = newColumn;
        invalidate();
    }

    void setSelectedHint(HintCell selectedHint) {
        // Does not redraw; the new highlight appears on the next invalidate.
        this.selectedHint = selectedHint;
    }

    void setSelectedRow(int newRow) {
        selectedRow = newRow;
        invalidate();
    }

    /**
     * The cell is selectable if it has not been taken
     */
    protected boolean isSelectable(HintCell cell) {
        // Taken cells cannot start a drag.
        return !cell.isTaken();
    }


    /**
     * Draw the board cell with any associated letter.
     */
    protected void drawCellContents(Canvas canvas, float left, float top, int column, int row, float cellWidth, float cellHeight, HintCell hc, boolean selected) {

        // Fill precedence: selected cell, then the selected hint, then any hint cell, then board
        // cells in the selected row or column, then the plain background. Hint cells are therefore
        // never tinted by row or column selection, and -1 matches no row or column.
        if (selected) {
            canvas.drawRect(left, top, left + cellWidth - 1, top + cellHeight, accentPaint);
        }
        else {
            Paint paint = null;
            if ((hc == selectedHint) && (selectedHint != null)) {
                paint = highlightCellPaint;
            }
            else if ((hc != null) && (hc.getType() != 0)) {
                paint = hintCellPaint;
            }
            else if ((column == selectedColumn) || (row == selectedRow)) {
                paint = highlightCellPaint;
            }
            else {
                paint = cellBackgroundPaint;
            }

            if (paint != null) {
                // Inset by a pixel or two so each fill leaves a margin inside the cell.
                canvas.drawRect(left + 1, top + 1, left + cellWidth - 2, top + cellHeight - 2, paint);
            }
        }

        if (hc != null) {
            float padding = getCellPadding();
            char c = hc.getLetter();

            drawChar(canvas, c, left + padding,
                    top  + padding,
                    cellWidth - (2 * padding), cellHeight - (2 * padding));

            // A taken cell is crossed out with a diagonal from top-left to bottom-right.
            if (hc.isTaken()) {
                canvas.drawLine(left, top, left + cellWidth - 1, top + cellHeight - 1, strokePaint);
            }
        }
    }

    HintCell getCell(Position pos) {
        return ((HintCell[][]) cellData)[pos.getY()][pos.getX()];
    }
}
