/*
 * Wraps a check_box layout whose root view is itself the CheckBox, so no child lookup takes place
 * and no ID can be reported as missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import res.LayoutResources;

public final class CheckBoxBinding implements ViewBinding {
    @NonNull
    private final CheckBox rootView;

    @NonNull
    public final CheckBox checkBox;

    private CheckBoxBinding(@NonNull CheckBox rootView, @NonNull CheckBox checkBox) {
        this.rootView = rootView;
        this.checkBox = checkBox;
    }

    @Override
    @NonNull
    public CheckBox getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckBoxBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutResources.check_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckBoxBinding bind(@NonNull View rootView) {
        // Without this check, a null root would pass the cast below and be stored in both fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        CheckBox checkBox = (CheckBox) rootView;
        // The same object fills rootView and checkBox; a root of any other type fails the cast
        // with ClassCastException.
        return new CheckBoxBinding(checkBox, checkBox);
    }

}
