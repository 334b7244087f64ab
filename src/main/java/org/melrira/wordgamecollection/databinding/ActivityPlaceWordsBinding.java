/*
 * Binds the activity_place_words layout to typed fields. These include a PlaceWordDiagram puzzle
 * view, a scrolling word list, buttons for placing and removing words, and nested bindings for
 * three included sub-layouts. inflate builds the tree and passes its root to bind, which looks up
 * each child by id in a fixed order and hands the results to the private constructor. Most views
 * must be present, or bind throws a NullPointerException naming the first absent id; guidelineLeft
 * and toolbar are optional and stay null when absent.
 */
package org.melrira.wordgamecollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.melrira.wordgamecollection.free.R;
import org.melrira.wordgamecollection.games.placewords.PlaceWordDiagram;

public final class ActivityPlaceWordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under the id ad, not adContainer, so if it cannot be found the error reports the ad
   * resource name.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final Button cancelPlaceYn;

  @NonNull
  public final Button cancelRemove;

  @NonNull
  public final IncludeDifficultyLevelBinding difficultyContainer;

  /**
   * Null when the layout has no guidelineLeft view; bind does not require it.
   */
  @Nullable
  public final Guideline guidelineLeft;

  @NonNull
  public final IncludeMatrixButtonsBinding matrixButtonBox;

  @NonNull
  public final Button placeHorizontal;

  @NonNull
  public final LinearLayout placeQHV;

  @NonNull
  public final TextView placeQuestionHV;

  @NonNull
  public final Button placeVertical;

  @NonNull
  public final PlaceWordDiagram puzzleTable;

  @NonNull
  public final Button remove;

  @NonNull
  public final LinearLayout removeWord;

  /**
   * Optional nested binding: null when no toolbar view was found, otherwise the header binding
   * wrapped around that view, so callers must null-check it before reaching its fields.
   */
  @Nullable
  public final IncludeHeaderBinding toolbar;

  @NonNull
  public final LinearLayout wordList;

  @NonNull
  public final ScrollView wordListScroll;

  @NonNull
  public final LinearLayout wordRemoveSelection;

  /**
   * Takes the include views already wrapped in their bindings and stores every argument unchecked,
   * relying on bind.
   */
  private ActivityPlaceWordsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull Button cancelPlaceYn, @NonNull Button cancelRemove,
      @NonNull IncludeDifficultyLevelBinding difficultyContainer, @Nullable Guideline guidelineLeft,
      @NonNull IncludeMatrixButtonsBinding matrixButtonBox, @NonNull Button placeHorizontal,
      @NonNull LinearLayout placeQHV, @NonNull TextView placeQuestionHV,
      @NonNull Button placeVertical, @NonNull PlaceWordDiagram puzzleTable, @NonNull Button remove,
      @NonNull LinearLayout removeWord, @Nullable IncludeHeaderBinding toolbar,
      @NonNull LinearLayout wordList, @NonNull ScrollView wordListScroll,
      @NonNull LinearLayout wordRemoveSelection) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.cancelPlaceYn = cancelPlaceYn;
    this.cancelRemove = cancelRemove;
    this.difficultyContainer = difficultyContainer;
    this.guidelineLeft = guidelineLeft;
    this.matrixButtonBox = matrixButtonBox;
    this.placeHorizontal = placeHorizontal;
    this.placeQHV = placeQHV;
    this.placeQuestionHV = placeQuestionHV;
    this.placeVertical = placeVertical;
    this.puzzleTable = puzzleTable;
    this.remove = remove;
    this.removeWord = removeWord;
    this.toolbar = toolbar;
    this.wordList = wordList;
    this.wordListScroll = wordListScroll;
    this.wordRemoveSelection = wordRemoveSelection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaceWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaceWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached by hand only when asked; attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_place_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaceWordsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The first required lookup that returns null breaks out with id naming it, skipping the
    // remaining lookups and the return.
    missingId: {
      id = R.id.ad;
      // If the view under an id has another type, the cast raises ClassCastException rather than
      // the missing-view error.
      FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.cancelPlaceYn;
      Button cancelPlaceYn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelPlaceYn == null) {
        break missingId;
      }

      id = R.id.cancelRemove;
      Button cancelRemove = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelRemove == null) {
        break missingId;
      }

      id = R.id.difficultyContainer;
      View difficultyContainer = ViewBindings.findChildViewById(rootView, id);
      if (difficultyContainer == null) {
        break missingId;
      }
      IncludeDifficultyLevelBinding binding_difficultyContainer = IncludeDifficultyLevelBinding.bind(difficultyContainer);

      // id is set but never checked, so an absent guideline leaves guidelineLeft null and the next
      // assignment replaces id.
      id = R.id.guidelineLeft;
      Guideline guidelineLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);

      id = R.id.matrixButtonBox;
      View matrixButtonBox = ViewBindings.findChildViewById(rootView, id);
      if (matrixButtonBox == null) {
        break missingId;
      }
      IncludeMatrixButtonsBinding binding_matrixButtonBox = IncludeMatrixButtonsBinding.bind(matrixButtonBox);

      id = R.id.placeHorizontal;
      Button placeHorizontal = (Button) ViewBindings.findChildViewById(rootView, id);
      if (placeHorizontal == null) {
        break missingId;
      }

      id = R.id.placeQHV;
      LinearLayout placeQHV = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (placeQHV == null) {
        break missingId;
      }

      id = R.id.placeQuestionHV;
      TextView placeQuestionHV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (placeQuestionHV == null) {
        break missingId;
      }

      id = R.id.placeVertical;
      Button placeVertical = (Button) ViewBindings.findChildViewById(rootView, id);
      if (placeVertical == null) {
        break missingId;
      }

      id = R.id.puzzleTable;
      PlaceWordDiagram puzzleTable = (PlaceWordDiagram) ViewBindings.findChildViewById(rootView, id);
      if (puzzleTable == null) {
        break missingId;
      }

      id = R.id.remove;
      Button remove = (Button) ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.removeWord;
      LinearLayout removeWord = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (removeWord == null) {
        break missingId;
      }

      // Unlike difficultyContainer and matrixButtonBox, an absent toolbar does not break out:
      // IncludeHeaderBinding.bind is called only when the view exists, and null is stored
      // otherwise.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      IncludeHeaderBinding binding_toolbar = toolbar == null ? null : IncludeHeaderBinding.bind(toolbar);

      id = R.id.wordList;
      LinearLayout wordList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (wordList == null) {
        break missingId;
      }

      id = R.id.wordListScroll;
      ScrollView wordListScroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (wordListScroll == null) {
        break missingId;
      }

      id = R.id.wordRemoveSelection;
      LinearLayout wordRemoveSelection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (wordRemoveSelection == null) {
        break missingId;
      }

      // Reached once all 15 required lookups succeed; for example, a layout lacking only toolbar
      // and guidelineLeft still gets here, with both of those fields null.
      return new ActivityPlaceWordsBinding((LinearLayout) rootView, adContainer, cancelPlaceYn,
          cancelRemove, binding_difficultyContainer, guidelineLeft, binding_matrixButtonBox,
          placeHorizontal, placeQHV, placeQuestionHV, placeVertical, puzzleTable, remove, removeWord,
          binding_toolbar, wordList, wordListScroll, wordRemoveSelection);
    }
    // Builds the message from the resource name of the failing id, of the form package:id/entry;
    // for an absent ad container it ends in id/ad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
