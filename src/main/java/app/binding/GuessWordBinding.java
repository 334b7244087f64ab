/*
 * Binds the guess_word screen. inflate builds the layout unattached, optionally adds it to the
 * parent, then hands it to bind. bind looks up each child in a fixed order inside a labeled block;
 * every required lookup first stores its ID in id, so a null result breaks out and that ID names
 * the view in the exception. Optional views (ad container, margin guidelines, solution barrier)
 * are looked up without a check. The nested level bar and toolbar bindings run only after their
 * container view is found.
 */
package app.binding;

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

import app.R;
import org.melrira.wordgamecollection.tools.views.MatrixLayout;

/**
 * Binding for guess_word. The ad container, both margin guidelines and solutionBarrier
 * may be absent and stay null. Unlike the crypto binding, the toolbar here is required.
 */
public final class GuessWordBinding implements ViewBinding {
  /**
   * bind casts the passed view to this type, so the layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final FrameLayout adContainer;

  @NonNull
  public final Button solutionButton;

  @NonNull
  public final Button checkButton;

  /**
   * Built by SpinnerLayout.bind from the difficultyContainer view rather than looked up directly.
   */
  @NonNull
  public final SpinnerLayout levelBar;

  @NonNull
  public final Button hintButton;

  @Nullable
  public final Guideline leftMargin;

  @NonNull
  public final Button newGameButton;

  @NonNull
  public final MatrixLayout letterPool;

  @NonNull
  public final TextView letterPoolLabel;

  @Nullable
  public final Guideline rightMargin;

  @NonNull
  public final MatrixLayout answerRow;

  @Nullable
  public final Barrier solutionBarrier;

  @NonNull
  public final TextView statusText;

  /**
   * Built by PanelBinding.bind from the panel include, which throws on its own if the toolbar
   * inside is missing.
   */
  @NonNull
  public final PanelBinding toolbar;

  private GuessWordBinding(@NonNull ConstraintLayout rootView,
      @Nullable FrameLayout adContainer, @NonNull Button solutionButton, @NonNull Button checkButton,
      @NonNull SpinnerLayout levelBar, @NonNull Button hintButton,
      @Nullable Guideline leftMargin, @NonNull Button newGameButton, @NonNull MatrixLayout letterPool,
      @NonNull TextView letterPoolLabel, @Nullable Guideline rightMargin,
      @NonNull MatrixLayout answerRow, @Nullable Barrier solutionBarrier,
      @NonNull TextView statusText, @NonNull PanelBinding toolbar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.solutionButton = solutionButton;
    this.checkButton = checkButton;
    this.levelBar = levelBar;
    this.hintButton = hintButton;
    this.leftMargin = leftMargin;
    this.newGameButton = newGameButton;
    this.letterPool = letterPool;
    this.letterPoolLabel = letterPoolLabel;
    this.rightMargin = rightMargin;
    this.answerRow = answerRow;
    this.solutionBarrier = solutionBarrier;
    this.statusText = statusText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuessWordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuessWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the result is the layout root rather than the parent;
    // attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.guess_word, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind throws NullPointerException naming the first required view that is missing.
    return bind(root);
  }

  @NonNull
  public static GuessWordBinding bind(@NonNull View rootView) {
    // ad, leftMargin, rightMargin and solutionBarrier are optional, all other views are required
    int id;
    // Each break leaves this block with id holding the ID that failed; the only other exit is the
    // return at its end.
    missingId: {
      // Optional, so id is not assigned. A missing ad neither breaks nor shows in the error
      // message.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, R.id.ad_layout);

      id = R.id.solutionButton;
      Button solutionButton = ViewBindings.findChildViewById(rootView, id);
      if (solutionButton == null) {
        break missingId;
      }

      id = R.id.checkButton;
      Button checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      // The container is bound as a plain View because only its children matter. If it is missing,
      // the message names difficultyContainer, not a spinner ID.
      id = R.id.difficultyContainer;
      View difficultyContainer = ViewBindings.findChildViewById(rootView, id);
      if (difficultyContainer == null) {
        break missingId;
      }
      // The nested bind runs only after the container is found. It checks its own children.
      SpinnerLayout levelBar = SpinnerLayout.bind(difficultyContainer);

      id = R.id.hintButton;
      Button hintButton = ViewBindings.findChildViewById(rootView, id);
      if (hintButton == null) {
        break missingId;
      }

      // Optional guideline; null when the layout has none.
      Guideline leftMargin = ViewBindings.findChildViewById(rootView, R.id.leftMargin);

      id = R.id.newGameButton;
      Button newGameButton = ViewBindings.findChildViewById(rootView, id);
      if (newGameButton == null) {
        break missingId;
      }

      id = R.id.letterPool;
      MatrixLayout letterPool = ViewBindings.findChildViewById(rootView, id);
      if (letterPool == null) {
        break missingId;
      }

      id = R.id.letterPoolLabel;
      TextView letterPoolLabel = ViewBindings.findChildViewById(rootView, id);
      if (letterPoolLabel == null) {
        break missingId;
      }

      // Looked up without assigning id, so a missing guideline can never be named in the error.
      Guideline rightMargin = ViewBindings.findChildViewById(rootView, R.id.rightMargin);

      id = R.id.answerRow;
      MatrixLayout answerRow = ViewBindings.findChildViewById(rootView, id);
      if (answerRow == null) {
        break missingId;
      }

      // Optional barrier with no null check, so it never aborts binding.
      Barrier solutionBarrier = ViewBindings.findChildViewById(rootView, R.id.solutionBarrier);

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Required here: a missing toolbar aborts binding instead of yielding null. The panel include
      // holds it.
      id = R.id.panel;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the panel is found. A missing toolbar inside it throws from PanelBinding
      // with the toolbar's ID, not the panel's.
      PanelBinding toolbar_ = PanelBinding.bind(toolbar);

      // The cast requires a ConstraintLayout root. Argument order must match the constructor's
      // parameter order.
      return new GuessWordBinding((ConstraintLayout) rootView, adContainer, solutionButton,
          checkButton, levelBar, hintButton, leftMargin, newGameButton, letterPool, letterPoolLabel,
          rightMargin, answerRow, solutionBarrier, statusText, toolbar_);
    }
    // id is the last required ID assigned, the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the checkButton lookup returned null, id still holds R.id.checkButton and
    // the message ends with its resource name, in the form package:id/checkButton.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
