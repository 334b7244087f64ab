/*
 * A custom View that draws a rows-by-columns grid and turns touches into cell clicks, long
 * presses, pinch zoom with panning, and optional dragging of a bitmap for a cell. Subclasses
 * supply cell objects through setCellDrawInfo and paint each one in drawCell, with drawChar and
 * fitText for centred single letters. setSize must be called before layout, because onLayout
 * divides the available space by the column and row counts and then flags prepareCells to run on
 * the next draw. Drawing and hit testing share the zoom and offset fields, so a touch is mapped
 * back through the same scale and translation the canvas uses.
 */
package org.melrira.wordgamecollection.tools.matrix;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import game.Coordinate;
import res.ColorRes;
import res.DimenRes;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

public abstract class MatrixView extends View {
    private final Paint backgroundPaint;
    /**
     * Scratch buffer for measuring or drawing one character without creating a String.
     */
    private final char[] charBuffer = new char[1];
    /**
     * Widths of 'a' to 'z' at the current text size; baseCharWidths keeps them at the starting
     * size 16 so fitTextSize can rescale without measuring again.
     */
    private final float[] charWidths = new float[26];
    private final float[] baseCharWidths = new float[26];

    private boolean enabled = true;
    /**
     * Top-left corner of the drag bitmap in canvas coordinates, updated as the finger moves.
     */
    private float dragXOrigin = -1.0F;
    private float dragYOrigin = -1.0F;
    /**
     * Canvas scale factor, kept between 1 and 5 by applyZoom.
     */
    private float zoom = 1.0F;
    /**
     * Finger spread when the current pinch began; zero or below means no pinch is running, and
     * every lift resets it to -1.
     */
    private double startPinchDistance = -1.0;
    private double lastPinchDistance;
    /**
     * 0 (transparent) means no background color was set, so draw skips the background rectangle.
     */
    private int backgroundColor = 0;
    /**
     * Volatile because the Timer thread sets it while the UI thread reads and clears it.
     */
    private volatile boolean longPressed;
    private Timer longPressTimer;
    private float lineWidth;
    private Paint linePaint;
    private float cellPadding;
    private float cellWidth;
    private int fontColor;
    /**
     * Selection flags indexed [row][column], recreated all false by setSize.
     */
    private boolean[][] selection;
    protected Paint cellPaint;
    protected Paint accentPaint;
    private Paint highlightPaint;
    protected Paint textPaint;
    private int columns;
    private int rows;
    private float cellHeight;
    /**
     * Cell objects handed to drawCell, indexed [row][column]; draw reads one for every cell, so it
     * must be set with matching dimensions before the first draw.
     */
    protected Object[][] cellData;
    private CellEventListener listener;
    private float lastX;
    private float lastY;
    private float downX;
    private float downY;
    /**
     * Set by any two-finger move, so the lift that ends a pinch is not taken as a tap.
     */
    private boolean pinched;
    /**
     * Width of "w" at size 16, taken as the widest letter when fitting text.
     */
    private float letterWidth;
    private float textHeight;
    private Bitmap dragBitmap;
    /**
     * Bottom of the alphabet's text bounds at size 16, the depth below the baseline; textOffset is
     * this value scaled to the current text size.
     */
    private float baseCharHeight;
    private float textOffset;
    private Paint bitmapPaint;

    /**
     * Set by onLayout so that prepareCells runs once, inside the next draw, after cell sizes
     * change.
     */
    private boolean needsMeasure;
    /**
     * Pan in unscaled canvas units, kept at 0 or below so the view never moves past the grid's
     * top-left corner.
     */
    private float offsetX;
    private float offsetY;
    /**
     * Cell where the current gesture went down; used as the drag source.
     */
    private int pressedRow;
    private int pressedColumn;

