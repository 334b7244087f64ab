/*
 * Builds the WordMess board as one row of text cells per word and lets filled cells be dragged
 * onto other cells. buildBoard must run first, because it creates the cells array, indexed
 * [word][part], that setCell, setCells and selectCell write into. Each cell view carries its
 * PartPosition as its tag, which isFilledCell reads before a drag may start. A drop reaches the
 * DropListener only while drag is enabled. At most one cell has the selected background at a time,
 * and highlightedCell tracks it.
 */
package org.melrira.wordgamecollection.games.wordmess;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.FrameTextBinding;


import ui.ViewUtils;
import res.DrawableRes;
import res.LayoutResources;

/**
 * Заполнение и интерактив игрового поля для WordMess.
 */
class BoardGrid extends BoardMetrics {

    /**
     * Same shape as the grid given to buildBoard, and replaced on every rebuild.
     */
    private FrameTextBinding[][] cells;
    /**
     * The cell that has the selected background, or null; clearHighlight restores its background
     * before another cell is selected.
     */
    private FrameTextBinding highlightedCell;
    private DropListener dropListener;
    private boolean dragEnabled;

    BoardGrid(LinearLayout gridContainer, Context context) {
        super(gridContainer, context);
    }

    /**
     * True only for a board cell (one with a PartPosition tag) whose first child shows non-empty
     * text, so blank slots cannot start a drag.
     */
    private static boolean isFilledCell(View v) {
        return v instanceof FrameLayout frame
                && getCellTag(v) != null
                && ((TextView) frame.getChildAt(0)).getText().length() > 0;
    }

    static PartPosition getCellTag(View cell) {
        return cell.getTag() instanceof PartPosition pp ? pp : null;
    }

    /**
     * dragEnabled is checked again here because it can change between the start of a drag and the
     * drop; with no listener set, drops are ignored.
     */
    private void onCellDropped(View source, View target) {
        if(dropListener != null && dragEnabled) {
            dropListener.onDrop(source, target);
        }
    }

    private boolean canStartDrag(View v) {
        return isFilledCell(v) && dragEnabled;
    }

    private View.OnDragListener createDragListener() {
        return ViewUtils.createDragListener(this::onCellDropped);
    }

    private View.OnTouchListener createTouchListener() {
        return ViewUtils.createTouchListener(this::canStartDrag);
    }

    /**
     * Takes the target slot from the part's own position, whereas setCell takes the slot as a
     * separate argument.
     */
    private void setCellLetter(WordPart wp) {
        cells[wp.getPosition().getWordNo()][wp.getPosition().getPartNo()].itemText.setText(wp.getText());
    }

    void setCell(PartPosition pos, WordPart letter) {
        if (letter == null) {
            cells[pos.getWordNo()][pos.getPartNo()].itemText.setText("");
        } else {
            cells[pos.getWordNo()][pos.getPartNo()].itemText.setText(letter.getText());
        }
    }

    void setCells(WordPart[] placed) {
        for (WordPart wordPart : placed) {
            setCellLetter(wordPart);
        }
    }

    /**
     * A cell is as wide as three measured letters plus spacing, and a row is the rounded font line
     * height plus spacing. For example, a letter width of 60, a line height of 56.4 and spacing of
     * 8 give cells 68 wide and rows 64 high.
     */
    void buildBoard(WordMessState state) {
        LayoutInflater inflater = getInflater();
        int cellSize = getLetterWidth() + getSpacing();
        int rowHeight = Math.round(getLineHeight()) + getSpacing();
        // Drops the earlier rows so that rebuilding does not stack two boards.
        getContainer().removeAllViews();

        WordPart[][] gameModel = state.getGrid();
        cells = new FrameTextBinding[gameModel.length][];
        View.OnDragListener dl = createDragListener();
        View.OnTouchListener tl = createTouchListener();

        for (int lineNo = 0; lineNo < gameModel.length; lineNo++) {
            WordPart[] word = gameModel[lineNo];
            LinearLayout lineLayout = (LinearLayout) inflater.inflate(LayoutResources.wordRow, getContainer(), false);
            lineLayout.setMinimumHeight(rowHeight);
            cells[lineNo] = new FrameTextBinding[word.length];
            TextView lineView = new TextView(getContext());
            // Row labels count from 1, so row index 0 shows "#1:".
            lineView.setText("#" + (lineNo + 1) + ":");
            LinearLayout.LayoutParams itemLayout = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            itemLayout.gravity = Gravity.CENTER_VERTICAL;
            lineLayout.addView(lineView, itemLayout);
            for (var partNo = 0; partNo < word.length; partNo++) {
                WordPart part = word[partNo];
                FrameTextBinding cell = FrameTextBinding.inflate(inflater, lineLayout, true);
                View cellView = cell.getRoot();
                cell.itemText.setMinimumWidth(cellSize);
                cell.itemText.setMinimumHeight(rowHeight);
                // A null part leaves the cell empty, and isFilledCell then treats that cell as not
                // draggable.
                if (part != null) {
                    cell.itemText.setText(part.getText());
                }
                // getCellTag reads this tag to map a view back to its row and part slot.
                cellView.setTag(new PartPosition(lineNo, partNo));
                cellView.setOnDragListener(dl);
                cellView.setOnTouchListener(tl);
                cells[lineNo][partNo] = cell;
            }
            getContainer().addView(lineLayout);
        }
    }

    void clearHighlight() {
        if(highlightedCell != null) {
            highlightedCell.itemText.setBackgroundResource(DrawableRes.cellBackground);
            highlightedCell = null;
        }
    }

    void setDropListener(DropListener dropListener) {
        this.dropListener = dropListener;
    }

    void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    /**
     * Clears any earlier highlight first, so only one cell shows as selected.
     */
    void selectCell(PartPosition pos) {
        clearHighlight();
        FrameTextBinding cell = cells[pos.getWordNo()][pos.getPartNo()];
        cell.itemText.setBackgroundResource(DrawableRes.cellSelectedBackground);
        highlightedCell = cell;
    }
}
