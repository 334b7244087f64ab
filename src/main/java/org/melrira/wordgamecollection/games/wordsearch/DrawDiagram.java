/*
 * Draws the word search letter grid and the lines over found words, and turns finger strokes into
 * cell selections. attachToOverlay must run before setEnableGestures: it takes the parent
 * GestureOverlayView and registers this view as its only gesture listener. For each gesture, the
 * points of the first stroke are scanned from the front and from the back for the first point
 * inside a cell. The start and end cells found this way go to the SelectionListener. Highlights
 * added by the caller are kept in a list that onDraw paints over the cells until clearHighlights
 * empties it.
 */
package org.melrira.wordgamecollection.games.wordsearch;

import android.content.Context;
import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.gesture.GestureStroke;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import game.Coordinate;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.melrira.wordgamecollection.tools.matrix.MatrixView;

import res.ColorRes;

public class DrawDiagram extends MatrixView implements GestureOverlayView.OnGesturePerformedListener {

    /**
     * Painted in insertion order on each draw; each entry holds the start and end cell of one
     * line.
     */
    private final List<Highlight> highlights = new LinkedList<>();

    private Paint horizontalPaint;
    private Paint verticalPaint;
    private Paint diagonalPaint;

    private GestureOverlayView overlay;
    private SelectionListener selectionListener;

