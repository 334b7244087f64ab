/*
 * Wraps an already inflated game_buttons view; nothing is inflated here. bind casts the view to
 * LinearLayout and finds the toggle container, the four action buttons, the solved text and the
 * hint counter by ID. No lookup result is checked, so each field holds whatever findViewById
 * returned, null included.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import res.IdResources;

/**
 * Binding for the included game_buttons layout: the footer with the solve, check, hint and new
 * game buttons inside the toggle view, and the solved text below it (hidden unless a game shows it).
 */
public final class GameButtonsBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * The buttons sit inside this container, so changing its visibility shows or hides them
     * together.
     */
    public final LinearLayout toggleView;
    public final Button showSolutionButton;
    public final Button checkButton;
    public final Button hintButton;
    public final Button newGameButton;
    public final TextView solvedText;
    // a counter beside the buttons, hidden unless a game shows it
    public final TextView hintCounter;

    private GameButtonsBinding(LinearLayout rootView, LinearLayout toggleView, Button showSolutionButton,
                               Button checkButton, Button hintButton, Button newGameButton, TextView solvedText,
                               TextView hintCounter) {
        this.rootView = rootView;
        this.toggleView = toggleView;
        this.showSolutionButton = showSolutionButton;
        this.checkButton = checkButton;
        this.hintButton = hintButton;
        this.newGameButton = newGameButton;
        this.solvedText = solvedText;
        this.hintCounter = hintCounter;
    }

    /**
     * findViewById searches the whole subtree, so buttons nested inside toggleView are still found
     * from the root.
     */
    public static GameButtonsBinding bind(View view) {
        return new GameButtonsBinding((LinearLayout) view,
                view.findViewById(IdResources.toggleView),
                view.findViewById(IdResources.showSolutionButton),
                view.findViewById(IdResources.checkButton),
                view.findViewById(IdResources.hintButton),
                view.findViewById(IdResources.newGameButton),
                view.findViewById(IdResources.solvedText),
                view.findViewById(IdResources.hintCounter));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
