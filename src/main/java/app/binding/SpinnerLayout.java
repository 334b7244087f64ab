/*
 * Wraps an already inflated level bar. bind casts the view to LinearLayout and finds the label,
 * spinner and start button inside it. GuessWordBinding.bind calls it with the difficulty
 * container.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import res.IdResources;

/**
 * Binding for the included level_bar layout: the level label, its spinner and the start button.
 */
public final class SpinnerLayout implements ViewBinding {

    private final LinearLayout rootView;

    public final LinearLayout levelLayout;
    public final TextView levelLabel;
    public final Spinner levelSpinner;
    public final Button startButton;

    private SpinnerLayout(LinearLayout rootView, TextView levelLabel, Spinner levelSpinner, Button startButton) {
        this.rootView = rootView;
        // levelLayout and rootView refer to the same view.
        this.levelLayout = rootView;
        this.levelLabel = levelLabel;
        this.levelSpinner = levelSpinner;
        this.startButton = startButton;
    }

    /**
     * No lookup is null-checked, so a missing label, spinner or button leaves its field null
     * instead of failing here.
     */
    public static SpinnerLayout bind(View view) {
        return new SpinnerLayout((LinearLayout) view,
                view.findViewById(IdResources.levelLabel),
                view.findViewById(IdResources.levelSpinner),
                view.findViewById(IdResources.startButton));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
