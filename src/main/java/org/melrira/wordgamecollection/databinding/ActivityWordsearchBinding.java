/*
 * Binds the views of the activity_wordsearch layout, whose root is a LinearLayout, to typed fields
 * on one holder. The inflate overloads build the tree and pass its root to bind. bind looks up
 * each id in a fixed order and wraps the included button box in its own binding. It returns the
 * holder, or throws naming the first required view it could not find. Three lookups are not
 * checked, so the fields for the half guideline and both scroll views may be null.
 */
package org.melrira.wordgamecollection.databinding;

import android.gesture.GestureOverlayView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.melrira.wordgamecollection.free.R;
import org.melrira.wordgamecollection.games.wordsearch.DrawDiagram;
import org.melrira.wordgamecollection.tools.views.DynamicTableLayout;

public final class ActivityWordsearchBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout adContainer;

  public final ConstraintLayout gamePart;

  /**
   * Required; the view with the gesture id must be a GestureOverlayView, or the cast throws
   * ClassCastException.
   */
  public final GestureOverlayView gestureOverlay;

  public final Guideline halfGuideline;

  public final IncludeMatrixButtonsBinding matrixButtons;

  public final DrawDiagram puzzleDiagram;

  /**
   * May be null, like wordListScroll and halfGuideline, because bind does not check these lookups.
   */
  public final ScrollView scroller;

  public final DynamicTableLayout wordList;

  public final ScrollView wordListScroll;

  private ActivityWordsearchBinding(LinearLayout rootView,
      FrameLayout adContainer, ConstraintLayout gamePart,
      GestureOverlayView gestureOverlay, Guideline halfGuideline,
      IncludeMatrixButtonsBinding matrixButtons, DrawDiagram puzzleDiagram,
      ScrollView scroller, DynamicTableLayout wordList,
      ScrollView wordListScroll) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.gamePart = gamePart;
    this.gestureOverlay = gestureOverlay;
    this.halfGuideline = halfGuideline;
    this.matrixButtons = matrixButtons;
    this.puzzleDiagram = puzzleDiagram;
    this.scroller = scroller;
    this.wordList = wordList;
    this.wordListScroll = wordListScroll;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityWordsearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityWordsearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; the addView below attaches the root
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wordsearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWordsearchBinding bind(View rootView) {
    // Leaves the block when a required view is missing.
    int id;
    // id tracks the lookup in progress so the exception below can name the view that was missing.
    missingId: {
      id = R.id.ad;
      FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.gamePart;
      ConstraintLayout gamePart = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (gamePart == null) {
        break missingId;
      }

      id = R.id.gesture;
      GestureOverlayView gestureOverlay = (GestureOverlayView) ViewBindings.findChildViewById(rootView, id);
      if (gestureOverlay == null) {
        break missingId;
      }

      id = R.id.half;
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

      // Optional: a missing scroller leaves the field null and the lookups go on with the word
      // list.
      id = R.id.scroller;
      ScrollView scroller = (ScrollView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.wordList;
      DynamicTableLayout wordList = (DynamicTableLayout) ViewBindings.findChildViewById(rootView, id);
      if (wordList == null) {
        break missingId;
      }

      id = R.id.wordListScroll;
      // The last lookup is not checked, so reaching it means every required view was found.
      ScrollView wordListScroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);

      // The root cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityWordsearchBinding((LinearLayout) rootView, adContainer, gamePart,
          gestureOverlay, halfGuideline, matrixButtons, puzzleDiagram, scroller, wordList,
          wordListScroll);
    }
    // If the gesture view is missing, id is R.id.gesture when the block is left. The message names
    // that resource as package:id/gesture, and the remaining views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
