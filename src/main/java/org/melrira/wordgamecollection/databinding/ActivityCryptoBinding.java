package org.melrira.wordgamecollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.melrira.wordgamecollection.free.R;
import org.melrira.wordgamecollection.games.crypto.DrawDiagram;
import org.melrira.wordgamecollection.tools.views.MatrixLayout;

/**
 * Binding for activity_crypto. Nullable fields may be absent from the inflated layout: bind leaves
 * them null rather than failing. Every NonNull field is checked.
 */
public final class ActivityCryptoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final IncludeDifficultyLevelBinding difficultyLevel;

  @Nullable
  public final Guideline guidelineLeft;

  @NonNull
  public final MatrixLayout letterBar;

  @NonNull
  public final IncludeMatrixButtonsBinding matrixButtonBox;

  @NonNull
  public final DrawDiagram puzzleTable;

  @Nullable
  public final Space space;

  @Nullable
  public final IncludeHeaderBinding toolbar;

  private ActivityCryptoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull IncludeDifficultyLevelBinding difficultyLevel,
      @Nullable Guideline guidelineLeft, @NonNull MatrixLayout letterBar,
      @NonNull IncludeMatrixButtonsBinding matrixButtonBox, @NonNull DrawDiagram puzzleTable,
      @Nullable Space space, @Nullable IncludeHeaderBinding toolbar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.difficultyLevel = difficultyLevel;
    this.guidelineLeft = guidelineLeft;
    this.letterBar = letterBar;
    this.matrixButtonBox = matrixButtonBox;
    this.puzzleTable = puzzleTable;
    this.space = space;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCryptoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCryptoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind runs first. With attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_crypto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCryptoBinding bind(@NonNull View rootView) {
    // guidelineLeft, space and toolbar are optional, all other views are required
    int id;
    // Each required lookup stores its ID in id before the null check. A break therefore reports
    // the first required view that was not found.
    missingId: {
      id = R.id.ad;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.difficultyContainer;
      View difficultyContainer = ViewBindings.findChildViewById(rootView, id);
      if (difficultyContainer == null) {
        break missingId;
      }
      // Only the include's container is checked here. The nested bind checks the views inside it.
      IncludeDifficultyLevelBinding difficultyLevel = IncludeDifficultyLevelBinding.bind(difficultyContainer);

      // Optional lookups never assign id, so they cannot change the reported missing ID.
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, R.id.guidelineLeft);

      id = R.id.letterBar;
      MatrixLayout letterBar = ViewBindings.findChildViewById(rootView, id);
      if (letterBar == null) {
        break missingId;
      }

      id = R.id.matrixButtonBox;
      View matrixButtonBox = ViewBindings.findChildViewById(rootView, id);
      if (matrixButtonBox == null) {
        break missingId;
      }
      IncludeMatrixButtonsBinding matrixButtonBox_ = IncludeMatrixButtonsBinding.bind(matrixButtonBox);

      id = R.id.puzzleTable;
      DrawDiagram puzzleTable = ViewBindings.findChildViewById(rootView, id);
      if (puzzleTable == null) {
        break missingId;
      }

      Space space = ViewBindings.findChildViewById(rootView, R.id.space);

      View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      // The nested binding is built only when the included header is present. Otherwise toolbar
      // stays null.
      IncludeHeaderBinding toolbar_ = toolbar == null ? null : IncludeHeaderBinding.bind(toolbar);

      // The cast requires the root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ActivityCryptoBinding((ConstraintLayout) rootView, adContainer, difficultyLevel,
          guidelineLeft, letterBar, matrixButtonBox_, puzzleTable, space, toolbar_);
    }
    // Reached only through a break, with id holding the required ID that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
