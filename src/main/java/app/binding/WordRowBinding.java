/*
 * Inflates one missing_word_row TableRow and binds the three texts that show a word split around
 * its blank. The caller chooses whether the row joins the parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import res.IdResources;
import res.LayoutResources;

/** Binding for missing_word_row: one word as the text before the blank, the blank, the text after it. */
public final class WordRowBinding implements ViewBinding {

    private final TableRow rootView;

    public final TextView beforeText;
    public final TextView blankText;
    public final TextView afterText;

    private WordRowBinding(TableRow rootView, TextView beforeText, TextView blankText, TextView afterText) {
        this.rootView = rootView;
        this.beforeText = beforeText;
        this.blankText = blankText;
        this.afterText = afterText;
    }

    /** With attachToParent the row is added to the parent as its last child. */
    public static WordRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the row itself, so the TableRow cast holds while the
        // parent still provides layout params; attaching comes after.
        TableRow row = (TableRow) inflater.inflate(LayoutResources.missingWordRow, parent, false);
        if (attachToParent) parent.addView(row);
        // Lookups run on this row only, so in a table holding many rows each binding finds its own
        // three texts.
        return new WordRowBinding(row, row.findViewById(IdResources.beforeText),
                row.findViewById(IdResources.blankText), row.findViewById(IdResources.afterText));
    }

    @Override
    public TableRow getRoot() {
        return rootView;
    }
}