    protected MatrixView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.backgroundPaint = new Paint();
        // initPaints runs from the constructor, so an override in a subclass runs before that
        // subclass's own fields are set.
        this.initPaints();
    }

    /**
     * Plain straight-line distance; points (0, 0) and (3, 4) give 5.
     */
    private static double distance(float x1, float y1, float x2, float y2) {
        float diffX = x1 - x2;
        float diffY = y1 - y2;
        return Math.sqrt((diffX * diffX) + (diffY * diffY));
    }

    /**
     * Spread between the first two pointers; the caller checks that the event has exactly two.
     */
    private static double pinchDistance(MotionEvent event) {
        return distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
    }

    /**
     * Lowercase letters use the cached width, which fitTextSize keeps in step with the text size;
     * any other character, or a zero cache entry, is measured with the current paint.
     */
    private float measureChar(char value) {
        int index = value - 'a';
        if (index >= 0 && index < 26) {
            float cached = this.charWidths[index];
            if (cached > 0.0F) {
                return cached;
            }
        }

        this.charBuffer[0] = value;
        return this.textPaint.measureText(this.charBuffer, 0, 1);
    }

    /**
     * The Coordinate takes column first, the (column, row) order used throughout.
     */
    private void notifyLongPress(final int row, final int column) {
        if (this.listener != null) {
            this.listener.onCellLongPress(new Coordinate(column, row));
        }
    }

    private void setFontColor(Paint paint) {
        paint.setColor(this.fontColor);
    }

    /**
     * Multiplies rather than sets the zoom, so repeated small factors add up. Below 1 both offsets
     * reset, since at scale 1 the pan limits allow no movement; above 5 the zoom is only capped.
     * Example: 4.8 times 1.05 gives 5.04, clamped to 5.
     */
    private void applyZoom(double factor) {
        this.zoom *= (float) factor;
        if (this.zoom < 1.0F) {
            this.zoom = 1.0F;
            this.offsetY = 0.0F;
            this.offsetX = 0.0F;
        } else if (this.zoom > 5.0F) {
            this.zoom = 5.0F;
        }

        Log.d("WGC", "scale=" + this.zoom);
        this.invalidate();
    }

    /**
     * Lets a subclass refuse a drag for some cells; only asked when supportsDrag is true and the
     * pressed cell is not null.
     */
    protected boolean canStartDrag(Object cell) {
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        canvas.save();
        // Scale comes before translate, so offsets are in unscaled units and a point p appears at
        // zoom * (p + offset); onTouchEvent undoes this with event / zoom - offset.
        canvas.scale(this.zoom, this.zoom);
        canvas.translate(this.offsetX, this.offsetY);

        // prepareCells runs here, not in onLayout, so it sees the cell sizes just computed there,
        // and it runs at most once per layout.
        if (this.needsMeasure) {
            this.prepareCells();
            this.needsMeasure = false;
        }

        float startX = this.getPaddingLeft();
        float startY = this.getPaddingTop();
        int width = this.getMeasuredWidth() - this.getPaddingLeft() - this.getPaddingRight();
        int height = this.getMeasuredHeight() - this.getPaddingTop() - this.getPaddingBottom();
        // The background covers only the area inside the padding.
        if (this.backgroundColor != 0) {
            canvas.drawRect(startX, startY, startX + width, startY + height, backgroundPaint);
        }

        int column;
        // One vertical line more than there are columns, one at each side of every cell; 5 columns
        // need 6 lines.
        for (column = 0; column < this.columns + 1; ++column) {
            canvas.drawLine(startX, startY, startX, startY + height, linePaint);
            startX += this.cellWidth;
        }

        startX = this.getPaddingLeft();

        for (int row = 0; row < this.rows + 1; ++row) {
            canvas.drawLine(startX, startY, startX + width, startY, this.linePaint);
            startY += this.cellHeight;
        }

        startY = this.getPaddingTop();

        // Cells are drawn after the lines, so whatever drawCell paints lands over them.
        for (int row = 0; row < this.rows; ++row) {
            startX = this.getPaddingLeft();

            for (column = 0; column < this.columns; ++column) {
                boolean selected = this.selection != null && this.selection[row][column];
                this.drawCell(canvas, startX, startY, column, row, this.cellWidth, this.cellHeight, this.cellData[row][column],
                        selected);
                startX += this.cellWidth;
            }

            startY += this.cellHeight;
        }

        // The drag bitmap is drawn last so it floats above every cell.
        if (this.dragBitmap != null) {
            canvas.drawBitmap(this.dragBitmap, this.dragXOrigin, this.dragYOrigin, bitmapPaint);
        }

        canvas.restore();
    }

    protected float getCellHeight() {
        return this.cellHeight;
    }

    protected float getCellPadding() {
        return this.cellPadding;
    }

    protected float getCellWidth() {
        return this.cellWidth;
    }

    protected float getLineWidth() {
        return this.lineWidth;
    }

    /**
     * Hit test in plain view coordinates, without the zoom and pan that onTouchEvent removes
     * first; returns null outside the grid. Example: padding 10 and cell width 50 put x = 135 in
     * column (135 - 10) / 50 = 2.
     */
    protected Coordinate cellAt(float x, float y) {
        int column = (int) ((x - this.getPaddingLeft()) / this.cellWidth);
        int row = (int) ((y - this.getPaddingTop()) / this.cellHeight);
        return column >= 0 && row >= 0 && column < this.columns && row < this.rows ? new Coordinate(column, row)
                : null;
    }

    /**
     * Dragging is off by default; a subclass that turns it on also needs createDragBitmap to
     * return a bitmap, since a null bitmap means no drag starts.
     */
    protected boolean supportsDrag() {
        return false;
    }

    protected void initPaints() {
        Resources resources = this.getResources();
        this.fontColor = ContextCompat.getColor(this.getContext(), ColorRes.fontColor);
        // getDimension already gives pixels for the screen's density.
        this.lineWidth = resources.getDimension(DimenRes.lineWidth);
        this.cellPadding = resources.getDimension(DimenRes.cellPadding);
        this.linePaint = new Paint();
        this.linePaint.setStrokeWidth(this.lineWidth);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setColor(ContextCompat.getColor(this.getContext(), ColorRes.lineColor));
        this.cellPaint = new Paint();
        this.cellPaint.setStyle(Paint.Style.FILL);
        this.cellPaint.setColor(ContextCompat.getColor(this.getContext(), ColorRes.cellColor));
        this.highlightPaint = new Paint();
        this.highlightPaint.setStyle(Paint.Style.FILL);
        this.highlightPaint.setColor(ContextCompat.getColor(this.getContext(), ColorRes.highlightColor));
        this.accentPaint = new Paint();
        this.accentPaint.setStyle(Paint.Style.FILL);
        this.accentPaint.setColor(ContextCompat.getColor(this.getContext(), ColorRes.accentColor));
        this.textPaint = new TextPaint();
        this.textPaint.setTextSize(16.0F);
        this.setFontColor(this.textPaint);
        // Text metrics are measured once at the fixed size 16 and stored as base values;
        // fitTextSize later scales them by a ratio.
        Rect bounds = new Rect();
        this.textPaint.getTextBounds("abcdefghijklmnopqrstuvwxyz", 0, 26, bounds);
        // Height of the whole lowercase alphabet, from the highest ascender to the lowest
        // descender.
        this.textHeight = bounds.bottom - bounds.top;
        this.baseCharHeight = bounds.bottom;
        this.textOffset = this.baseCharHeight;
        // The same bounds object is reused, now for "w", whose width becomes letterWidth below.
        this.textPaint.getTextBounds("w", 0, 1, bounds);

        this.textPaint.setAntiAlias(true);

        this.bitmapPaint = new Paint();
        this.letterWidth = bounds.right - bounds.left;

        // Caches each lowercase width at size 16; index 0 is 'a', char 97.
        for (int index = 0; index < 26; ++index) {
            this.charBuffer[0] = (char) (index + 97);
            this.baseCharWidths[index] = this.textPaint.measureText(this.charBuffer, 0, 1);
            this.charWidths[index] = this.baseCharWidths[index];
        }

        this.backgroundPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * The default returns no bitmap, which stops a drag from starting even when supportsDrag is
     * true.
     */
    protected Bitmap createDragBitmap(Object cell) {
        return null;
    }

    /**
     * Keeps the array and its size and only resets the flags, then redraws even when no selection
     * exists.
     */
    public void clearSelection() {
        if (this.selection != null) {
            for (boolean[] row : this.selection) {
                Arrays.fill(row, false);
            }
        }
        this.invalidate();
    }

    /**
     * Subtracting 1 leaves room for the last grid line at the far edge. Example: 301 pixels across
     * 6 columns gives cells of 50, so the last line falls at 300.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        float availableWidth = right - left - this.getPaddingLeft() - this.getPaddingRight();
        float availableHeight = bottom - top - this.getPaddingTop() - this.getPaddingBottom();
        this.cellWidth = (availableWidth - 1.0F) / this.columns;
        this.cellHeight = (availableHeight - 1.0F) / this.rows;
        this.needsMeasure = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true so the view keeps receiving the rest of the gesture. Touches that
        // map outside the grid are ignored, except a lift, which ends the gesture without a cell.
        super.onTouchEvent(event);
        if (!this.enabled) {
            return true;
        }
        // Undoes the canvas transform from draw: divide by zoom, subtract the pan, then the
        // padding, and divide by the cell size. Example: zoom 2, offsetX -100, no padding, cell
        // width 50: a touch at x 300 gives 300 / 2 + 100 = 250, column 5.
        int column = (int) (((event.getX() / this.zoom - this.offsetX) - this.getPaddingLeft()) / this.cellWidth);
        int row = (int) (((event.getY() / this.zoom - this.offsetY) - this.getPaddingTop()) / this.cellHeight);
        boolean inGrid = column >= 0 && row >= 0 && column < this.columns && row < this.rows;
        // Outside the grid only a lift goes on, so a gesture ending off the grid still resets its
        // pinch and drag state.
        if (!inGrid && event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each press starts a fresh 800 ms timer; a pinch, a drag or a lift cancels it,
                // and if it fires first the long press is reported and the lift sends no click.
                this.longPressed = false;
                this.dragBitmap = null;
                if (this.longPressTimer != null) {
                    this.longPressTimer.cancel();
                }
                this.longPressTimer = new Timer();
                this.longPressTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Runs on the Timer thread, not the UI thread.
                        longPressed = true;
                        // row and column are those of this press, captured when the task was
                        // created.
                        notifyLongPress(row, column);
                    }
                }, 800L);
                this.pressedColumn = column;
                this.pressedRow = row;
                this.downX = event.getX();
                this.downY = event.getY();
                this.lastX = this.downX;
                this.lastY = this.downY;
                this.pinched = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Two pointers: pinch zoom, plus a pan that follows the first pointer's motion.
                if (event.getPointerCount() == 2) {
                    float motionX = event.getX();
                    float motionY = event.getY();
                    float dx = motionX - this.lastX;
                    float dy = motionY - this.lastY;
                    double pinchDistance = pinchDistance(event);
                    if (this.startPinchDistance > 0.0) {
                        // Zoom changes only once the spread moves by more than 10 pixels, and the
                        // step grows with the total spread since the pinch began. Example:
                        // starting at 200 and now at 300, displacement is 0.5 and the zoom is
                        // multiplied by 1.05.
                        if (Math.abs(pinchDistance - this.lastPinchDistance) > 10.0) {
                            double displacement = pinchDistance / this.startPinchDistance - 1.0;
                            this.applyZoom(1.0 + displacement / 10.0);
                            this.lastPinchDistance = pinchDistance;
                        }
                    } else {
                        // The first two-finger move only records the starting spread.
                        this.startPinchDistance = pinchDistance;
                        this.lastPinchDistance = pinchDistance;
                    }

                    if (this.longPressTimer != null) {
                        this.longPressTimer.cancel();
                    }

                    // Dividing by zoom keeps the content under the finger, because the offset is
                    // applied before scaling.
                    this.offsetX += dx / this.zoom;
                    this.offsetY += dy / this.zoom;
                    int width = this.getWidth();
                    int height = this.getHeight();
                    // Limits each offset to between size / zoom - size and 0, so the visible
                    // window stays on the grid. Example: width 1000 at zoom 2 gives offsetX from
                    // -500 to 0, and -500 shows the right half.
                    if (this.offsetX > 0.0F) {
                        this.offsetX = 0.0F;
                    } else if (width / this.zoom - this.offsetX > width) {
                        this.offsetX = width / this.zoom - width;
                    }

                    if (this.offsetY > 0.0F) {
                        this.offsetY = 0.0F;
                    } else if (height / this.zoom - this.offsetY > height) {
                        this.offsetY = height / this.zoom - height;
                    }

                    this.lastX = event.getX();
                    this.lastY = event.getY();
                    this.invalidate();
                    this.pinched = true;
                } else {
                    // One finger: a drag begins once the finger is more than a quarter cell from
                    // where it went down, and only if the subclass supports dragging.
                    if (this.supportsDrag() &&
                            distance(this.downX, this.downY, event.getX(), event.getY()) > this.cellWidth / 4.0F) {
                        if (this.longPressTimer != null) {
                            this.longPressTimer.cancel();
                        }

                        // The bitmap is made once per gesture from the pressed cell, not the one
                        // under the finger, and that cell is reported as a click so the listener
                        // learns the drag source.
                        if (this.dragBitmap == null) {
                            Object cell = this.cellData[this.pressedRow][this.pressedColumn];
                            if (cell != null && this.canStartDrag(cell)) {
                                this.dragBitmap = this.createDragBitmap(cell);
                                if (this.listener != null) {
                                    this.listener.onCellClick(new Coordinate(this.pressedColumn, this.pressedRow));
                                }
                            }
                        }

                        if (this.dragBitmap != null) {
                            // Centers the bitmap on the finger, in the zoomed and panned canvas.
                            this.dragXOrigin = event.getX() / this.zoom - this.offsetX - this.dragBitmap.getWidth() / 2.0F;
                            this.dragYOrigin = event.getY() / this.zoom - this.offsetY - this.dragBitmap.getHeight() / 2.0F;
                            this.invalidate();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Every lift ends any pinch.
                this.startPinchDistance = -1.0;
                // Ending a drag reports the drop cell as a click unless a pinch happened or the
                // finger is off the grid.
                if (this.dragBitmap != null) {
                    this.dragBitmap = null;
                    if (this.listener != null && !this.pinched && inGrid) {
                        this.listener.onCellClick(new Coordinate(column, row));
                    }

                    this.invalidate();
                    this.longPressed = false;
                } else if (event.getPointerCount() == 1) {
                    if (!this.longPressed) {
                        if (this.longPressTimer != null) {
                            this.longPressTimer.cancel();
                            if (this.listener != null && !this.pinched && inGrid) {
                                this.listener.onCellClick(new Coordinate(column, row));
                            }
                        }
                    } else {
                        this.longPressed = false;
                    }
                }
                this.pinched = false;
                break;
            default:
        }

        return true;
    }

    /**
     * Runs clearSelection on the UI thread after delay milliseconds.
     */
    public void clearSelectionDelayed(int delay) {
        this.postDelayed(this::clearSelection, delay);
    }

    /**
     * Indexed [row][column]; this does not invalidate, so the change shows at the next draw.
     */
    public void setSelected(int column, int row, boolean selected) {
        if (this.selection != null) {
            this.selection[row][column] = selected;
        }
    }

    /**
     * Replaces the selection with an all-false array of the new size; cell sizes change only at
     * the next layout, and cellData is left as is.
     */
    public void setSize(int newColumns, int newRows) {
        this.rows = newRows;
        this.columns = newColumns;
        this.selection = new boolean[newRows][newColumns];
    }

    protected abstract void prepareCells();

    protected abstract void drawCell(Canvas canvas, float left, float top, int column, int row, float cellWidth,
                                     float cellHeight, Object cell, boolean selected);

    public abstract void setModel(Object model);

    /**
     * Same as fitTextSize with no lower limit on the size.
     */
    protected void fitText(float maxWidth, float maxHeight) {
        this.fitTextSize(maxWidth, maxHeight, 0.0F);
    }

    /**
     * Only records the color for draw's background rectangle; it does not call the View method it
     * overrides, so the view's own background is not set.
     */
    @Override
    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
        this.backgroundPaint.setColor(color);
    }

    protected void setCellDrawInfo(Object cellDrawInfo[][]) {
        this.cellData = cellDrawInfo;
    }

    /**
     * When disabled, touches are still consumed but cause no action.
     */
    public void setEnableEvents(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEvents(CellEventListener eventListener) {
        this.listener = eventListener;
    }

    /**
     * Sizes text so one letter fits a maxWidth by maxHeight box, scaling the size-16 measurements
     * instead of measuring again. Example: textHeight 20, letterWidth 12, box 36 wide and 40 high:
     * ratios 2 and 3, so size becomes 32 and cached widths double. A minTextSize above the fitted
     * size wins, even if the letter then overflows the box.
     */
    protected void fitTextSize(float maxWidth, float maxHeight, float minTextSize) {
        float heightRatio = maxHeight / this.textHeight;
        float widthRatio = maxWidth / this.letterWidth;
        float ratio = Math.min(heightRatio, widthRatio);
        float baseSize = 16.0F * ratio;
        if (baseSize < minTextSize) {
            ratio = minTextSize / 16.0F;
            baseSize = minTextSize;
        }

        this.textPaint.setTextSize(baseSize);
        this.textOffset = this.baseCharHeight * ratio;

        for (int index = 0; index < 26; ++index) {
            this.charWidths[index] = this.baseCharWidths[index] * ratio;
        }
    }

    /**
     * Centres the letter across the cell and puts the baseline textOffset above the cell's bottom
     * so descenders stay inside. Example: top 0, height 40, offset 5 gives a baseline at 35.
     */
    protected void drawChar(Canvas canvas, char value, float left, float top,
                            float cellWidth, float cellHeight) {
        float textWidth = this.measureChar(value);
        this.charBuffer[0] = value;
        float drawX = left + (cellWidth - textWidth) / 2.0F;
        float drawY = top + cellHeight - this.textOffset;
        canvas.drawText(this.charBuffer, 0, 1, drawX, drawY, this.textPaint);
    }
}
