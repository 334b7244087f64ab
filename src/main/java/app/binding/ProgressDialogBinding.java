/*
 * Inflates progress_dialog and exposes its progress bar. The root LinearLayout serves both as
 * getRoot and as progressLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import res.IdResources;
import res.LayoutResources;

/** Binding for progress_dialog: the layout with the progress bar. */
public final class ProgressDialogBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final LinearLayout progressLayout;
    public final ProgressBar progressBar;

    private ProgressDialogBinding(LinearLayout rootView, ProgressBar progressBar) {
        this.rootView = rootView;
        // progressLayout is the root itself, not a separate child, so anything done to one is done
        // to the other.
        this.progressLayout = rootView;
        this.progressBar = progressBar;
    }

    public static ProgressDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the inflater returns the parent, which the cast below then
        // treats as the layout.
        View root = inflater.inflate(LayoutResources.progress_dialog, parent, attachToParent);
        return new ProgressDialogBinding((LinearLayout) root, root.findViewById(IdResources.progressBar));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
