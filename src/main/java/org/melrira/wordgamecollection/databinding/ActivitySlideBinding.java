/*
 * Binds the activity_slide layout, whose root is a ConstraintLayout, to typed fields. These are a
 * MatrixLayout slider, a waiting text and nested bindings for the difficulty, matrix-button and
 * header includes. inflate builds the tree and passes its root to bind. bind fetches the ad
 * container and left guideline without checks and requires every other view, throwing a
 * NullPointerException that names the first absent required id.
 */
package org.melrira.wordgamecollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.melrira.wordgamecollection.free.R;
import org.melrira.wordgamecollection.tools.views.MatrixLayout;

public final class ActivitySlideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the layout has no ad view; the lookup uses R.id.ad directly, without touching id or
   * breaking out.
   */
  @Nullable
  public final FrameLayout adContainer;

  @NonNull
  public final IncludeDifficultyLevelBinding difficultyContainer;

  @Nullable
  public final Guideline guidelineLeft;

  @NonNull
  public final IncludeMatrixButtonsBinding matrixButtonBox;

  @NonNull
  public final MatrixLayout slider;

  /**
   * Non-null: bind breaks out when the toolbar view is absent and otherwise wraps it in
   * IncludeHeaderBinding.
   */
  @NonNull
  public final IncludeHeaderBinding toolbar;

  @NonNull
  public final TextView wait;

  private ActivitySlideBinding(@NonNull ConstraintLayout rootView, @Nullable FrameLayout adContainer,
      @NonNull IncludeDifficultyLevelBinding difficultyContainer, @Nullable Guideline guidelineLeft,
      @NonNull IncludeMatrixButtonsBinding matrixButtonBox, @NonNull MatrixLayout slider,
      @NonNull IncludeHeaderBinding toolbar, @NonNull TextView wait) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.difficultyContainer = difficultyContainer;
    this.guidelineLeft = guidelineLeft;
    this.matrixButtonBox = matrixButtonBox;
    this.slider = slider;
    this.toolbar = toolbar;
    this.wait = wait;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is detached and is added to parent only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySlideBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Passes R.id.ad straight to the lookup instead of through id, so id is still unassigned
      // here; Java allows this because no break can happen before the first assignment below.
      FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.ad);

      id = R.id.difficultyContainer;
      View difficultyContainer = ViewBindings.findChildViewById(rootView, id);
      if (difficultyContainer == null) {
        break missingId;
      }
      IncludeDifficultyLevelBinding binding_difficultyContainer = IncludeDifficultyLevelBinding.bind(difficultyContainer);

      // Same optional pattern: guidelineLeft may be null and never aborts bind.
      Guideline guidelineLeft = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guidelineLeft);

      id = R.id.matrixButtonBox;
      View matrixButtonBox = ViewBindings.findChildViewById(rootView, id);
      if (matrixButtonBox == null) {
        break missingId;
      }
      IncludeMatrixButtonsBinding binding_matrixButtonBox = IncludeMatrixButtonsBinding.bind(matrixButtonBox);

      id = R.id.slider;
      MatrixLayout slider = (MatrixLayout) ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeHeaderBinding binding_toolbar = IncludeHeaderBinding.bind(toolbar);

      id = R.id.wait;
      TextView wait = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wait == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so this binding fits only a layout whose top element
      // is a ConstraintLayout or a subclass of it; any other root raises ClassCastException.
      return new ActivitySlideBinding((ConstraintLayout) rootView, adContainer,
          binding_difficultyContainer, guidelineLeft, binding_matrixButtonBox, slider,
          binding_toolbar, wait);
    }
    // Reached only after a break, with id set to the first absent required view among
    // difficultyContainer, matrixButtonBox, slider, toolbar and wait, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
