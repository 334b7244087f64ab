/*
 * Binds image_text. bind finds three required children under a FrameLayout root and exposes them
 * under names that differ from their IDs, and inflate feeds a freshly built tree to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ImageTextBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * Field names do not follow the IDs: image holds itemImage, title holds imageText and subtitle
     * holds itemText, as the constructor's parameter names show.
     */
    public final ImageView image;
    public final TextView title;
    public final TextView subtitle;

    private ImageTextBinding(FrameLayout rootView, ImageView itemImage, TextView imageText, TextView itemText) {
        this.rootView = rootView;
        this.image = itemImage;
        this.title = imageText;
        this.subtitle = itemText;
    }

    public static ImageTextBinding bind(View view) {
        // Lookup order is itemImage, imageText, itemText; with imageText missing, i is
        // R.id.imageText at the throw and itemText is never looked up.
        int i = R.id.itemImage;
        ImageView itemImage = (ImageView) ViewBindings.findChildViewById(view, i);
        if (itemImage != null) {
            i = R.id.imageText;
            TextView imageText = (TextView) ViewBindings.findChildViewById(view, i);
            if (imageText != null) {
                i = R.id.itemText;
                TextView itemText = (TextView) ViewBindings.findChildViewById(view, i);
                if (itemText != null) {
                    return new ImageTextBinding((FrameLayout) view, itemImage, imageText, itemText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ImageTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflate call leaves the result detached, so it returns the FrameLayout root that
        // bind expects.
        View inflate = layoutInflater.inflate(R.layout.image_text, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
