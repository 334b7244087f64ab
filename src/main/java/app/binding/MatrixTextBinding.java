/*
 * Binds the matrix_text layout, rooted at a ConstraintLayout, into typed fields with child
 * bindings for the footer and panel includes. bind requires snakeSolution, footer, matrixGrid and
 * panel in that order, throwing with the first missing ID. The frame, and the guideline found by
 * diagramGuideline, may be null. This layout has no header include.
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

public final class MatrixTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @Nullable
    public final FrameLayout frameLayout;

    /**
     * Taken from the view with the snakeSolution ID.
     */
    @NonNull
    public final TextView titleText;

    @Nullable
    public final Guideline guideline;

    @NonNull
    public final GameButtonsBinding footerInclude;

    /**
     * Taken from the view with the matrixGrid ID.
     */
    @NonNull
    public final MatrixLayout matrixLayout;

    @NonNull
    public final PanelBinding toolbarInclude;

    private MatrixTextBinding(@NonNull ConstraintLayout rootView, @Nullable FrameLayout frameLayout,
                              @NonNull TextView titleText, @Nullable Guideline guideline,
                              @NonNull GameButtonsBinding footerInclude, @NonNull MatrixLayout matrixLayout,
                              @NonNull PanelBinding toolbarInclude) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.titleText = titleText;
        this.guideline = guideline;
        this.footerInclude = footerInclude;
        this.matrixLayout = matrixLayout;
        this.toolbarInclude = toolbarInclude;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MatrixTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MatrixTextBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, since attaching happens only through
        // addView below.
        View root = inflater.inflate(LayoutResources.matrix_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MatrixTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = IdResources.frame;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            // This is the first required check, so a missing snakeSolution view is reported before
            // the footer or grid is searched.
            id = IdResources.snakeSolution;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                // Optional, and looked up without touching id, so a missing guideline is never
                // reported.
                Guideline guideline = ViewBindings.findChildViewById(rootView, IdResources.diagramGuideline);
                id = IdResources.footer;
                View footerInclude = ViewBindings.findChildViewById(rootView, id);
                if (footerInclude != null) {
                    // The footer include is bound by GameButtonsBinding before the grid lookup.
                    GameButtonsBinding footerBinding = GameButtonsBinding.bind(footerInclude);
                    id = IdResources.matrixGrid;
                    MatrixLayout matrixLayout = ViewBindings.findChildViewById(rootView, id);
                    if (matrixLayout != null) {
                        id = IdResources.panel;
                        View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
                        if (toolbarInclude != null) {
                            PanelBinding toolbarBinding = PanelBinding.bind(toolbarInclude);
                            // A root that is not a ConstraintLayout fails this cast with
                            // ClassCastException.
                            return new MatrixTextBinding((ConstraintLayout) rootView,
                                    frameLayout, titleText, guideline, footerBinding,
                                    matrixLayout, toolbarBinding);
                        }
                    }
                }
            }
        }
        // id is the ID whose lookup returned null; for example, with no matrixGrid view the
        // message ends with that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
