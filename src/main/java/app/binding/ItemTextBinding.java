/*
 * Binds item_text, a layout whose root is a single TextView: bind casts the root and stores it as
 * both rootView and textView, so the two fields always refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.R;

public final class ItemTextBinding implements ViewBinding {
    private final TextView rootView;

    public final TextView textView;

    private ItemTextBinding(TextView rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    /**
     * Null input gives NullPointerException with the message rootView; a root of any other type
     * gives ClassCastException.
     */
    public static ItemTextBinding bind(View view) {
        if (view != null) {
            // The root view is also the bound text view.
            TextView textView = (TextView) view;
            return new ItemTextBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }

    public static ItemTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attach false, the inflater returns the TextView itself, which is what bind must
        // receive.
        View inflate = layoutInflater.inflate(R.layout.item_text, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }
}
