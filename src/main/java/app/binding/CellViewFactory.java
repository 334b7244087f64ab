/*
 * Inflates one letter cell TextView from cell_view and keeps it in a field; the caller decides
 * whether the cell joins the parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import res.LayoutResources;

/** Binding for cell_view: one letter cell of a CellTextEditor. */
public final class CellViewFactory {

    public final TextView cell;

    private CellViewFactory(TextView cell) {
        this.cell = cell;
    }

    /** With attachToParent the cell is added to the parent as its last child. */
    public static CellViewFactory inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the cell itself, not the parent, so the TextView
        // cast holds while the parent still supplies layout params.
        TextView cell = (TextView) inflater.inflate(LayoutResources.cell_view, parent, false);
        if (attachToParent) parent.addView(cell);
        return new CellViewFactory(cell);
    }
}
