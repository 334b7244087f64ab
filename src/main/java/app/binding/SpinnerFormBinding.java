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

/**
 * Binding for spinner_form: seven required children, all looked up inside the root LinearLayout.
 */
public final class SpinnerFormBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final Button firstFormButton;
    public final FrameLayout container;
    public final LinearLayout formLayout;
    public final TextView firstFormText;
    public final TextView secondFormText;
    public final Spinner formSpinner;
    public final Button secondFormButton;

    private SpinnerFormBinding(LinearLayout rootView, FrameLayout container, LinearLayout formLayout, Button firstFormButton, TextView firstFormText, TextView secondFormText, Spinner formSpinner, Button secondFormButton) {
        this.rootView = rootView;
        this.container = container;
        this.formLayout = formLayout;
        this.firstFormButton = firstFormButton;
        this.firstFormText = firstFormText;
        this.secondFormText = secondFormText;
        this.formSpinner = formSpinner;
        this.secondFormButton = secondFormButton;
    }

    /**
     * Every child is required: the first one missing stops the chain and throws
     * NullPointerException naming that ID, with i tracking the current lookup. A child found with
     * the wrong widget type fails its cast instead.
     */
    public static SpinnerFormBinding bind(View view) {
        int i = R.id.container;
        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (container != null) {
            i = R.id.formLayout;
            LinearLayout formLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (formLayout != null) {
                i = R.id.firstFormButton;
                Button firstFormButton = (Button) ViewBindings.findChildViewById(view, i);
                if (firstFormButton != null) {
                    i = R.id.firstFormText;
                    TextView firstFormText = (TextView) ViewBindings.findChildViewById(view, i);
                    if (firstFormText != null) {
                        i = R.id.secondFormText;
                        TextView secondFormText = (TextView) ViewBindings.findChildViewById(view, i);
                        if (secondFormText != null) {
                            i = R.id.formSpinner;
                            Spinner formSpinner = (Spinner) ViewBindings.findChildViewById(view, i);
                            if (formSpinner != null) {
                                i = R.id.secondFormButton;
                                Button secondFormButton = (Button) ViewBindings.findChildViewById(view, i);
                                if (secondFormButton != null) {
                                    // The root cast happens only after all children were found, so
                                    // a wrong root type surfaces as ClassCastException only when
                                    // the children are present.
                                    return new SpinnerFormBinding((LinearLayout) view, container, formLayout, firstFormButton, firstFormText, secondFormText, formSpinner, secondFormButton);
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
        // No parent, nothing attached.
        return inflate(layoutInflater, null, false);
    }

    public static SpinnerFormBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps the return value the inflated root; attaching with attachToParent
        // requires viewGroup to be non-null.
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
