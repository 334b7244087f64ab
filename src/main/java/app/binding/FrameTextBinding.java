/*
 * Binds the frame_text layout: bind finds the single required child itemText below a FrameLayout
 * root, and inflate builds the tree and hands it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class FrameTextBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextView itemText;

    private FrameTextBinding(FrameLayout rootView, TextView itemText) {
        this.rootView = rootView;
        this.itemText = itemText;
    }

    /**
     * If itemText is absent, the NullPointerException names R.id.itemText; the root is cast to
     * FrameLayout only after the child is found.
     */
    public static FrameTextBinding bind(View view) {
        int i = R.id.itemText;
        TextView itemText = (TextView) ViewBindings.findChildViewById(view, i);
        if (itemText != null) {
            return new FrameTextBinding((FrameLayout) view, itemText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FrameTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.frame_text, viewGroup, false);
        // attachToParent true needs a non-null viewGroup, since addView is called on it.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
