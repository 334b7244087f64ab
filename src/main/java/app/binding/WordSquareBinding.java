/*
 * Binds the word_square layout, rooted at a ConstraintLayout, to a frame, header and footer
 * include bindings, a wordsquare DrawDiagram and a panel binding. bind requires frame, header,
 * footer, diagram and panel in that order and throws, naming the first missing ID. Only the
 * guideline, found by diagramGuideline, may be null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.melrira.wordgamecollection.games.wordsquare.DrawDiagram;

import res.IdResources;
import res.LayoutResources;

public final class WordSquareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Required here, so a missing frame fails bind before the header is searched.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final SpinnerLayout headerInclude;

    /**
     * Null when no view with the diagramGuideline ID is found.
     */
    @Nullable
    public final Guideline guideline;

    @NonNull
    public final GameButtonsBinding footerInclude;

    @NonNull
    public final DrawDiagram drawDiagram;

    @NonNull
    public final PanelBinding toolbarInclude;

    private WordSquareBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameLayout,
                              @NonNull SpinnerLayout headerInclude, @Nullable Guideline guideline,
                              @NonNull GameButtonsBinding footerInclude, @NonNull DrawDiagram drawDiagram,
                              @NonNull PanelBinding toolbarInclude) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.headerInclude = headerInclude;
        this.guideline = guideline;
        this.footerInclude = footerInclude;
        this.drawDiagram = drawDiagram;
        this.toolbarInclude = toolbarInclude;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WordSquareBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WordSquareBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, because attaching is done only by
        // addView.
        View root = inflater.inflate(LayoutResources.word_square, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WordSquareBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = IdResources.frame;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout != null) {
                id = IdResources.header;
                View headerInclude = ViewBindings.findChildViewById(rootView, id);
                if (headerInclude != null) {
                    // The header include is bound through SpinnerLayout before the guideline and
                    // footer lookups.
                    SpinnerLayout headerBinding = SpinnerLayout.bind(headerInclude);
                    // Looked up without assigning id, so a missing guideline is never reported.
                    Guideline guideline = ViewBindings.findChildViewById(rootView, IdResources.diagramGuideline);
                    id = IdResources.footer;
                    View footerInclude = ViewBindings.findChildViewById(rootView, id);
                    if (footerInclude != null) {
                        GameButtonsBinding footerBinding = GameButtonsBinding.bind(footerInclude);
                        id = IdResources.diagram;
                        DrawDiagram drawDiagram = ViewBindings.findChildViewById(rootView, id);
                        if (drawDiagram != null) {
                            id = IdResources.panel;
                            View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
                            if (toolbarInclude != null) {
                                // The panel is the last required view; its include is bound
                                // through PanelBinding just before construction.
                                PanelBinding toolbarBinding = PanelBinding.bind(toolbarInclude);
                                // A root that is not a ConstraintLayout fails this cast with
                                // ClassCastException.
                                return new WordSquareBinding((ConstraintLayout) rootView,
                                        frameLayout, headerBinding, guideline, footerBinding,
                                        drawDiagram, toolbarBinding);
                            }
                        }
                    }
                }
            }
        }
        // Example: if frame and header exist but the footer include does not, id is
        // IdResources.footer and the message ends with that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
