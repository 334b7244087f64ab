/*
 * Gives typed access to the button and label inside the button_text layout, whose root must be a
 * LinearLayout. Both inflate overloads end in bind, which looks up each required child by ID in a
 * fixed order. It either builds the binding or throws, naming the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.IdResources;
import res.LayoutResources;

public final class ButtonTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView textView;

    private ButtonTextBinding(@NonNull LinearLayout rootView, @NonNull Button button,
                              @NonNull TextView textView) {
        this.rootView = rootView;
        this.button = button;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonTextBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonTextBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means the parent, when given, only supplies layout params, and the addView
        // call below does the attaching. So attachToParent true requires a non-null parent.
        View root = inflater.inflate(LayoutResources.button_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonTextBinding bind(@NonNull View rootView) {
        int id;
        // The label is never broken out of: a failed null check falls to the end of the block,
        // where id still holds the required ID whose lookup came back null.
        missingId: {
            id = IdResources.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                id = IdResources.buttonLabel;
                TextView textView = ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    // A root that is not a LinearLayout fails this cast with ClassCastException.
                    return new ButtonTextBinding((LinearLayout) rootView, button, textView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
