/*
 * Inflates help_dialog and binds its title, help text and close button to fields, with the
 * LinearLayout root returned by getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import res.IdResources;
import res.LayoutResources;

/** Binding for help_dialog: a title, the help text and the close button. */
public final class HelpDialogBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView titleTextView;
    public final TextView helpTextView;
    public final Button closeButton;

    private HelpDialogBinding(LinearLayout rootView, TextView titleTextView, TextView helpTextView, Button closeButton) {
        this.rootView = rootView;
        this.titleTextView = titleTextView;
        this.helpTextView = helpTextView;
        this.closeButton = closeButton;
    }

    public static HelpDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent goes straight to the inflater. When it is true the inflater returns the
        // parent, so the cast and ID lookups then apply to the parent's tree.
        View root = inflater.inflate(LayoutResources.help_dialog, parent, attachToParent);
        // The helpTitle and helpText IDs fill titleTextView and helpTextView. An ID absent from
        // the tree leaves its field null, since no result is checked.
        return new HelpDialogBinding((LinearLayout) root,
                root.findViewById(IdResources.helpTitle),
                root.findViewById(IdResources.helpText),
                root.findViewById(IdResources.closeButton));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
