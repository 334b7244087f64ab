/*
 * Binds the app bar include by finding its toolbar. A missing toolbar throws NullPointerException
 * naming that ID, and the root must be an AppBarLayout.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.R;

/**
 * Binding for the included panel layout: the app bar with the screen's toolbar.
 */
public final class PanelBinding implements ViewBinding {

    private final AppBarLayout rootView;

    public final Toolbar toolbar;

    private PanelBinding(AppBarLayout rootView, Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    public static PanelBinding bind(View view) {
        // The lookup searches the whole subtree, so the toolbar need not be a direct child of the
        // app bar.
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.toolbar)));
        }
        return new PanelBinding((AppBarLayout) view, toolbar);
    }

    @Override
    public AppBarLayout getRoot() {
        return rootView;
    }
}
