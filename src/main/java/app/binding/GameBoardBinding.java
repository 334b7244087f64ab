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
 * Binding for memory_game_board with nineteen required children; none of these child fields is
 * ever null once construction succeeds.
 */
public final class GameBoardBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final Button primaryButton;
    public final Spinner modeSpinner;
    public final LinearLayout spinnerLayout;
    public final Button undoButton;
    public final Button resetButton;
    /**
     * Declared as plain View, matching the uncast lookup in bind.
     */
    public final View firstBoardView;
    public final TextView firstBoardText;
    public final Button hintButton;
    public final TextView secondBoardText;
    public final Button checkButton;
    public final LinearLayout keyRowTop;
    public final LinearLayout keyRowMiddle;
    public final LinearLayout keyRowBottom;
    public final LinearLayout keyRowExtra;
    public final LinearLayout keyRowFooter;
    public final TextView thirdBoardText;
    public final Button menuButton;
    public final LinearLayout footer;
    public final View secondBoardView;

    /**
     * The constructor only stores references and checks nothing, so bind is the single place where
     * presence of every child is enforced.
     */
    private GameBoardBinding(LinearLayout rootView, Button primaryButton, Spinner modeSpinner, LinearLayout spinnerLayout, Button undoButton, Button resetButton, View firstBoardView, TextView firstBoardText, Button hintButton, TextView secondBoardText, Button checkButton, LinearLayout keyRowTop, LinearLayout keyRowMiddle, LinearLayout keyRowBottom, LinearLayout keyRowExtra, LinearLayout keyRowFooter, TextView thirdBoardText, Button menuButton, LinearLayout footer, View secondBoardView) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.modeSpinner = modeSpinner;
        this.spinnerLayout = spinnerLayout;
        this.undoButton = undoButton;
        this.resetButton = resetButton;
        this.firstBoardView = firstBoardView;
        this.firstBoardText = firstBoardText;
        this.hintButton = hintButton;
        this.secondBoardText = secondBoardText;
        this.checkButton = checkButton;
        this.keyRowTop = keyRowTop;
        this.keyRowMiddle = keyRowMiddle;
        this.keyRowBottom = keyRowBottom;
        this.keyRowExtra = keyRowExtra;
        this.keyRowFooter = keyRowFooter;
        this.thirdBoardText = thirdBoardText;
        this.menuButton = menuButton;
        this.footer = footer;
        this.secondBoardView = secondBoardView;
    }

    /**
     * Lookups run in the same order as the constructor arguments; the chain stops at the first
     * null and i then still holds that view's ID for the message. Reordering them changes which ID
     * is reported when several are missing, not the result when all are present.
     */
    public static GameBoardBinding bind(View view) {
        int i = R.id.checkAll;
        Button primaryButton = (Button) ViewBindings.findChildViewById(view, i);
        if (primaryButton != null) {
            i = R.id.difficultySpinner;
            // modeSpinner and spinnerLayout are found independently; nothing here checks that one
            // sits inside the other.
            Spinner modeSpinner = (Spinner) ViewBindings.findChildViewById(view, i);
            if (modeSpinner != null) {
                i = R.id.spinnerLayout;
                LinearLayout spinnerLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (spinnerLayout != null) {
                    i = R.id.giveUpAll;
                    Button undoButton = (Button) ViewBindings.findChildViewById(view, i);
                    if (undoButton != null) {
                        i = R.id.newGameAll;
                        Button resetButton = (Button) ViewBindings.findChildViewById(view, i);
                        if (resetButton != null) {
                            i = R.id.oddOneOutWordList;
                            // firstBoardView takes no cast, so any widget type with this ID is
                            // accepted; the typed fields fail with ClassCastException if the
                            // layout changes their type.
                            View firstBoardView = ViewBindings.findChildViewById(view, i);
                            if (firstBoardView != null) {
                                i = R.id.oooCorrectMessage;
                                TextView firstBoardText = (TextView) ViewBindings.findChildViewById(view, i);
                                if (firstBoardText != null) {
                                    i = R.id.oooGiveUp;
                                    Button hintButton = (Button) ViewBindings.findChildViewById(view, i);
                                    if (hintButton != null) {
                                        i = R.id.oooIncorrectMessage;
                                        TextView secondBoardText = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (secondBoardText != null) {
                                            i = R.id.oooNewGame;
                                            Button checkButton = (Button) ViewBindings.findChildViewById(view, i);
                                            if (checkButton != null) {
                                                i = R.id.preQuestion;
                                                LinearLayout keyRowTop = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                if (keyRowTop != null) {
                                                    i = R.id.question;
                                                    LinearLayout keyRowMiddle = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                    if (keyRowMiddle != null) {
                                                        i = R.id.questionAll;
                                                        LinearLayout keyRowBottom = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                        if (keyRowBottom != null) {
                                                            i = R.id.questionOddOneOut;
                                                            LinearLayout keyRowExtra = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                            if (keyRowExtra != null) {
                                                                i = R.id.questionSubject;
                                                                LinearLayout keyRowFooter = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                if (keyRowFooter != null) {
                                                                    i = R.id.result;
                                                                    TextView thirdBoardText = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    if (thirdBoardText != null) {
                                                                        i = R.id.start;
                                                                        Button menuButton = (Button) ViewBindings.findChildViewById(view, i);
                                                                        if (menuButton != null) {
                                                                            i = R.id.wordList;
                                                                            LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                            if (footer != null) {
                                                                                i = R.id.wordListAll;
                                                                                // Same for secondBoardView: kept as a plain View.
                                                                                View secondBoardView = ViewBindings.findChildViewById(view, i);
                                                                                if (secondBoardView != null) {
                                                                                    // Argument order must match the constructor exactly;
                                                                                    // several neighbours share a type, so a swap still
                                                                                    // compiles but wires the wrong widget to a field.
                                                                                    return new GameBoardBinding((LinearLayout) view, primaryButton, modeSpinner, spinnerLayout, undoButton, resetButton, firstBoardView, firstBoardText, hintButton, secondBoardText, checkButton, keyRowTop, keyRowMiddle, keyRowBottom, keyRowExtra, keyRowFooter, thirdBoardText, menuButton, footer, secondBoardView);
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
        View inflate = layoutInflater.inflate(R.layout.memory_game_board, viewGroup, false);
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