    public DrawDiagram(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Points alternate x and y, so i steps by 2, and pairs for which cellAt returns null are
     * skipped.
     */
    private Coordinate findFirstCellAlong(float[] points) {
        Coordinate startCell = null;
        for (int i = 0; i < points.length; i += 2) {
            if ((startCell = cellAt(points[i], points[i+1])) != null) {
                return startCell;
            }
        }
        return null;
    }

    private int resolveColor(int colorRes) {
        return ContextCompat.getColor(getContext(), colorRes);
    }

    private Paint createPaint(int colorRes) {
        Paint paint = new Paint();
        paint.setColor(resolveColor(colorRes));
        // Line thickness for highlight strokes; the three paints differ only in colour.
        paint.setStrokeWidth(20.0F);
        return paint;
    }

    /**
     * Walks the pairs from the end, reading x at i-1 and y at i, so it finds the cell the stroke
     * touched last.
     */
    private Coordinate findLastCellAlong(float[] points) {
        Coordinate endCell = null;
        for (int i = points.length - 1; i >= 0; i -= 2) {
            if ((endCell = cellAt(points[i - 1], points[i])) != null) {
                return endCell;
            }
        }
        return null;
    }

    /**
     * Selects every cell of the word at once and leaves it to clearSelectionDelayed to unselect
     * them, so the hint shows only for a moment.
     */
    void showHint(PlacedWord hint) {
        clearSelection();
        for (Coordinate c : hint.getCoordinates()) {
            setSelected(c.getX(), c.getY(), true);
        }
        clearSelectionDelayed(1000);
    }

    void setLetters(char[][] letters) {
        int rows = letters.length;
        // The column count comes from the first row, so every row must be at least that long; an
        // empty array gives a 0 by 0 grid.
        int columns = rows > 0 ? letters[0].length : 0;
        Character[][] values = new Character[rows][columns];
        for (int y = 0; y < rows; y++) {
            char[] row = letters[y];
            for (int x = 0; x < columns; x++) {
                values[y][x] = row[x];
            }
        }
        setCellDrawInfo(values);
        invalidate();
    }

    public void setDiagram(WordSearchModel data) {
        setLetters(data.getLetters());
    }

    void attachToOverlay() {
        // This view must sit directly inside a GestureOverlayView, or the cast fails.
        overlay = (GestureOverlayView) getParent();
        overlay.setGestureStrokeAngleThreshold(90);
        // Removes earlier listeners so that repeated attach calls do not deliver each gesture
        // twice.
        overlay.removeAllOnGesturePerformedListeners();
        overlay.addOnGesturePerformedListener(this);
        overlay.setGestureColor(ContextCompat.getColor(getContext(), ColorRes.primaryColor));
    }

    @Override
    protected void drawCell(Canvas canvas, float left, float top, int x, int y, float cellWidth, float cellHeight, Object value, boolean isSelected) {
        drawCell(canvas, left, top, x, y, cellWidth, cellHeight, (Character) value, isSelected);
    }

    @Override
    protected void prepareCells() {
        float cellPadding = getCellPadding();
        float cellWidth = getCellWidth();
        float cellHeight = getCellHeight();
        // Text is fitted to the cell minus padding on both sides; a 40 by 40 cell with padding 4
        // leaves 32 by 32.
        fitText(cellWidth - 2 * cellPadding, cellHeight - 2 * cellPadding);
    }

    @Override
    public void setModel(Object value) {
        setDiagram((WordSearchModel) value);
    }

    @Override
    protected void initPaints() {
        super.initPaints();
        horizontalPaint = createPaint(ColorRes.horizontalLine);
        verticalPaint =  createPaint(ColorRes.verticalLine);
        diagonalPaint =  createPaint(ColorRes.diagonalLine);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Lines are drawn after the cells so they appear on top of the letters.
        super.onDraw(canvas);
        float cellWidth = getCellWidth();
        float cellHeight = getCellHeight();
        for (Highlight hl: highlights) {
            // Both ends land on cell centres. With a cell width of 40, start x 1 and end x 3, the
            // line runs from 60 to 140: the half cell is added to xe here and to the other
            // coordinates in drawLine.
            float xs = hl.getStart().getX() * cellWidth;
            float xe = hl.getEnd().getX() * cellWidth + cellWidth / 2;
            float ys = hl.getStart().getY() * cellHeight;
            float ye = hl.getEnd().getY() * cellHeight;
            // Same row means horizontal, same column means vertical, and anything else is
            // diagonal.
            Paint paint =
                    hl.getStart().getY() == hl.getEnd().getY()
                            ? horizontalPaint
                            : hl.getStart().getX() == hl.getEnd().getX()
                            ? verticalPaint
                            : diagonalPaint;
            canvas.drawLine(xs + cellWidth / 2 ,ys + cellHeight / 2 , xe, ye + cellHeight / 2, paint);
        }
    }

    @Override
    public void onGesturePerformed(GestureOverlayView view, Gesture gesture) {
        ArrayList<GestureStroke> strokes = gesture.getStrokes();
        if(!strokes.isEmpty()){
            float[] points = strokes.get(0).points;
            // at least two points are needed
            if (points.length >= 4) {
                Coordinate startCell = findFirstCellAlong(points);
                Coordinate endCell = findLastCellAlong(points);
                // A stroke that never crosses a cell produces no selection.
                if (startCell != null && endCell != null) {
                    if (selectionListener != null) {
                        selectionListener.onCellsSelected(startCell, endCell);
                    }
                }
            }
        }
    }

    /**
     * overlay is null until attachToOverlay has run.
     */
    void setEnableGestures(boolean enable) {
        overlay.setEnabled(enable);
    }

    void setSelectionListener(SelectionListener callback) {
        selectionListener = callback;
    }

    void addHighlight(Highlight hl) {
        highlights.add(hl);
        invalidate();
    }

    void clearHighlights() {
        // Skips the redraw when there is nothing to remove.
        if(!highlights.isEmpty()) {
            highlights.clear();
            invalidate();
        }
    }

    protected void drawCell(Canvas canvas, float left, float top, int x, int y, float width, float height, Character c, boolean isSelected ) {
        if (isSelected) {
            // The selection background stops one pixel short of the cell's right edge.
            canvas.drawRect(left, top, left + width - 1, top + height, accentPaint);
        }
        float paddedLeft = left + getCellPadding();
        float paddedTop = top + getCellPadding();
        drawChar(canvas, c, paddedLeft, paddedTop, width - 2 * getCellPadding(), height - 2 * getCellPadding());
    }
}
