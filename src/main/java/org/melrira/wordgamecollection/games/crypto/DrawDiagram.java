/*
 * Draws the cryptogram grid on top of MatrixView, keeping one CellInfo per cell indexed as [y][x].
 * Cells without a code are drawn as filled blocks. Coded cells show the number in a small top-left
 * label and the letter in a box below it. setNumbers must run before setLetters, setLetter or
 * clearLetter, because only setNumbers creates the CellInfo objects they write into. prepareCells
 * sizes the label and the letter from the cell size, using the label glyph height measured in
 * initPaints.
 */
package org.melrira.wordgamecollection.games.crypto;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import res.ColorRes;
import res.DimenRes;

import org.melrira.wordgamecollection.tools.matrix.MatrixView;

public class DrawDiagram   extends MatrixView {

    /**
     * Gap between the cell's top-left corner and the code label, read from a dimension resource;
     * it is also taken off the letter area's height.
     */
    private float   labelInset;

    private Paint   labelPaint;
    /**
     * Height and top of the bounds of "99" at text size 16, measured in initPaints. The top is
     * negative because bounds are relative to the baseline.
     */
    private int     glyphHeight;
    private int     glyphTop;
    /**
     * Label baseline offset, recomputed in prepareCells for the current label scale.
     */
    private float   glyphOffset;
    private float   letterX;
    private float   letterY;
    private float   letterBoxWidth;
    private float   letterBoxHeight;



    public DrawDiagram(Context context, AttributeSet attrs) {
        super(context, attrs);

    }


    /**
     * 0 is what drawCellContent treats as no letter.
     */
    void clearLetter(int x, int y){
    ((CellInfo [][]) cellData)[y][x].letter = 0;

        invalidate();
    }

    void setLetter(int x, int y, char c) {
        ((CellInfo [][]) cellData)[y][x].letter = c;
        invalidate();
    }



    @Override
    protected void drawCell(Canvas canvas, float x0, float y0, int x, int y, float w, float h, Object cell, boolean isSelected) {
        drawCellContent(canvas, x0, y0, x, y, w, h, (CellInfo)cell, isSelected);
    }

    @Override
    protected void prepareCells(){
        float   h,b ;

        // b is the inner width and h is the cell height minus the label inset. The letter box
        // takes the lower three quarters of h.
        b = getCellWidth()-getCellPadding()*2;
        h = getCellHeight()-labelInset;
        letterY = (h ) * 0.25f;
        letterX = 0;
        letterBoxHeight = h * 0.75f;
        letterBoxWidth = b;

        // Makes the label glyph a quarter of h. For example, h 80 with a glyph height of 12 gives
        // about 1.67, which is a text size of about 26.7.
        float labelScale = (h) / glyphHeight * 0.25f;
        // For example, h 40 with a glyph height of 12 gives 0.83, so the label stays at size 16.
        if (labelScale<1.0f) {
            // Too small for the number label: shift the letter right instead
            letterX = b*0.25f;
            letterBoxWidth -= letterX;
            labelScale=1.0f;
        }

        letterX += getCellPadding();
        labelPaint.setTextSize(16.0f * labelScale);
        // Because glyphTop is negative, y0 - glyphOffset puts the label baseline one scaled glyph
        // height plus the inset below the cell top.
        glyphOffset = glyphTop * labelScale - labelInset;
        fitTextSize(letterBoxWidth, letterBoxHeight, 24);

    }

    @Override
    public void setModel(Object value) {
        setBoard((CryptoBoard) value);
    }

    @Override protected void initPaints() {
        super.initPaints();

        labelPaint = new Paint();
        labelPaint.setTextSize(16.0f);
        labelPaint.setAntiAlias(true);
        labelPaint.setTypeface(Typeface.DEFAULT_BOLD);
        labelPaint.setColor(ContextCompat.getColor(getContext(), ColorRes.cryptoNumberText));
        Rect bounds = new Rect();
        labelPaint.getTextBounds("99", 0, 2, bounds);
        glyphHeight = bounds.bottom - bounds.top;
        glyphTop = bounds.top;
        Resources r = getContext().getResources();
        labelInset = r.getDimension(DimenRes.cryptogram_label_inset);
    }

    protected void
    drawCellContent(Canvas canvas, float x0, float y0, int x, int y, float w, float h, CellInfo cd, boolean isSelected) {
        if (cd == null )
            return;
        if (cd.text==null) {
            // A cell with no code is filled as a block, stopping half a line width short of its
            // bottom edge.
            canvas.drawRect(x0, y0, x0 + w - 1, y0 + h - getLineWidth() / 2, cellPaint);
        } else {
            if (isSelected) {
                canvas.drawRect(x0, y0, x0 + w - 1, y0 + h, accentPaint);
            }
            canvas.drawText(cd.text, x0 + labelInset, y0 - glyphOffset, labelPaint);
            char c = cd.letter;
            if (c != 0) {
                drawChar(canvas, c, x0 + letterX, y0 + letterY, letterBoxWidth, letterBoxHeight);
            }
        }
    }
    /**
     * Replaces every cell object, so letters already set are lost until setLetters runs again. A
     * code of -1 becomes a null label, which marks a block cell, and an empty array gives a 0 by 0
     * grid.
     */
    void
    setNumbers(int[][] numbers) {
        int h=numbers.length;
        int w = h>0?numbers[0].length:0;
        CellInfo[][] cellInfo = new CellInfo[h][w];


        for (int y = 0; y < h; y++) {
            int[] row = numbers[y];
            for (int x = 0; x < w; x++) {
                int number = row[x];
                CellInfo cd = new CellInfo();
                cd.text = number != -1 ? String.valueOf(number) : null;
                cellInfo[y][x] = cd;
            }
        }
        setCellDrawInfo(cellInfo);
        invalidate();
    }

    public void
    setBoard(CryptoBoard board) {
    }
    /**
     * Writes into the existing CellInfo objects, so the array must not be larger than the grid
     * that setNumbers built. An empty array does nothing.
     */
    void
    setLetters(char[][] letters) {
        int h=letters.length;
        if (h>0) {
            int w = h > 0 ? letters[0].length : 0;


            for (int y = 0; y < h; y++) {
                char[] row = letters[y];
                CellInfo[] crow = ((CellInfo[][]) cellData)[y];
                for (int x = 0; x < w; x++) {
                    char letter = row[x];
                    crow[x].letter = letter;
                }
            }
            invalidate();
        }
    }
}
