/*
 * Binds spinner_form. bind looks up seven required children under a LinearLayout root and stores
 * them, several under names unlike their IDs; inflate builds the tree and passes it to bind. The
 * first missing child ends the lookup chain with a NullPointerException naming its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class SpinnerFormBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * cancel is filled from firstFormButton and save from secondFormButton; hint comes from
     * secondFormText, spinner from formSpinner and container from ad_layout.
     */
    public final Button cancel;
    public final FrameLayout container;
    public final LinearLayout formLayout;
    public final TextView firstFormText;
    public final TextView hint;
    public final Spinner spinner;
    public final Button save;

    /**
     * Parameter order differs from field declaration order; assignment is by name, so only the
     * argument order in bind must match this signature.
     */
    private SpinnerFormBinding(LinearLayout rootView, FrameLayout container, LinearLayout formLayout, Button cancel, TextView firstFormText, TextView hint, Spinner spinner, Button save) {
        this.rootView = rootView;
        this.container = container;
        this.formLayout = formLayout;
        this.cancel = cancel;
        this.firstFormText = firstFormText;
        this.hint = hint;
        this.spinner = spinner;
        this.save = save;
    }

    public static SpinnerFormBinding bind(View view) {
        // Lookup order is ad_layout, formLayout, firstFormButton, firstFormText, secondFormText,
        // formSpinner, secondFormButton. If formSpinner is absent, i holds R.id.formSpinner at the
        // throw and secondFormButton is never searched.
        int i = R.id.ad_layout;
        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (container != null) {
            i = R.id.formLayout;
            LinearLayout formLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (formLayout != null) {
                i = R.id.firstFormButton;
                Button cancel = (Button) ViewBindings.findChildViewById(view, i);
                if (cancel != null) {
                    i = R.id.firstFormText;
                    TextView firstFormText = (TextView) ViewBindings.findChildViewById(view, i);
                    if (firstFormText != null) {
                        i = R.id.secondFormText;
                        TextView hint = (TextView) ViewBindings.findChildViewById(view, i);
                        if (hint != null) {
                            i = R.id.formSpinner;
                            Spinner spinner = (Spinner) ViewBindings.findChildViewById(view, i);
                            if (spinner != null) {
                                i = R.id.secondFormButton;
                                Button save = (Button) ViewBindings.findChildViewById(view, i);
                                if (save != null) {
                                    // The root is cast to LinearLayout only here, after every
                                    // child has been found.
                                    return new SpinnerFormBinding((LinearLayout) view, container, formLayout, cancel, firstFormText, hint, spinner, save);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static SpinnerFormBinding inflate(LayoutInflater layoutInflater) {
        // Delegates with a null parent and no attach.
        return inflate(layoutInflater, null, false);
    }

    public static SpinnerFormBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the form's root rather than viewGroup;
        // the parent still supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.spinner_form, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
