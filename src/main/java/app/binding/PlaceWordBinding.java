/*
 * Binds the place_word layout, rooted at a LinearLayout, into eighteen typed fields. Three of them
 * (guideline, contentLayout and the panel binding) may be null. bind runs a chain of fifteen
 * required lookups in a fixed order, binding the header and footer includes through their own bind
 * methods along the way, and builds the binding only at the innermost level. The first lookup that
 * returns null ends the chain, and its ID is named in the thrown exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.melrira.wordgamecollection.games.placewords.PlaceWordDiagram;

import res.IdResources;
import res.LayoutResources;

public final class PlaceWordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Required here, unlike the optional frame in the matrix bindings; it is the first view bind
     * checks.
     */
    @NonNull
    public final FrameLayout frameLayout;

    /**
     * firstButton through fifthButton are each required and found by IDs of the same names.
     */
    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    /**
     * Binding for the header include, created by SpinnerLayout.bind during this class's bind.
     */
    @NonNull
    public final SpinnerLayout headerInclude;

    @Nullable
    public final Guideline guideline;

    @NonNull
    public final GameButtonsBinding footerInclude;

    /**
     * Null when no view with the contentLayout ID exists.
     */
    @Nullable
    public final LinearLayout contentLayout;

    @NonNull
    public final Button thirdButton;

    @NonNull
    public final LinearLayout wordListLayout;

    /**
     * Found by the wordListTitle ID.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button fourthButton;

    @NonNull
    public final PlaceWordDiagram diagram;

    @NonNull
    public final Button fifthButton;

    @NonNull
    public final LinearLayout gridLayout;

    /**
     * Null when no panel include is found; only then is PanelBinding.bind skipped.
     */
    @Nullable
    public final PanelBinding toolbarInclude;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final LinearLayout innerLayout;

    private PlaceWordBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout,
                             @NonNull Button firstButton, @NonNull Button secondButton,
                             @NonNull SpinnerLayout headerInclude, @Nullable Guideline guideline,
                             @NonNull GameButtonsBinding footerInclude, @Nullable LinearLayout contentLayout,
                             @NonNull Button thirdButton, @NonNull LinearLayout wordListLayout,
                             @NonNull TextView titleText, @NonNull Button fourthButton,
                             @NonNull PlaceWordDiagram diagram, @NonNull Button fifthButton,
                             @NonNull LinearLayout gridLayout, @Nullable PanelBinding toolbarInclude,
                             @NonNull LinearLayout bottomLayout, @NonNull ScrollView scrollView,
                             @NonNull LinearLayout innerLayout) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.headerInclude = headerInclude;
        this.guideline = guideline;
        this.footerInclude = footerInclude;
        this.contentLayout = contentLayout;
        this.thirdButton = thirdButton;
        this.wordListLayout = wordListLayout;
        this.titleText = titleText;
        this.fourthButton = fourthButton;
        this.diagram = diagram;
        this.fifthButton = fifthButton;
        this.gridLayout = gridLayout;
        this.toolbarInclude = toolbarInclude;
        this.bottomLayout = bottomLayout;
        this.scrollView = scrollView;
        this.innerLayout = innerLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlaceWordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlaceWordBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; attaching happens only through addView,
        // so attachToParent true requires a non-null parent.
        View root = inflater.inflate(LayoutResources.place_word, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlaceWordBinding bind(@NonNull View rootView) {
        int id;
        // Each nesting level makes one required lookup; a null result leaves the block with id
        // still naming that view and skips every later lookup.
        missingId: {
            // The frame comes first, so a layout missing both the frame and the buttons reports
            // only the frame ID.
            id = IdResources.frame;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout != null) {
                id = IdResources.firstButton;
                Button firstButton = ViewBindings.findChildViewById(rootView, id);
                if (firstButton != null) {
                    id = IdResources.secondButton;
                    Button secondButton = ViewBindings.findChildViewById(rootView, id);
                    if (secondButton != null) {
                        id = IdResources.header;
                        View headerInclude = ViewBindings.findChildViewById(rootView, id);
                        if (headerInclude != null) {
                            // The header include is required, and its own children are bound by
                            // SpinnerLayout before the rest of this layout.
                            SpinnerLayout headerBinding = SpinnerLayout.bind(headerInclude);
                            // Optional: looked up without assigning id, so its absence is never
                            // reported.
                            Guideline guideline = ViewBindings.findChildViewById(rootView, IdResources.guideline);
                            id = IdResources.footer;
                            View footerInclude = ViewBindings.findChildViewById(rootView, id);
                            if (footerInclude != null) {
                                // The footer include is bound by GameButtonsBinding before the
                                // contentLayout lookup.
                                GameButtonsBinding footerBinding = GameButtonsBinding.bind(footerInclude);
                                // Optional like the guideline; a null contentLayout still lets
                                // binding continue.
                                LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, IdResources.contentLayout);
                                id = IdResources.thirdButton;
                                Button thirdButton = ViewBindings.findChildViewById(rootView, id);
                                if (thirdButton != null) {
                                    id = IdResources.wordListLayout;
                                    LinearLayout wordListLayout = ViewBindings.findChildViewById(rootView, id);
                                    // wordListLayout and its title are checked one after the
                                    // other, so a missing list is reported before the title is
                                    // searched.
                                    if (wordListLayout != null) {
                                        id = IdResources.wordListTitle;
                                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                        if (titleText != null) {
                                            id = IdResources.fourthButton;
                                            Button fourthButton = ViewBindings.findChildViewById(rootView, id);
                                            if (fourthButton != null) {
                                                id = IdResources.diagram;
                                                // findChildViewById returns a generic type, so a
                                                // view with this ID but of another class fails with
                                                // ClassCastException here rather than coming back
                                                // null.
                                                PlaceWordDiagram diagram = ViewBindings.findChildViewById(rootView, id);
                                                if (diagram != null) {
                                                    id = IdResources.fifthButton;
                                                    Button fifthButton = ViewBindings.findChildViewById(rootView, id);
                                                    if (fifthButton != null) {
                                                        id = IdResources.gridLayout;
                                                        // gridLayout is the last required view before the
                                                        // optional panel.
                                                        LinearLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
                                                        if (gridLayout != null) {
                                                            // The panel is optional: id is not assigned, and a
                                                            // null result gives a null toolbarBinding instead of
                                                            // ending the chain.
                                                            View toolbarInclude = ViewBindings.findChildViewById(rootView, IdResources.panel);
                                                            PanelBinding toolbarBinding = toolbarInclude != null
                                                                    ? PanelBinding.bind(toolbarInclude)
                                                                    : null;
                                                            // The last three lookups, bottomLayout, scrollView
                                                            // and innerLayout, are required again.
                                                            id = IdResources.bottomLayout;
                                                            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
                                                            if (bottomLayout != null) {
                                                                id = IdResources.scrollView;
                                                                ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                                                if (scrollView != null) {
                                                                    id = IdResources.innerLayout;
                                                                    LinearLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
                                                                    if (innerLayout != null) {
                                                                        // Reached only when all fifteen required views were
                                                                        // found; the cast also requires a LinearLayout root.
                                                                        return new PlaceWordBinding((LinearLayout) rootView, frameLayout, firstButton,
                                                                                secondButton, headerBinding, guideline, footerBinding, contentLayout,
                                                                                thirdButton, wordListLayout, titleText, fourthButton, diagram,
                                                                                fifthButton, gridLayout, toolbarBinding, bottomLayout,
                                                                                scrollView, innerLayout);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if everything up to fourthButton is present but no diagram view exists, id
        // equals IdResources.diagram and the message ends with its resource name. The remaining
        // IDs are not searched.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception names only the first missing ID; any later missing view shows up only
        // after that one is added.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
