/*
 * Base for each game's main-screen row. attach inflates game_entry, adds it to the parent and
 * wires the click. init fills icon, title and description from the subclass resources, and
 * setAvailable toggles the saved marker. attach must run before init, because init's lookups
 * dereference the inflated view.
 */
package config;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.R;

/**
 * One entry of the main screen's list: icon, title and description of a game. A click sends the
 * entry's action (1 launches its game) to the listener; the saved marker shows whether the current
 * language has a saved game of it.
 */
public abstract class GameEntry {

    public interface ActionListener {
        void onAction(int action, GameEntry entry);
    }

    private final int action;
    private View view;
    private ActionListener listener;

    protected GameEntry() {
        // Defaults to action 1, the launch action.
        this(1);
    }

    protected GameEntry(int action) {
        this.action = action;
    }

    protected abstract int getTitleRes();

    public abstract int getDescriptionRes();

    protected abstract int getIconRes();

    public abstract Class getActivityClass();

    public void attach(LayoutInflater inflater, ViewGroup parent) {
        view = inflater.inflate(R.layout.game_entry, parent, false);
        view.setOnClickListener(v -> {
            // A click before setActionListener does nothing. The entry passes itself, so one
            // listener can serve every row.
            if (listener != null) listener.onAction(action, this);
        });
        parent.addView(view);
    }

    public void setActionListener(ActionListener listener) {
        this.listener = listener;
    }

    public void init() {
        ((ImageView) view.findViewById(R.id.icon)).setImageResource(getIconRes());
        ((TextView) view.findViewById(R.id.title)).setText(getTitleRes());
        ((TextView) view.findViewById(R.id.description)).setText(getDescriptionRes());
    }

    /** The id the game saves under: its activity's class name, or null without an activity. */
    public String getGameId() {
        Class cls = getActivityClass();
        // getCanonicalName gives the dotted name, with a nested class written as Outer.Inner, and
        // that string is the saved-game key.
        return cls == null ? null : cls.getCanonicalName();
    }

    public void setAvailable(Context context, boolean hasSavedGame) {
        // Before attach the view is null and the call does nothing. GONE also removes the marker's
        // space from the layout.
        if (view != null) view.findViewById(R.id.saved).setVisibility(hasSavedGame ? View.VISIBLE : View.GONE);
    }
}
