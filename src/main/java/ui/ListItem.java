/*
 * Base for list rows. Subclasses supply title and icon resources and a click handler. inflate
 * builds the row view, binds those resources, appends the view to the given parent and then calls
 * onItemBound.
 */
package ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import res.IdResources;
import res.LayoutResources;

/**
 * 列表项管理,子类只需要重要置标题和图标。并响应点击事件。
 */
public abstract class ListItem {

    protected final Context context;

    protected ListItem(Context context) {
        this.context = context;
    }

    protected abstract void onClick(View view);

    protected abstract int getTitleRes();

    protected abstract int getIconRes();

    protected void onItemBound(View rootView) {

    }

    protected int getLayoutId() {
        return LayoutResources.list_item;
    }

    public boolean isEnabled() {
        return true;
    }

    public void inflate(LayoutInflater inflater, ViewGroup root) {
        // attachToRoot is false, so the view is set up first and then added by the explicit
        // addView below.
        View rootView = inflater.inflate(getLayoutId(), root, false);
        rootView.setOnClickListener(this::onClick);

        ((ImageView) rootView.findViewById(IdResources.icon)).setImageResource(getIconRes());
        ((TextView) rootView.findViewById(IdResources.title)).setText(getTitleRes());
        // The layout from getLayoutId must contain views with the ids icon and title, or the casts
        // above fail.
        root.addView(rootView);
        // This hook runs after attachment, so subclasses can adjust the finished row last.
        onItemBound(rootView);
    }
}
