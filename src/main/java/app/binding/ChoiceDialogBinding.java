/*
 * Inflates choice_dialog and binds its radio group and its OK and Cancel buttons to fields, with
 * the LinearLayout root returned by getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;

import res.IdResources;
import res.LayoutResources;

/** Binding for choice_dialog: the radio group of options with OK and Cancel. */
public final class ChoiceDialogBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final RadioGroup radioGroup;
    public final Button okButton;
    public final Button cancelButton;

    private ChoiceDialogBinding(LinearLayout rootView, RadioGroup radioGroup, Button okButton, Button cancelButton) {
        this.rootView = rootView;
        this.radioGroup = radioGroup;
        this.okButton = okButton;
        this.cancelButton = cancelButton;
    }

    public static ChoiceDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater gets attachToParent directly. When it is true the inflater returns the
        // parent instead of the inflated layout, so the cast and lookups below then run on the
        // parent.
        View root = inflater.inflate(LayoutResources.choice_dialog, parent, attachToParent);
        // findViewById returns null for an ID not in the tree, and nothing is checked here, so a
        // missing view leaves its field null.
        return new ChoiceDialogBinding((LinearLayout) root,
                root.findViewById(IdResources.radioGroup),
                root.findViewById(IdResources.okButton),
                root.findViewById(IdResources.cancelButton));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
