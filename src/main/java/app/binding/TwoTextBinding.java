/*
 * Binds the two_text layout, rooted at a FrameLayout, to two required TextViews; bind checks
 * firstText and then listContent, and throws naming whichever is missing first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.IdResources;
import res.LayoutResources;

public final class TwoTextBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView firstText;

    /**
     * Found by the listContent ID.
     */
    @NonNull
    public final TextView secondText;

    private TwoTextBinding(@NonNull FrameLayout rootView, @NonNull TextView firstText,
                           @NonNull TextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Only this three-argument inflate exists; pass null and false for a detached root.
     */
    @NonNull
    public static TwoTextBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, since only addView attaches.
        View root = inflater.inflate(LayoutResources.two_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoTextBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup exits the block with id naming that view; for example, a missing firstText
        // is reported and the listContent lookup is skipped.
        missingId: {
            id = IdResources.firstText;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText != null) {
                id = IdResources.listContent;
                TextView secondText = ViewBindings.findChildViewById(rootView, id);
                if (secondText != null) {
                    // The cast requires a FrameLayout root and otherwise throws
                    // ClassCastException.
                    return new TwoTextBinding((FrameLayout) rootView, firstText, secondText);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
