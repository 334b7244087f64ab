/*
 * Binds the matrix_game layout, whose root must be a ConstraintLayout, into typed fields plus
 * child bindings for the header, footer and panel includes. bind checks header, footer,
 * matrixLayout, panel and matrixTitle in that order and throws, naming the first one missing.
 * Frame and guideline are looked up but may be absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.melrira.wordgamecollection.tools.views.MatrixLayout;

import res.IdResources;
import res.LayoutResources;

public final class MatrixGameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Null when no FrameLayout with the frame ID is found under the root.
     */
    @Nullable
    public final FrameLayout frameLayout;

    @NonNull
    public final SpinnerLayout levelBar;

    @Nullable
    public final Guideline guideline;

    @NonNull
    public final GameButtonsBinding footer;

    @NonNull
    public final MatrixLayout board;

    @NonNull
    public final PanelBinding toolbarInclude;

    /**
     * A TextView found by the matrixTitle ID, not a Button.
     */
    @NonNull
    public final TextView updateButton;

    private MatrixGameBinding(@NonNull ConstraintLayout rootView, @Nullable FrameLayout frameLayout,
                              @NonNull SpinnerLayout levelBar, @Nullable Guideline guideline,
                              @NonNull GameButtonsBinding footer, @NonNull MatrixLayout board,
                              @NonNull PanelBinding toolbarInclude, @NonNull TextView updateButton) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.levelBar = levelBar;
        this.guideline = guideline;
        this.footer = footer;
        this.board = board;
        this.toolbarInclude = toolbarInclude;
        this.updateButton = updateButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MatrixGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MatrixGameBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(LayoutResources.matrix_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MatrixGameBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Assigning id before this optional lookup has no effect on error reporting, since id
            // is reassigned to the header ID before the first check.
            id = IdResources.frame;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            id = IdResources.header;
            View headerInclude = ViewBindings.findChildViewById(rootView, id);
            if (headerInclude != null) {
                SpinnerLayout headerBinding = SpinnerLayout.bind(headerInclude);
                Guideline guideline = ViewBindings.findChildViewById(rootView, IdResources.guideline);
                id = IdResources.footer;
                View footerInclude = ViewBindings.findChildViewById(rootView, id);
                if (footerInclude != null) {
                    GameButtonsBinding footerBinding = GameButtonsBinding.bind(footerInclude);
                    id = IdResources.matrixLayout;
                    // Looked up only after the footer was found and bound, so a layout missing
                    // both reports the footer.
                    MatrixLayout matrixLayout = ViewBindings.findChildViewById(rootView, id);
                    if (matrixLayout != null) {
                        id = IdResources.panel;
                        View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
                        if (toolbarInclude != null) {
                            PanelBinding toolbarBinding = PanelBinding.bind(toolbarInclude);
                            // The title is the last required lookup, made after the panel include
                            // has already been bound.
                            id = IdResources.matrixTitle;
                            TextView titleText = ViewBindings.findChildViewById(rootView, id);
                            if (titleText != null) {
                                // The cast throws ClassCastException if the root is not a
                                // ConstraintLayout, even when every child is present.
                                return new MatrixGameBinding((ConstraintLayout) rootView,
                                        frameLayout, headerBinding, guideline, footerBinding,
                                        matrixLayout, toolbarBinding, titleText);
                            }
                        }
                    }
                }
            }
        }
        // Example: with header, footer and matrixLayout present but no panel, id holds
        // IdResources.panel and its resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
