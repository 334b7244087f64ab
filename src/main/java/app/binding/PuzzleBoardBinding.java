/*
 * Binds puzzle_board, a layout with both required and optional parts. bind requires seven children
 * and throws a NullPointerException naming the first one missing, while four others may be absent
 * and leave null fields. The spinnerLayout and gameButtons children are turned into nested
 * bindings, and panel is too when present. The root is kept as a plain View, so any root type is
 * accepted.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.melrira.wordgamecollection.tools.views.CellTextEditor;
import org.melrira.wordgamecollection.tools.views.Keyboard;

import app.R;

public final class PuzzleBoardBinding implements ViewBinding {

    /**
     * Stored without a cast, so bind performs no root type check.
     */
    private final View rootView;

    public final SpinnerLayout spinnerLayout;
    /**
     * puzzleLayout, firstGuideline, secondGuideline and panel can be null; every other child field
     * is non-null once bind returns.
     */
    public final LinearLayout puzzleLayout;
    /**
     * Field names differ from IDs: grid is puzzleTable, cellEditor is cellTextEditor, titleText is
     * firstPuzzleText, footerPanel is gameButtons and statusText is secondPuzzleText.
     */
    public final TableLayout grid;
    public final CellTextEditor cellEditor;
    public final TextView titleText;
    public final Guideline firstGuideline;
    public final Keyboard keyboard;
    public final GameButtonsBinding footerPanel;
    public final TextView statusText;
    public final Guideline secondGuideline;
    public final PanelBinding panel;

    private PuzzleBoardBinding(View rootView, SpinnerLayout spinnerLayout, LinearLayout puzzleLayout, TableLayout puzzleTable, CellTextEditor cellTextEditor, TextView firstPuzzleText, Guideline firstGuideline, Keyboard keyboard, GameButtonsBinding gameButtons, TextView secondPuzzleText, Guideline secondGuideline, PanelBinding panel) {
        this.rootView = rootView;
        this.spinnerLayout = spinnerLayout;
        this.puzzleLayout = puzzleLayout;
        this.grid = puzzleTable;
        this.cellEditor = cellTextEditor;
        this.titleText = firstPuzzleText;
        this.firstGuideline = firstGuideline;
        this.keyboard = keyboard;
        this.footerPanel = gameButtons;
        this.statusText = secondPuzzleText;
        this.secondGuideline = secondGuideline;
        this.panel = panel;
    }

    public static PuzzleBoardBinding bind(View view) {
        int i = R.id.spinnerLayout;
        View spinnerLayoutView = ViewBindings.findChildViewById(view, i);
        if (spinnerLayoutView != null) {
            // The nested binding is created right away, before the remaining required lookups; if
            // one of those fails, it is discarded along with the throw.
            SpinnerLayout spinnerLayout = SpinnerLayout.bind(spinnerLayoutView);
            // Optional view; may be absent from this layout variant.
            LinearLayout puzzleLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.puzzleLayout);
            i = R.id.puzzleTable;
            TableLayout puzzleTable = (TableLayout) ViewBindings.findChildViewById(view, i);
            if (puzzleTable != null) {
                i = R.id.cellTextEditor;
                CellTextEditor cellTextEditor = (CellTextEditor) ViewBindings.findChildViewById(view, i);
                if (cellTextEditor != null) {
                    i = R.id.firstPuzzleText;
                    TextView firstPuzzleText = (TextView) ViewBindings.findChildViewById(view, i);
                    if (firstPuzzleText != null) {
                        // Optional lookups use the ID inline and leave i untouched, so they can
                        // never be the ID named in the exception.
                        Guideline firstGuideline = (Guideline) ViewBindings.findChildViewById(view, R.id.firstGuideline);
                        i = R.id.keyboard;
                        Keyboard keyboard = (Keyboard) ViewBindings.findChildViewById(view, i);
                        if (keyboard != null) {
                            i = R.id.gameButtons;
                            View gameButtonsView = ViewBindings.findChildViewById(view, i);
                            if (gameButtonsView != null) {
                                // Same pattern as spinnerLayout: only the found view is passed on,
                                // and its nested binding becomes footerPanel.
                                GameButtonsBinding gameButtons = GameButtonsBinding.bind(gameButtonsView);
                                i = R.id.secondPuzzleText;
                                TextView secondPuzzleText = (TextView) ViewBindings.findChildViewById(view, i);
                                if (secondPuzzleText != null) {
                                    Guideline secondGuideline = (Guideline) ViewBindings.findChildViewById(view, R.id.secondGuideline);
                                    // panel is optional: the nested binding is built only when the
                                    // view exists; otherwise the field stays null.
                                    View panelView = ViewBindings.findChildViewById(view, R.id.panel);
                                    return new PuzzleBoardBinding(view, spinnerLayout, puzzleLayout, puzzleTable, cellTextEditor, firstPuzzleText, firstGuideline, keyboard, gameButtons, secondPuzzleText, secondGuideline, panelView != null ? PanelBinding.bind(panelView) : null);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only from the seven required checks; e.g. with keyboard absent, i is
        // R.id.keyboard, and gameButtons and the later children are not searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Null parent: nothing is attached and no parent layout params are generated.
     */
    public static PuzzleBoardBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static PuzzleBoardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.puzzle_board, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
