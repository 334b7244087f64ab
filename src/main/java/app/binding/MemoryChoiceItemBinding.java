/*
 * Binds memory_choice_item, whose root is a single TextView. inflate creates it unattached,
 * optionally adds it to the parent, then bind wraps it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.R;

/**
 * Binding for memory_choice_item: one tappable word row of the odd-one-out list.
 */
public final class MemoryChoiceItemBinding implements ViewBinding {
    private final TextView rootView;

    public final TextView wordText;

    private MemoryChoiceItemBinding(TextView rootView, TextView wordText) {
        this.rootView = rootView;
        this.wordText = wordText;
    }

    public static MemoryChoiceItemBinding bind(View view) {
        // A null view throws NullPointerException naming rootView. Any other view is cast, so a
        // root that is not a TextView throws ClassCastException.
        if (view != null) {
            // The root view is also the word text.
            TextView wordText = (TextView) view;
            return new MemoryChoiceItemBinding(wordText, wordText);
        }
        throw new NullPointerException("rootView");
    }

    public static MemoryChoiceItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach false keeps the returned view the item itself, which bind needs
        // for its TextView cast.
        View inflate = layoutInflater.inflate(R.layout.memory_choice_item, viewGroup, false);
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
