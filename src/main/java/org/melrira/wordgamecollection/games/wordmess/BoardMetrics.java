/*
 * Derives WordMess cell sizes in pixels from the letter-size and cell-spacing dimension resources.
 */
package org.melrira.wordgamecollection.games.wordmess;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.ViewGroup;

import res.DimenRes;

import ui.ViewHelper;

/**
 * Базовый класс с геометрией поля для WordMess.
 * Размеры букв и отступы вычисляются от настроек ресурсов.
 */
abstract class BoardMetrics extends ViewHelper {

    BoardMetrics(ViewGroup vg, Context ctx) {
        super(vg, ctx);
    }

    private int getLetterSize() {
        return getResources().getDimensionPixelSize(DimenRes.letterSize);
    }

    /**
     * Full font height is descent minus the negative ascent; an ascent of -40 and a descent of 10
     * give 50.
     */
    float getLineHeight() {
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(getLetterSize());
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        return fontMetrics.descent - fontMetrics.ascent;
    }

    /**
     * Width of "MMM" drawn at the letter size, so that a cell fits three wide letters.
     */
    int getLetterWidth() {
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(getLetterSize());
        Rect rect = new Rect();
        textPaint.getTextBounds("MMM", 0, 3, rect);
        return rect.width();
    }

    int getSpacing() {
        return getResources().getDimensionPixelSize(DimenRes.cellSpacing);
    }
}
