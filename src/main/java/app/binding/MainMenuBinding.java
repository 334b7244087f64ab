/*
 * Binds main_menu. bind looks up four required children (ad_layout, menuButton, menuLayout,
 * menuTitle) and stores them under field names of its own, alongside the root. The root
 * LinearLayout is stored twice, as rootView and as mainMenuLayout. The inflate overloads build the
 * tree and pass it to bind.
 */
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

public final class MainMenuBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Filled from the child with ID ad_layout; button comes from menuButton, content from
     * menuLayout and title from menuTitle.
     */
    public final FrameLayout container;
    public final Button button;
    public final LinearLayout content;

    public final LinearLayout mainMenuLayout;
    public final TextView title;

    private MainMenuBinding(LinearLayout rootView, FrameLayout container, Button button, LinearLayout content, LinearLayout mainMenuLayout, TextView title) {
        this.rootView = rootView;
        this.container = container;
        this.button = button;
        this.content = content;
        this.mainMenuLayout = mainMenuLayout;
        this.title = title;
    }

    public static MainMenuBinding bind(View view) {
        int i = R.id.ad_layout;
        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (container != null) {
            i = R.id.menuButton;
            Button button = (Button) ViewBindings.findChildViewById(view, i);
            if (button != null) {
                i = R.id.menuLayout;
                LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (content != null) {
                    // The root is cast before the menuTitle lookup, so a root that is not a
                    // LinearLayout throws ClassCastException even if menuTitle is also missing.
                    LinearLayout mainMenuLayout = (LinearLayout) view;
                    i = R.id.menuTitle;
                    TextView title = (TextView) ViewBindings.findChildViewById(view, i);
                    if (title != null) {
                        return new MainMenuBinding(mainMenuLayout, container, button, content, mainMenuLayout, title);
                    }
                }
            }
        }
        // When menuTitle is missing, i already holds R.id.menuTitle, so the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static MainMenuBinding inflate(LayoutInflater layoutInflater) {
        // No parent: XML layout params on the root are dropped and nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    public static MainMenuBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.main_menu, viewGroup, false);
        // viewGroup must be non-null when attachToParent is true.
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
