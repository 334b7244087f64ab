/*
 * Binds the activity_missing layout to typed fields, including a CellTextEditor, a Keyboard and
 * nested bindings for two included sub-layouts. inflate builds the tree and hands its root to
 * bind. bind finds each child by id in a fixed order, wraps the two include roots with their own
 * bind methods and passes everything to the private constructor. Every child except half must be
 * present, or bind throws a NullPointerException naming the first absent id.
 */
package org.melrira.wordgamecollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.melrira.wordgamecollection.free.R;
import org.melrira.wordgamecollection.tools.views.CellTextEditor;
import org.melrira.wordgamecollection.tools.views.Keyboard;

public final class ActivityMissingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the included view, so that sub-layout's children are reached
   * through this object's fields rather than from this class.
   */
  @NonNull
  public final IncludeDifficultyLevelBinding difficultyContainer;

  @NonNull
  public final View gamePart;

  @NonNull
  public final TableLayout gameWords;

  @NonNull
  public final CellTextEditor guess;

  @NonNull
  public final TextView guessLabel;

  /**
   * bind stores whatever the lookup returns, so this is null whenever the inflated layout has no
   * view with the half id; callers must check it before use.
   */
  @Nullable
  public final Guideline half;

  @NonNull
  public final Keyboard keyboard;

  @NonNull
  public final TextView makingNewGame;

  @NonNull
  public final IncludeMatrixButtonsBinding matrixButtonBox;

  @NonNull
  public final TextView missingLabel;

  private ActivityMissingBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeDifficultyLevelBinding difficultyContainer, @NonNull View gamePart,
      @NonNull TableLayout gameWords, @NonNull CellTextEditor guess, @NonNull TextView guessLabel,
      @Nullable Guideline half, @NonNull Keyboard keyboard, @NonNull TextView makingNewGame,
      @NonNull IncludeMatrixButtonsBinding matrixButtonBox, @NonNull TextView missingLabel) {
    this.rootView = rootView;
    this.difficultyContainer = difficultyContainer;
    this.gamePart = gamePart;
    this.gameWords = gameWords;
    this.guess = guess;
    this.guessLabel = guessLabel;
    this.half = half;
    this.keyboard = keyboard;
    this.makingNewGame = makingNewGame;
    this.matrixButtonBox = matrixButtonBox;
    this.missingLabel = missingLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMissingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMissingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching manually lets the root take its layout params from parent;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_missing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMissingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.difficultyContainer;
      View difficultyContainer = ViewBindings.findChildViewById(rootView, id);
      if (difficultyContainer == null) {
        break missingId;
      }
      // The include root is wrapped only after the null check, so
      // IncludeDifficultyLevelBinding.bind is never given null; an exception thrown inside it
      // propagates from this call, not from the throw below.
      IncludeDifficultyLevelBinding binding_difficultyContainer = IncludeDifficultyLevelBinding.bind(difficultyContainer);

      id = R.id.gamePart;
      View gamePart = ViewBindings.findChildViewById(rootView, id);
      if (gamePart == null) {
        break missingId;
      }

      id = R.id.gameWords;
      TableLayout gameWords = (TableLayout) ViewBindings.findChildViewById(rootView, id);
      if (gameWords == null) {
        break missingId;
      }

      id = R.id.guess;
      CellTextEditor guess = (CellTextEditor) ViewBindings.findChildViewById(rootView, id);
      if (guess == null) {
        break missingId;
      }

      id = R.id.guessLabel;
      TextView guessLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (guessLabel == null) {
        break missingId;
      }

      // id is assigned but there is no null check, so an absent half does not abort bind; the next
      // lookup overwrites id before it could be reported.
      id = R.id.half;
      Guideline half = (Guideline) ViewBindings.findChildViewById(rootView, id);

      id = R.id.keyboard;
      Keyboard keyboard = (Keyboard) ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.makingNewGame;
      TextView makingNewGame = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (makingNewGame == null) {
        break missingId;
      }

      id = R.id.matrixButtonBox;
      View matrixButtonBox = ViewBindings.findChildViewById(rootView, id);
      if (matrixButtonBox == null) {
        break missingId;
      }
      IncludeMatrixButtonsBinding binding_matrixButtonBox = IncludeMatrixButtonsBinding.bind(matrixButtonBox);

      id = R.id.missingLabel;
      TextView missingLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (missingLabel == null) {
        break missingId;
      }

      // The constructor receives the nested bindings, not the raw include views, so the
      // difficultyContainer and matrixButtonBox fields expose binding objects.
      return new ActivityMissingBinding((LinearLayout) rootView, binding_difficultyContainer,
          gamePart, gameWords, guess, guessLabel, half, keyboard, makingNewGame,
          binding_matrixButtonBox, missingLabel);
    }
    // Reached only through a break, with id naming the first required view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
