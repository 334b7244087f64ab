/*
 * Binds the dynamic_table layout into typed fields, including child bindings for the frame,
 * header, footer and panel includes. bind walks the required IDs in a fixed order and hands each
 * include's root to that include's own bind method. It returns only when every required view was
 * found; otherwise it throws, naming the first missing one. The root is kept as a plain View, so
 * no cast restricts its type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.melrira.wordgamecollection.tools.views.DynamicTableLayout;

import res.IdResources;
import res.LayoutResources;

public final class DynamicTableBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Null when no view with the frame ID exists under the root; callers must check before use.
     */
    @Nullable
    public final FrameBinding headerTopInclude;

    @NonNull
    public final SpinnerLayout headerInclude;

    /**
     * Also optional: found by the guideline ID, and null if absent.
     */
    @Nullable
    public final Guideline guideline;

    @NonNull
    public final GameButtonsBinding footerInclude;

    @NonNull
    public final DynamicTableLayout dynamicTable;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final PanelBinding toolbarInclude;

    private DynamicTableBinding(@NonNull View rootView, @Nullable FrameBinding headerTopInclude,
                                @NonNull SpinnerLayout headerInclude, @Nullable Guideline guideline,
                                @NonNull GameButtonsBinding footerInclude, @NonNull DynamicTableLayout dynamicTable,
                                @NonNull TextView titleText, @NonNull LinearLayout listLayout,
                                @NonNull PanelBinding toolbarInclude) {
        this.rootView = rootView;
        this.headerTopInclude = headerTopInclude;
        this.headerInclude = headerInclude;
        this.guideline = guideline;
        this.footerInclude = footerInclude;
        this.dynamicTable = dynamicTable;
        this.titleText = titleText;
        this.listLayout = listLayout;
        this.toolbarInclude = toolbarInclude;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DynamicTableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DynamicTableBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false leaves attaching to the addView call below, so attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(LayoutResources.dynamic_table, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DynamicTableBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set to the frame ID here, but this lookup is optional and id is overwritten
            // before any check, so a missing frame never reaches the exception.
            id = IdResources.frame;
            View headerTopInclude = ViewBindings.findChildViewById(rootView, id);
            FrameBinding headerTopBinding = headerTopInclude != null ? FrameBinding.bind(headerTopInclude) : null;
            id = IdResources.header;
            View headerInclude = ViewBindings.findChildViewById(rootView, id);
            if (headerInclude != null) {
                SpinnerLayout headerBinding = SpinnerLayout.bind(headerInclude);
                // The guideline lookup leaves id untouched, so its absence is neither checked nor
                // reported.
                Guideline guideline = ViewBindings.findChildViewById(rootView, IdResources.guideline);
                id = IdResources.footer;
                View footerInclude = ViewBindings.findChildViewById(rootView, id);
                if (footerInclude != null) {
                    // The footer root is bound by GameButtonsBinding before the table and title
                    // lookups that follow.
                    GameButtonsBinding footerBinding = GameButtonsBinding.bind(footerInclude);
                    id = IdResources.dynamicTable;
                    DynamicTableLayout dynamicTable = ViewBindings.findChildViewById(rootView, id);
                    if (dynamicTable != null) {
                        id = IdResources.tableTitle;
                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            id = IdResources.listContent;
                            LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
                            if (listLayout != null) {
                                id = IdResources.panel;
                                View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
                                if (toolbarInclude != null) {
                                    PanelBinding toolbarBinding = PanelBinding.bind(toolbarInclude);
                                    // Reached only when header, footer, dynamicTable, tableTitle,
                                    // listContent and panel were all found; frame and guideline
                                    // may still be null.
                                    return new DynamicTableBinding(rootView, headerTopBinding,
                                            headerBinding, guideline, footerBinding, dynamicTable,
                                            titleText, listLayout, toolbarBinding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if header and footer are found but no view has the dynamicTable ID, id equals
        // IdResources.dynamicTable here and the message ends with that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
