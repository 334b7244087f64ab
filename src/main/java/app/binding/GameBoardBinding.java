package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binding for game_board with nineteen required children; none of these child fields is ever null
 * once construction succeeds.
 */
public final class GameBoardBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final Button firstBoardButton;
    public final Spinner boardSpinner;
    public final LinearLayout spinnerLayout;
    public final Button secondBoardButton;
    public final Button thirdBoardButton;
    /**
     * Declared as plain View, matching the uncast lookup in bind.
     */
    public final View firstBoardView;
    public final TextView firstBoardText;
    public final Button fourthBoardButton;
    public final TextView secondBoardText;
    public final Button fifthBoardButton;
    public final LinearLayout firstBoardLayout;
    public final LinearLayout secondBoardLayout;
    public final LinearLayout thirdBoardLayout;
    public final LinearLayout fourthBoardLayout;
    public final LinearLayout fifthBoardLayout;
    public final TextView thirdBoardText;
    public final Button sixthBoardButton;
    public final LinearLayout sixthBoardLayout;
    public final View secondBoardView;

    /**
     * The constructor only stores references and checks nothing, so bind is the single place where
     * presence of every child is enforced.
     */
    private GameBoardBinding(LinearLayout rootView, Button firstBoardButton, Spinner boardSpinner, LinearLayout spinnerLayout, Button secondBoardButton, Button thirdBoardButton, View firstBoardView, TextView firstBoardText, Button fourthBoardButton, TextView secondBoardText, Button fifthBoardButton, LinearLayout firstBoardLayout, LinearLayout secondBoardLayout, LinearLayout thirdBoardLayout, LinearLayout fourthBoardLayout, LinearLayout fifthBoardLayout, TextView thirdBoardText, Button sixthBoardButton, LinearLayout sixthBoardLayout, View secondBoardView) {
        this.rootView = rootView;
        this.firstBoardButton = firstBoardButton;
        this.boardSpinner = boardSpinner;
        this.spinnerLayout = spinnerLayout;
        this.secondBoardButton = secondBoardButton;
        this.thirdBoardButton = thirdBoardButton;
        this.firstBoardView = firstBoardView;
        this.firstBoardText = firstBoardText;
        this.fourthBoardButton = fourthBoardButton;
        this.secondBoardText = secondBoardText;
        this.fifthBoardButton = fifthBoardButton;
        this.firstBoardLayout = firstBoardLayout;
        this.secondBoardLayout = secondBoardLayout;
        this.thirdBoardLayout = thirdBoardLayout;
        this.fourthBoardLayout = fourthBoardLayout;
        this.fifthBoardLayout = fifthBoardLayout;
        this.thirdBoardText = thirdBoardText;
        this.sixthBoardButton = sixthBoardButton;
        this.sixthBoardLayout = sixthBoardLayout;
        this.secondBoardView = secondBoardView;
    }

    /**
     * Lookups run in the same order as the constructor arguments; the chain stops at the first
     * null and i then still holds that view's ID for the message. Reordering them changes which ID
     * is reported when several are missing, not the result when all are present.
     */
    public static GameBoardBinding bind(View view) {
        int i = R.id.firstBoardButton;
        Button firstBoardButton = (Button) ViewBindings.findChildViewById(view, i);
        if (firstBoardButton != null) {
            i = R.id.boardSpinner;
            // boardSpinner and spinnerLayout are found independently; nothing here checks that one
            // sits inside the other.
            Spinner boardSpinner = (Spinner) ViewBindings.findChildViewById(view, i);
            if (boardSpinner != null) {
                i = R.id.spinnerLayout;
                LinearLayout spinnerLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (spinnerLayout != null) {
                    i = R.id.secondBoardButton;
                    Button secondBoardButton = (Button) ViewBindings.findChildViewById(view, i);
                    if (secondBoardButton != null) {
                        i = R.id.thirdBoardButton;
                        Button thirdBoardButton = (Button) ViewBindings.findChildViewById(view, i);
                        if (thirdBoardButton != null) {
                            i = R.id.firstBoardView;
                            // firstBoardView takes no cast, so any widget type with this ID is
                            // accepted; the typed fields fail with ClassCastException if the
                            // layout changes their type.
                            View firstBoardView = ViewBindings.findChildViewById(view, i);
                            if (firstBoardView != null) {
                                i = R.id.firstBoardText;
                                TextView firstBoardText = (TextView) ViewBindings.findChildViewById(view, i);
                                if (firstBoardText != null) {
                                    i = R.id.fourthBoardButton;
                                    Button fourthBoardButton = (Button) ViewBindings.findChildViewById(view, i);
                                    if (fourthBoardButton != null) {
                                        i = R.id.secondBoardText;
                                        TextView secondBoardText = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (secondBoardText != null) {
                                            i = R.id.fifthBoardButton;
                                            Button fifthBoardButton = (Button) ViewBindings.findChildViewById(view, i);
                                            if (fifthBoardButton != null) {
                                                i = R.id.firstBoardLayout;
                                                LinearLayout firstBoardLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                if (firstBoardLayout != null) {
                                                    i = R.id.secondBoardLayout;
                                                    LinearLayout secondBoardLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                    if (secondBoardLayout != null) {
                                                        i = R.id.thirdBoardLayout;
                                                        LinearLayout thirdBoardLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                        if (thirdBoardLayout != null) {
                                                            i = R.id.fourthBoardLayout;
                                                            LinearLayout fourthBoardLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                            if (fourthBoardLayout != null) {
                                                                i = R.id.fifthBoardLayout;
                                                                LinearLayout fifthBoardLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                if (fifthBoardLayout != null) {
                                                                    i = R.id.thirdBoardText;
                                                                    TextView thirdBoardText = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    if (thirdBoardText != null) {
                                                                        i = R.id.sixthBoardButton;
                                                                        Button sixthBoardButton = (Button) ViewBindings.findChildViewById(view, i);
                                                                        if (sixthBoardButton != null) {
                                                                            i = R.id.sixthBoardLayout;
                                                                            LinearLayout sixthBoardLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                            if (sixthBoardLayout != null) {
                                                                                i = R.id.secondBoardView;
                                                                                // Same for secondBoardView: kept as a plain View.
                                                                                View secondBoardView = ViewBindings.findChildViewById(view, i);
                                                                                if (secondBoardView != null) {
                                                                                    // Argument order must match the constructor exactly;
                                                                                    // several neighbours share a type, so a swap still
                                                                                    // compiles but wires the wrong widget to a field.
                                                                                    return new GameBoardBinding((LinearLayout) view, firstBoardButton, boardSpinner, spinnerLayout, secondBoardButton, thirdBoardButton, firstBoardView, firstBoardText, fourthBoardButton, secondBoardText, fifthBoardButton, firstBoardLayout, secondBoardLayout, thirdBoardLayout, fourthBoardLayout, fifthBoardLayout, thirdBoardText, sixthBoardButton, sixthBoardLayout, secondBoardView);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric ID into
        // its resource name and itself throws Resources.NotFoundException for an ID it cannot
        // resolve.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static GameBoardBinding inflate(LayoutInflater layoutInflater) {
        // Nothing is attached, and root layout attributes get no parent to produce layout params.
        return inflate(layoutInflater, null, false);
    }

    public static GameBoardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false so inflate returns the new root instead of the parent;
        // attaching is then done with addView, which needs viewGroup to be non-null when
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.game_board, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        // Same instance that bind cast from its argument.
        return this.rootView;
    }
}
