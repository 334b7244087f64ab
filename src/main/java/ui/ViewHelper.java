/*
 * Base for classes that work inside a view container. It gives subclasses lookups in that
 * container, and resources, colors, formatted strings and an inflater from the stored context.
 */
package ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

public abstract class ViewHelper {
    private final ViewGroup container;
    private final Context context;

    protected ViewHelper(ViewGroup container, Context context) {
        this.container = container;
        this.context = context;
    }

    protected final View findView(int id){
        // The search covers only this container's subtree and returns null when the id is absent.
        return container.findViewById(id);
    }

    protected Resources getResources() {
        return context.getResources();
    }

    protected int getColor(int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    protected String getString(int stringId, Object... formatArgs) {
        return context.getString(stringId, formatArgs);
    }

    protected Context getContext() {
        return context;
    }

    protected LayoutInflater getInflater() {
        // The inflater uses the container's context, which may differ from the context passed to
        // the constructor.
        return LayoutInflater.from(container.getContext());
    }

    protected ViewGroup getContainer() {
        return container;
    }
}
