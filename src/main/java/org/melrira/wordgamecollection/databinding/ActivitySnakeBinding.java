/*
 * Binds the activity_snake layout, rooted in a ConstraintLayout, to typed fields for a
 * MatrixLayout snake view, a give-up solution text and nested bindings for the matrix-button and
 * header includes. bind fetches the ad container and half guideline as optional views. It requires
 * the rest in the order giveUpSolution, matrixButtonBox, snake, toolbar, throwing a
 * NullPointerException that names the first one absent.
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

public final class ActivitySnakeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final FrameLayout adContainer;

  @NonNull
  public final TextView giveUpSolution;

  /**
   * Null when the layout lacks a half view; bind looks it up with R.id.half directly and never
   * checks it.
   */
  @Nullable
  public final Guideline half;

  @NonNull
  public final IncludeMatrixButtonsBinding matrixButtonBox;

  @NonNull
  public final MatrixLayout snake;

  @NonNull
  public final IncludeHeaderBinding toolbar;

  private ActivitySnakeBinding(@NonNull ConstraintLayout rootView, @Nullable FrameLayout adContainer,
      @NonNull TextView giveUpSolution, @Nullable Guideline half,
      @NonNull IncludeMatrixButtonsBinding matrixButtonBox, @NonNull MatrixLayout snake,
      @NonNull IncludeHeaderBinding toolbar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.giveUpSolution = giveUpSolution;
    this.half = half;
    this.matrixButtonBox = matrixButtonBox;
    this.snake = snake;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySnakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySnakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the returned view as the layout root; addView
    // attaches it only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_snake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySnakeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // An optional lookup outside the id bookkeeping, so an absent ad view neither aborts bind
      // nor changes the reported id.
      FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.ad);

      id = R.id.giveUpSolution;
      TextView giveUpSolution = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (giveUpSolution == null) {
        break missingId;
      }

      Guideline half = (Guideline) ViewBindings.findChildViewById(rootView, R.id.half);

      id = R.id.matrixButtonBox;
      View matrixButtonBox = ViewBindings.findChildViewById(rootView, id);
      if (matrixButtonBox == null) {
        break missingId;
      }
      // The nested binding is created only after the null check, so
      // IncludeMatrixButtonsBinding.bind always receives an existing view.
      IncludeMatrixButtonsBinding binding_matrixButtonBox = IncludeMatrixButtonsBinding.bind(matrixButtonBox);

      id = R.id.snake;
      MatrixLayout snake = (MatrixLayout) ViewBindings.findChildViewById(rootView, id);
      if (snake == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeHeaderBinding binding_toolbar = IncludeHeaderBinding.bind(toolbar);

      // For example, a layout with all four required views but no ad or half view returns here
      // with adContainer and half set to null.
      return new ActivitySnakeBinding((ConstraintLayout) rootView, adContainer, giveUpSolution, half,
          binding_matrixButtonBox, snake, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
