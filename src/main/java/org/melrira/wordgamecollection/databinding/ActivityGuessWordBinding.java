package org.melrira.wordgamecollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.melrira.wordgamecollection.free.R;
import org.melrira.wordgamecollection.tools.views.MatrixLayout;

/**
 * Binding for activity_guess_word. The ad container, both margin guidelines and solutionBarrier
 * may be absent and stay null. Unlike the crypto binding, the toolbar here is required.
 */
public final class ActivityGuessWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final FrameLayout adContainer;

  @NonNull
  public final Button buttonIgiveUp;

  @NonNull
  public final Button checkButton;

  @NonNull
  public final IncludeDifficultyLevelBinding difficultyLevel;

  @NonNull
  public final Button hintButton;

  @Nullable
  public final Guideline leftMargin;

  @NonNull
  public final Button newGame;

  @NonNull
  public final MatrixLayout randomLetters;

  @NonNull
  public final TextView randomTitle;

  @Nullable
  public final Guideline rightMargin;

  @NonNull
  public final MatrixLayout solution;

  @Nullable
  public final Barrier solutionBarrier;

  @NonNull
  public final TextView solutionTitle;

  @NonNull
  public final IncludeHeaderBinding toolbar;

  private ActivityGuessWordBinding(@NonNull ConstraintLayout rootView,
      @Nullable FrameLayout adContainer, @NonNull Button buttonIgiveUp, @NonNull Button checkButton,
      @NonNull IncludeDifficultyLevelBinding difficultyLevel, @NonNull Button hintButton,
      @Nullable Guideline leftMargin, @NonNull Button newGame, @NonNull MatrixLayout randomLetters,
      @NonNull TextView randomTitle, @Nullable Guideline rightMargin,
      @NonNull MatrixLayout solution, @Nullable Barrier solutionBarrier,
      @NonNull TextView solutionTitle, @NonNull IncludeHeaderBinding toolbar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.buttonIgiveUp = buttonIgiveUp;
    this.checkButton = checkButton;
    this.difficultyLevel = difficultyLevel;
    this.hintButton = hintButton;
    this.leftMargin = leftMargin;
    this.newGame = newGame;
    this.randomLetters = randomLetters;
    this.randomTitle = randomTitle;
    this.rightMargin = rightMargin;
    this.solution = solution;
    this.solutionBarrier = solutionBarrier;
    this.solutionTitle = solutionTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuessWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuessWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guess_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws NullPointerException naming the first required view that is missing.
    return bind(root);
  }

  @NonNull
  public static ActivityGuessWordBinding bind(@NonNull View rootView) {
    // ad, leftMargin, rightMargin and solutionBarrier are optional, all other views are required
    int id;
    missingId: {
      // Optional, so id is not assigned. A missing ad neither breaks nor shows in the error
      // message.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, R.id.ad);

      // The layout ID is buttonIGiveUp, while the field is buttonIgiveUp. The case differs, so
      // rename both sides together.
      id = R.id.buttonIGiveUp;
      Button buttonIgiveUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonIgiveUp == null) {
        break missingId;
      }

      id = R.id.checkButton;
      Button checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.difficultyContainer;
      View difficultyContainer = ViewBindings.findChildViewById(rootView, id);
      if (difficultyContainer == null) {
        break missingId;
      }
      // The nested bind runs only after the container is found. It checks its own children.
      IncludeDifficultyLevelBinding difficultyLevel = IncludeDifficultyLevelBinding.bind(difficultyContainer);

      id = R.id.hintButton;
      Button hintButton = ViewBindings.findChildViewById(rootView, id);
      if (hintButton == null) {
        break missingId;
      }

      // Optional guideline; null when the layout has none.
      Guideline leftMargin = ViewBindings.findChildViewById(rootView, R.id.leftMargin);

      id = R.id.newGame;
      Button newGame = ViewBindings.findChildViewById(rootView, id);
      if (newGame == null) {
        break missingId;
      }

      id = R.id.randomLetters;
      MatrixLayout randomLetters = ViewBindings.findChildViewById(rootView, id);
      if (randomLetters == null) {
        break missingId;
      }

      id = R.id.randomTitle;
      TextView randomTitle = ViewBindings.findChildViewById(rootView, id);
      if (randomTitle == null) {
        break missingId;
      }

      Guideline rightMargin = ViewBindings.findChildViewById(rootView, R.id.rightMargin);

      id = R.id.solution;
      MatrixLayout solution = ViewBindings.findChildViewById(rootView, id);
      if (solution == null) {
        break missingId;
      }

      // Optional barrier with no null check, so it never aborts binding.
      Barrier solutionBarrier = ViewBindings.findChildViewById(rootView, R.id.solutionBarrier);

      id = R.id.solutionTitle;
      TextView solutionTitle = ViewBindings.findChildViewById(rootView, id);
      if (solutionTitle == null) {
        break missingId;
      }

      // Required here: a missing toolbar aborts binding instead of yielding null.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeHeaderBinding toolbar_ = IncludeHeaderBinding.bind(toolbar);

      // The cast requires a ConstraintLayout root. Argument order must match the constructor's
      // parameter order.
      return new ActivityGuessWordBinding((ConstraintLayout) rootView, adContainer, buttonIgiveUp,
          checkButton, difficultyLevel, hintButton, leftMargin, newGame, randomLetters, randomTitle,
          rightMargin, solution, solutionBarrier, solutionTitle, toolbar_);
    }
    // id is the last required ID assigned, the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
