/*
 * Turns an inflated memory_game_board tree into one object holding its root LinearLayout and its
 * child views. bind checks the children one at a time in a fixed order and either builds the
 * binding or throws a NullPointerException naming the first missing ID. The two inflate overloads
 * create the tree and pass it to bind. The references are public and final and are set once by the
 * private constructor.
 */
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

    /**
     * Returned by getRoot; it is the very view passed to bind, cast to LinearLayout.
     */
    private final LinearLayout rootView;

    /**
     * Every field name here matches its resource ID, so each field can be traced straight to its
     * lookup in bind.
     */
    public final Button checkAll;
    public final Spinner difficultySpinner;
    public final LinearLayout spinnerLayout;
    public final Button giveUpAll;
    public final Button newGameAll;
    /**
     * Declared as View, so callers must cast before using any widget-specific method.
     */
    public final View oddOneOutWordList;
    public final TextView oooCorrectMessage;
    public final Button oooGiveUp;
    public final TextView oooIncorrectMessage;
    public final Button oooNewGame;
    /**
     * preQuestion, question and the three question layouts below are all required, so a layout
     * variant lacking any one of them cannot be bound.
     */
    public final LinearLayout preQuestion;
    public final LinearLayout question;
    public final LinearLayout questionAll;
    public final LinearLayout questionOddOneOut;
    public final LinearLayout questionSubject;
    public final TextView result;
    public final Button start;
    public final LinearLayout wordList;
    public final View wordListAll;

    /**
     * Private, so bind is the only way to create an instance; it receives arguments in the same
     * order as the field declarations.
     */
    private GameBoardBinding(LinearLayout rootView, Button checkAll, Spinner difficultySpinner, LinearLayout spinnerLayout, Button giveUpAll, Button newGameAll, View oddOneOutWordList, TextView oooCorrectMessage, Button oooGiveUp, TextView oooIncorrectMessage, Button oooNewGame, LinearLayout preQuestion, LinearLayout question, LinearLayout questionAll, LinearLayout questionOddOneOut, LinearLayout questionSubject, TextView result, Button start, LinearLayout wordList, View wordListAll) {
        this.rootView = rootView;
        this.checkAll = checkAll;
        this.difficultySpinner = difficultySpinner;
        this.spinnerLayout = spinnerLayout;
        this.giveUpAll = giveUpAll;
        this.newGameAll = newGameAll;
        this.oddOneOutWordList = oddOneOutWordList;
        this.oooCorrectMessage = oooCorrectMessage;
        this.oooGiveUp = oooGiveUp;
        this.oooIncorrectMessage = oooIncorrectMessage;
        this.oooNewGame = oooNewGame;
        this.preQuestion = preQuestion;
        this.question = question;
        this.questionAll = questionAll;
        this.questionOddOneOut = questionOddOneOut;
        this.questionSubject = questionSubject;
        this.result = result;
        this.start = start;
        this.wordList = wordList;
        this.wordListAll = wordListAll;
    }

    /**
     * Each lookup runs only if the previous one returned non-null, so the nesting depth equals the
     * number of required children and the first miss skips every later lookup.
     */
    public static GameBoardBinding bind(View view) {
        // i is reassigned just before each lookup and left unchanged on failure, which is how the
        // throw at the bottom knows which ID was missing. Example: checkAll and difficultySpinner
        // found, spinnerLayout absent: i equals R.id.spinnerLayout when control leaves the chain,
        // and giveUpAll onward are never searched.
        int i = R.id.checkAll;
        Button checkAll = (Button) ViewBindings.findChildViewById(view, i);
        if (checkAll != null) {
            i = R.id.difficultySpinner;
            // difficultySpinner and spinnerLayout are found independently; nothing here checks that one
            // sits inside the other.
            Spinner difficultySpinner = (Spinner) ViewBindings.findChildViewById(view, i);
            if (difficultySpinner != null) {
                i = R.id.spinnerLayout;
                LinearLayout spinnerLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (spinnerLayout != null) {
                    i = R.id.giveUpAll;
                    // Changing the lookup order only changes which missing ID gets reported when
                    // several are absent.
                    Button giveUpAll = (Button) ViewBindings.findChildViewById(view, i);
                    if (giveUpAll != null) {
                        i = R.id.newGameAll;
                        Button newGameAll = (Button) ViewBindings.findChildViewById(view, i);
                        if (newGameAll != null) {
                            i = R.id.oddOneOutWordList;
                            // oddOneOutWordList takes no cast, so any widget type with this ID is
                            // accepted; the typed fields fail with ClassCastException if the
                            // layout changes their type.
                            View oddOneOutWordList = ViewBindings.findChildViewById(view, i);
                            if (oddOneOutWordList != null) {
                                i = R.id.oooCorrectMessage;
                                // A null result passes through the cast without error, so a
                                // missing view still reaches the null check below.
                                TextView oooCorrectMessage = (TextView) ViewBindings.findChildViewById(view, i);
                                if (oooCorrectMessage != null) {
                                    i = R.id.oooGiveUp;
                                    Button oooGiveUp = (Button) ViewBindings.findChildViewById(view, i);
                                    if (oooGiveUp != null) {
                                        i = R.id.oooIncorrectMessage;
                                        TextView oooIncorrectMessage = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (oooIncorrectMessage != null) {
                                            i = R.id.oooNewGame;
                                            Button oooNewGame = (Button) ViewBindings.findChildViewById(view, i);
                                            if (oooNewGame != null) {
                                                i = R.id.preQuestion;
                                                LinearLayout preQuestion = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                if (preQuestion != null) {
                                                    i = R.id.question;
                                                    LinearLayout question = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                    if (question != null) {
                                                        i = R.id.questionAll;
                                                        LinearLayout questionAll = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                        if (questionAll != null) {
                                                            i = R.id.questionOddOneOut;
                                                            LinearLayout questionOddOneOut = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                            if (questionOddOneOut != null) {
                                                                i = R.id.questionSubject;
                                                                LinearLayout questionSubject = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                if (questionSubject != null) {
                                                                    i = R.id.result;
                                                                    TextView result = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    if (result != null) {
                                                                        i = R.id.start;
                                                                        Button start = (Button) ViewBindings.findChildViewById(view, i);
                                                                        if (start != null) {
                                                                            i = R.id.wordList;
                                                                            LinearLayout wordList = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                            if (wordList != null) {
                                                                                i = R.id.wordListAll;
                                                                                // Same for wordListAll: kept as a plain View.
                                                                                View wordListAll = ViewBindings.findChildViewById(view, i);
                                                                                if (wordListAll != null) {
                                                                                    // The root cast is the last step; a root that is not
                                                                                    // a LinearLayout throws ClassCastException only
                                                                                    // after all nineteen children were found.
                                                                                    return new GameBoardBinding((LinearLayout) view, checkAll, difficultySpinner, spinnerLayout, giveUpAll, newGameAll, oddOneOutWordList, oooCorrectMessage, oooGiveUp, oooIncorrectMessage, oooNewGame, preQuestion, question, questionAll, questionOddOneOut, questionSubject, result, start, wordList, wordListAll);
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
        // getResourceName turns the numeric ID into its full package:type/entry name, so the
        // message reads "Missing required view with ID: " followed by that name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates without a parent: no layout params from a parent are generated and the new tree is
     * attached nowhere.
     */
    public static GameBoardBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static GameBoardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false here so that the call returns the inflated LinearLayout itself;
        // with true it would return viewGroup, and bind would search and cast the wrong view.
        View inflate = layoutInflater.inflate(R.layout.memory_game_board, viewGroup, false);
        // Attaching is done by hand after inflation; this path requires viewGroup to be non-null,
        // or addView throws NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any attach, so a missing child throws while the tree is already inside
        // viewGroup.
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
