/*
 * Binds the views of the activity_word_mess layout to typed fields, so callers reach each child
 * without looking it up themselves. The inflate overloads build the view tree from the layout and
 * hand its root to bind. bind looks up each child by id and wraps the included sub-layouts in
 * their own binding objects. It then either returns one holder whose fields are set once, or
 * throws naming the first required view it could not find. Callers reach the tree as a whole
 * through getRoot.
 */
package org.melrira.wordgamecollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.melrira.wordgamecollection.free.R;
import org.melrira.wordgamecollection.tools.views.DynamicTableLayout;

public final class ActivityWordMessBinding implements ViewBinding {
  /**
   * Kept as a plain View, so bind can accept a root of any type without a cast.
   */
  private final View rootView;

  /**
   * May be null: bind accepts a layout without the ad view and stores null here instead of
   * throwing.
   */
  public final IncludeAdsBinding ads;

  public final IncludeDifficultyLevelBinding difficultyLevel;

  /**
   * May be null, since bind does not check that a view with this id was found.
   */
  public final Guideline guidelineLeft;

  public final IncludeMatrixButtonsBinding matrixButtons;

  public final DynamicTableLayout messTable;

  public final TextView messTitle;

  public final LinearLayout solution;

  public final IncludeHeaderBinding toolbar;

  private ActivityWordMessBinding(View rootView, IncludeAdsBinding ads,
      IncludeDifficultyLevelBinding difficultyLevel, Guideline guidelineLeft,
      IncludeMatrixButtonsBinding matrixButtons, DynamicTableLayout messTable,
      TextView messTitle, LinearLayout solution,
      IncludeHeaderBinding toolbar) {
    this.rootView = rootView;
    this.ads = ads;
    this.difficultyLevel = difficultyLevel;
    this.guidelineLeft = guidelineLeft;
    this.matrixButtons = matrixButtons;
    this.messTable = messTable;
    this.messTitle = messTitle;
    this.solution = solution;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityWordMessBinding inflate(LayoutInflater inflater) {
    // Builds a detached tree: with no parent the root is neither given a container's layout params
    // nor added anywhere.
    return inflate(inflater, null, false);
  }

  public static ActivityWordMessBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; the parent, if any, only supplies
    // layout params, and the addView below does the attaching. The parent must be non-null when
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_word_mess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWordMessBinding bind(View rootView) {
    // Leaves the block when a required view is missing.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was missing.
    missingId: {
      id = R.id.ad;
      View ad = ViewBindings.findChildViewById(rootView, id);
      IncludeAdsBinding ads;
      // The ad view is optional: when it is absent, ads stays null and binding goes on.
      if (ad != null) {
        ads = IncludeAdsBinding.bind(ad);
      } else {
        ads = null;
      }

      id = R.id.difficultyContainer;
      View difficultyContainer = ViewBindings.findChildViewById(rootView, id);
      if (difficultyContainer == null) {
        break missingId;
      }
      IncludeDifficultyLevelBinding difficultyLevel = IncludeDifficultyLevelBinding.bind(difficultyContainer);

      id = R.id.guidelineLeft;
      // Not null-checked, so a missing guideline leaves the field null; a view of another type
      // with this id throws ClassCastException instead.
      Guideline guidelineLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);

      id = R.id.matrixButtonBox;
      View matrixButtonBox = ViewBindings.findChildViewById(rootView, id);
      if (matrixButtonBox == null) {
        break missingId;
      }
      IncludeMatrixButtonsBinding matrixButtons = IncludeMatrixButtonsBinding.bind(matrixButtonBox);

      id = R.id.mess;
      DynamicTableLayout messTable = (DynamicTableLayout) ViewBindings.findChildViewById(rootView, id);
      if (messTable == null) {
        break missingId;
      }

      id = R.id.messTitle;
      TextView messTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messTitle == null) {
        break missingId;
      }

      id = R.id.solution;
      LinearLayout solution = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (solution == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeHeaderBinding toolbarBinding = IncludeHeaderBinding.bind(toolbar);

      return new ActivityWordMessBinding(rootView, ads, difficultyLevel, guidelineLeft,
          matrixButtons, messTable, messTitle, solution, toolbarBinding);
    }
    // Only the first missing view in lookup order is reported. For example, if both mess and
    // solution are absent, the break after the mess lookup leaves id at R.id.mess, and the message
    // ends with that resource's full name in the form package:id/mess.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
