/*
 * Binds the word_search layout to typed fields, including a footer binding created through
 * GameButtonsBinding.bind. bind requires frame, gestureOverlay, footer, diagram and bottomLayout
 * in that order and throws, naming the first missing ID. rootView is stored without a cast, so no
 * root type is enforced.
 */
package app.binding;

import android.gesture.GestureOverlayView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.melrira.wordgamecollection.games.wordsearch.DrawDiagram;
import org.melrira.wordgamecollection.tools.views.DynamicTableLayout;

import res.IdResources;
import res.LayoutResources;

/**
 * Typed handles to the views of the word_search layout. There is no header include and no panel
 * field (BaseActivity finds the toolbar), the root is a plain View, and both scroll views and the
 * guideline are optional.
 */
public final class WordSearchBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Required, and the first view checked.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final GestureOverlayView gestureOverlay;

    @Nullable
    public final Guideline guideline;

    @NonNull
    public final GameButtonsBinding footerInclude;

    /**
     * The wordsearch DrawDiagram, found by the diagram ID.
     */
    @NonNull
    public final DrawDiagram drawDiagram;

    /**
     * Found by the diagramScroll ID.
     */
    @Nullable
    public final ScrollView scrollView;

    /**
     * Found by the bottomLayout ID, and required.
     */
    @NonNull
    public final DynamicTableLayout dynamicTable;

    /**
     * Found by the scrollView ID.
     */
    @Nullable
    public final ScrollView secondScrollView;

    private WordSearchBinding(@NonNull View rootView, @NonNull FrameLayout frameLayout,
                              @NonNull GestureOverlayView gestureOverlay, @Nullable Guideline guideline,
                              @NonNull GameButtonsBinding footerInclude, @NonNull DrawDiagram drawDiagram,
                              @Nullable ScrollView scrollView, @NonNull DynamicTableLayout dynamicTable,
                              @Nullable ScrollView secondScrollView) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.gestureOverlay = gestureOverlay;
        this.guideline = guideline;
        this.footerInclude = footerInclude;
        this.drawDiagram = drawDiagram;
        this.scrollView = scrollView;
        this.dynamicTable = dynamicTable;
        this.secondScrollView = secondScrollView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WordSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WordSearchBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens only through addView below, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(LayoutResources.word_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WordSearchBinding bind(@NonNull View rootView) {
        int id;
        // Each required lookup sets id first. The guideline and both scroll views are looked up
        // without it, so their absence never stops binding or reaches the message.
        missingId: {
            id = IdResources.frame;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout != null) {
                id = IdResources.gestureOverlay;
                GestureOverlayView gestureOverlay = ViewBindings.findChildViewById(rootView, id);
                if (gestureOverlay != null) {
                    // The guideline comes from diagramGuideline, not from the guideline ID.
                    Guideline guideline = ViewBindings.findChildViewById(rootView, IdResources.diagramGuideline);
                    id = IdResources.footer;
                    View footerInclude = ViewBindings.findChildViewById(rootView, id);
                    if (footerInclude != null) {
                        // The footer's own children are bound here, before the diagram is looked
                        // up.
                        GameButtonsBinding footerBinding = GameButtonsBinding.bind(footerInclude);
                        id = IdResources.diagram;
                        DrawDiagram drawDiagram = ViewBindings.findChildViewById(rootView, id);
                        if (drawDiagram != null) {
                            ScrollView scrollView = ViewBindings.findChildViewById(rootView, IdResources.diagramScroll);
                            id = IdResources.bottomLayout;
                            // Because findChildViewById has a generic return, a bottomLayout view
                            // that is not a DynamicTableLayout throws ClassCastException instead
                            // of being treated as missing.
                            DynamicTableLayout dynamicTable = ViewBindings.findChildViewById(rootView, id);
                            if (dynamicTable != null) {
                                ScrollView secondScrollView = ViewBindings.findChildViewById(rootView, IdResources.scrollView);
                                // rootView is passed as is; the dynamicTable check is the last
                                // required one before construction.
                                return new WordSearchBinding(rootView, frameLayout, gestureOverlay,
                                        guideline, footerBinding, drawDiagram, scrollView,
                                        dynamicTable, secondScrollView);
                            }
                        }
                    }
                }
            }
        }
        // Example: with frame and gestureOverlay present but no footer include, id equals
        // IdResources.footer, and diagram and bottomLayout are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
