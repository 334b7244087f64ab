/*
 * Binds the views of the activity_word_square layout to typed fields on one holder whose root is a
 * ConstraintLayout. Inflating produces the view tree and passes its root to bind. bind checks each
 * child id in turn and wraps the included sub-layouts in their own bindings. It returns the
 * holder, or throws naming the first required view it failed to find.
 */
package org.melrira.wordgamecollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.melrira.wordgamecollection.free.R;
import org.melrira.wordgamecollection.games.wordsquare.DrawDiagram;

public final class ActivityWordSquareBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Required here: bind throws when no view with the ad id is found, and that view must be a
   * FrameLayout.
   */
  public final FrameLayout adContainer;

  public final IncludeDifficultyLevelBinding difficultyLevel;

  /**
   * The only field that may be null, as its lookup is not checked.
   */
  public final Guideline halfGuideline;

  public final IncludeMatrixButtonsBinding matrixButtons;

  public final DrawDiagram puzzleDiagram;

  public final IncludeHeaderBinding toolbar;

  private ActivityWordSquareBinding(ConstraintLayout rootView,
      FrameLayout adContainer, IncludeDifficultyLevelBinding difficultyLevel,
      Guideline halfGuideline, IncludeMatrixButtonsBinding matrixButtons,
      DrawDiagram puzzleDiagram, IncludeHeaderBinding toolbar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.difficultyLevel = difficultyLevel;
    this.halfGuideline = halfGuideline;
    this.matrixButtons = matrixButtons;
    this.puzzleDiagram = puzzleDiagram;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityWordSquareBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityWordSquareBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows the parent for layout params; the addView below does the attaching
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_word_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWordSquareBinding bind(View rootView) {
    // Leaves the block when a required view is missing.
    int id;
    // id records the lookup in progress, so the exception after the block can name the missing
    // view.
    missingId: {
      id = R.id.ad;
      FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.difficultyContainer;
      View difficultyContainer = ViewBindings.findChildViewById(rootView, id);
      if (difficultyContainer == null) {
        break missingId;
      }
      IncludeDifficultyLevelBinding difficultyLevel = IncludeDifficultyLevelBinding.bind(difficultyContainer);

      id = R.id.half;
      // A missing guideline is allowed and leaves halfGuideline null.
      Guideline halfGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);

      id = R.id.matrixButtonBox;
      View matrixButtonBox = ViewBindings.findChildViewById(rootView, id);
      if (matrixButtonBox == null) {
        break missingId;
      }
      IncludeMatrixButtonsBinding matrixButtons = IncludeMatrixButtonsBinding.bind(matrixButtonBox);

      id = R.id.puzzleTable;
      DrawDiagram puzzleDiagram = (DrawDiagram) ViewBindings.findChildViewById(rootView, id);
      if (puzzleDiagram == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeHeaderBinding toolbarBinding = IncludeHeaderBinding.bind(toolbar);

      // The root is cast here, so a layout whose root is not a ConstraintLayout fails with
      // ClassCastException even when every child is found.
      return new ActivityWordSquareBinding((ConstraintLayout) rootView, adContainer, difficultyLevel,
          halfGuideline, matrixButtons, puzzleDiagram, toolbarBinding);
    }
    // For example, if the puzzleTable view is missing, the break leaves id at R.id.puzzleTable and
    // the message names that resource as package:id/puzzleTable; later views such as toolbar are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
