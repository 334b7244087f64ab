/*
 * Wraps a layout whose root is itself the only bound view: bind casts the root to FrameLayout and
 * stores it as both rootView and frame, without any child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import app.R;

public final class FrameBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final FrameLayout frame;

    private FrameBinding(FrameLayout rootView, FrameLayout frame) {
        this.rootView = rootView;
        this.frame = frame;
    }

    /**
     * A null view throws NullPointerException with the message rootView; a view that is not a
     * FrameLayout throws ClassCastException.
     */
    public static FrameBinding bind(View view) {
        if (view != null) {
            // The root view is also the bound frame.
            FrameLayout frame = (FrameLayout) view;
            return new FrameBinding(frame, frame);
        }
        throw new NullPointerException("rootView");
    }

    public static FrameBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only for layout params; attaching happens separately below.
        View inflate = layoutInflater.inflate(R.layout.frame, viewGroup, false);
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
