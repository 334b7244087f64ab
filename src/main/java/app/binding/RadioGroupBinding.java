/*
 * Binds the radio_group layout, rooted at a LinearLayout, to three radio buttons, their
 * RadioGroup, two buttons and a title, all of them required. bind looks them up in a fixed order
 * and throws, naming the first ID whose lookup returns null. Only the three-argument inflate
 * exists here, so callers pass a parent, or null, explicitly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.IdResources;
import res.LayoutResources;

public final class RadioGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by the firstRadio ID; secondRadio and thirdRadio follow the same naming.
     */
    @NonNull
    public final RadioButton firstRadio;

    /**
     * Found by the dialogFirstButton ID; secondButton comes from dialogSecondButton.
     */
    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton secondRadio;

    @NonNull
    public final RadioButton thirdRadio;

    /**
     * Found by the radioTitle ID.
     */
    @NonNull
    public final TextView titleText;

    private RadioGroupBinding(@NonNull LinearLayout rootView, @NonNull RadioButton firstRadio,
                              @NonNull Button firstButton, @NonNull Button secondButton,
                              @NonNull RadioGroup radioGroup, @NonNull RadioButton secondRadio,
                              @NonNull RadioButton thirdRadio, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.firstRadio = firstRadio;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.radioGroup = radioGroup;
        this.secondRadio = secondRadio;
        this.thirdRadio = thirdRadio;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioGroupBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false leaves attaching to addView, so attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(LayoutResources.radio_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadioGroupBinding bind(@NonNull View rootView) {
        int id;
        // The checks run in this order: firstRadio, dialogFirstButton, dialogSecondButton,
        // radioGroup, secondRadio, thirdRadio, radioTitle. id always names the most recent
        // required lookup.
        missingId: {
            id = IdResources.firstRadio;
            RadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
            if (firstRadio != null) {
                id = IdResources.dialogFirstButton;
                Button firstButton = ViewBindings.findChildViewById(rootView, id);
                if (firstButton != null) {
                    id = IdResources.dialogSecondButton;
                    Button secondButton = ViewBindings.findChildViewById(rootView, id);
                    if (secondButton != null) {
                        id = IdResources.radioGroup;
                        // The radio buttons are searched from the root, not from radioGroup, so
                        // these lookups do not confirm which views sit inside the group.
                        RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
                        if (radioGroup != null) {
                            id = IdResources.secondRadio;
                            RadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
                            if (secondRadio != null) {
                                id = IdResources.thirdRadio;
                                RadioButton thirdRadio = ViewBindings.findChildViewById(rootView, id);
                                if (thirdRadio != null) {
                                    id = IdResources.radioTitle;
                                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                    if (titleText != null) {
                                        // A root that is not a LinearLayout fails this cast with
                                        // ClassCastException, even when all seven views were
                                        // found.
                                        return new RadioGroupBinding((LinearLayout) rootView, firstRadio,
                                                firstButton, secondButton, radioGroup, secondRadio,
                                                thirdRadio, titleText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if firstRadio and both buttons exist but radioGroup is missing, id is
        // IdResources.radioGroup, and secondRadio, thirdRadio and radioTitle are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
