/*
 * Pairs a cell binding with the WordPart it holds; fromView returns the holder stored as a view's
 * tag, or null for any other tag.
 */
package org.melrira.wordgamecollection.games.wordmess;

import android.view.View;

import app.binding.FrameTextBinding;

class CellHolder {

    private final FrameTextBinding cell;
    private WordPart value;

    CellHolder(FrameTextBinding cell) {
        this.cell = cell;
    }

    static CellHolder fromView(View v) {
        return v.getTag() instanceof CellHolder ch ? ch : null;
    }

    FrameTextBinding getCell() {
        return cell;
    }

    WordPart getValue() {
        return value;
    }

    void setValue(WordPart value) {
        this.value = value;
    }
}
