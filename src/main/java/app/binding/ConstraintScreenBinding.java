/*
 * Binds the constraint_screen layout. bind looks up seven required children under the given root,
 * wraps the panel child in its own PanelBinding, and stores them with the root in final fields.
 * Both inflate overloads build the view tree and then hand it to bind, so every instance comes
 * from bind. A missing child stops the lookup chain and raises a NullPointerException naming that
 * child's resource ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ConstraintScreenBinding implements ViewBinding {

    /**
     * Root of the layout; bind casts the view it receives to ConstraintLayout, so a root of
     * another type throws ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final TextView firstScreenText;
    public final FrameLayout frame;
    public final LinearLayout body;
    public final ImageView icon;
    public final TextView caption;
    public final ScrollView screenScroll;
    /**
     * Holds a nested binding created from the child with ID panel, not the raw view.
     */
    public final PanelBinding panel;

    private ConstraintScreenBinding(ConstraintLayout rootView, TextView firstScreenText, FrameLayout frame, LinearLayout body, ImageView icon, TextView caption, ScrollView screenScroll, PanelBinding panel) {
        this.rootView = rootView;
        this.firstScreenText = firstScreenText;
        this.frame = frame;
        this.body = body;
        this.icon = icon;
        this.caption = caption;
        this.screenScroll = screenScroll;
        this.panel = panel;
    }

    public static ConstraintScreenBinding bind(View view) {
        // i holds the ID of the lookup in progress, so when the chain falls through to the throw
        // it names the first missing child; e.g. with screenImage absent, i is R.id.screenImage
        // and the lookups after it never run.
        int i = R.id.firstScreenText;
        TextView firstScreenText = (TextView) ViewBindings.findChildViewById(view, i);
        if (firstScreenText != null) {
            i = R.id.screenFrame;
            FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(view, i);
            if (frame != null) {
                i = R.id.screenLayout;
                LinearLayout body = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (body != null) {
                    i = R.id.screenImage;
                    ImageView icon = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (icon != null) {
                        i = R.id.secondScreenText;
                        TextView caption = (TextView) ViewBindings.findChildViewById(view, i);
                        if (caption != null) {
                            i = R.id.screenScroll;
                            ScrollView screenScroll = (ScrollView) ViewBindings.findChildViewById(view, i);
                            if (screenScroll != null) {
                                i = R.id.panel;
                                View panelView = ViewBindings.findChildViewById(view, i);
                                if (panelView != null) {
                                    // The root cast and PanelBinding.bind run only after all seven
                                    // lookups have succeeded.
                                    return new ConstraintScreenBinding((ConstraintLayout) view, firstScreenText, frame, body, icon, caption, screenScroll, PanelBinding.bind(panelView));
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ConstraintScreenBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, the root's XML layout params are not applied and nothing is
        // attached.
        return inflate(layoutInflater, null, false);
    }

    public static ConstraintScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false makes the inflater return the new root itself rather than the parent,
        // which is what bind needs; a given parent still supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.constraint_screen, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
