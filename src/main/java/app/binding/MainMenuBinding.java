package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binding for main_menu; the root LinearLayout is exposed both as rootView and as mainMenuLayout.
 */
public final class MainMenuBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final FrameLayout container;
    public final Button menuButton;
    public final LinearLayout menuLayout;

    public final LinearLayout mainMenuLayout;
    public final TextView menuTitle;

    private MainMenuBinding(LinearLayout rootView, FrameLayout container, Button menuButton, LinearLayout menuLayout, LinearLayout mainMenuLayout, TextView menuTitle) {
        this.rootView = rootView;
        this.container = container;
        this.menuButton = menuButton;
        this.menuLayout = menuLayout;
        this.mainMenuLayout = mainMenuLayout;
        this.menuTitle = menuTitle;
    }

    public static MainMenuBinding bind(View view) {
        // i always holds the ID of the lookup in progress, so the exception below names the first
        // required child that was not found; lookup order decides which one is reported.
        int i = R.id.container;
        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (container != null) {
            i = R.id.menuButton;
            Button menuButton = (Button) ViewBindings.findChildViewById(view, i);
            if (menuButton != null) {
                i = R.id.menuLayout;
                LinearLayout menuLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (menuLayout != null) {
                    LinearLayout mainMenuLayout = (LinearLayout) view;
                    i = R.id.menuTitle;
                    TextView menuTitle = (TextView) ViewBindings.findChildViewById(view, i);
                    if (menuTitle != null) {
                        return new MainMenuBinding(mainMenuLayout, container, menuButton, menuLayout, mainMenuLayout, menuTitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static MainMenuBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static MainMenuBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached so the returned view is the layout root, not the parent; attaching is
        // done by hand and then requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.main_menu, viewGroup, false);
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
