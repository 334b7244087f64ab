/*
 * Collects the crypto layout's views into one object. inflate creates the layout and hands its
 * root to bind. bind looks up each view by id, turns the header, footer and panel subtrees into
 * SpinnerLayout, GameButtonsBinding and PanelBinding objects, and passes everything to the private
 * constructor. Callers then reach views through fields instead of repeated lookups.
 */
package app.binding;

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

import res.IdResources;
import res.LayoutResources;
import org.melrira.wordgamecollection.games.crypto.DrawDiagram;
import org.melrira.wordgamecollection.tools.views.MatrixLayout;

/**
 * Binding for crypto.xml. Nullable fields may be absent from the inflated layout: bind leaves
 * them null rather than failing. Every NonNull field is checked.
 */
public final class ActivityCryptoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final SpinnerLayout levelBar;

  @Nullable
  public final Guideline guidelineLeft;

  @NonNull
  public final MatrixLayout tileContainer;

  @NonNull
  public final GameButtonsBinding buttonBar;

  @NonNull
  public final DrawDiagram mainLayout;

  @Nullable
  public final Space space;

  @Nullable
  public final PanelBinding toolbar;

  private ActivityCryptoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull SpinnerLayout levelBar,
      @Nullable Guideline guidelineLeft, @NonNull MatrixLayout tileContainer,
      @NonNull GameButtonsBinding buttonBar, @NonNull DrawDiagram mainLayout,
      @Nullable Space space, @Nullable PanelBinding toolbar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.levelBar = levelBar;
    this.guidelineLeft = guidelineLeft;
    this.tileContainer = tileContainer;
    this.buttonBar = buttonBar;
    this.mainLayout = mainLayout;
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
    // Passing parent with attach false lets the inflater derive layout params from it while bind
    // still receives the layout root. attachToParent true needs a non-null parent, since addView
    // is called on it.
    View root = inflater.inflate(LayoutResources.crypto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCryptoBinding bind(@NonNull View rootView) {
    // guidelineLeft, space and toolbar are optional, all other views are required
    int id;
    // Each required lookup stores its id first, so a break out of this block leaves id naming the
    // view that was not found. For example, if the diagram lookup returns null, id is
    // IdResources.diagram and the message carries that resource's name.
    missingId: {
      id = IdResources.frame;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = IdResources.header;
      View difficultyContainer = ViewBindings.findChildViewById(rootView, id);
      if (difficultyContainer == null) {
        break missingId;
      }
      // The header view itself is not kept; levelBar holds what SpinnerLayout.bind returns for it.
      SpinnerLayout levelBar = SpinnerLayout.bind(difficultyContainer);

      // No id assignment and no null check here: a missing guideline only yields a null field and
      // never changes which id is reported.
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, IdResources.diagramGuideline);

      id = IdResources.tileContainer;
      MatrixLayout tileContainer = ViewBindings.findChildViewById(rootView, id);
      if (tileContainer == null) {
        break missingId;
      }

      id = IdResources.footer;
      View matrixButtonBox = ViewBindings.findChildViewById(rootView, id);
      if (matrixButtonBox == null) {
        break missingId;
      }
      GameButtonsBinding matrixButtonBox_ = GameButtonsBinding.bind(matrixButtonBox);

      id = IdResources.diagram;
      DrawDiagram puzzleTable = ViewBindings.findChildViewById(rootView, id);
      if (puzzleTable == null) {
        break missingId;
      }

      Space space = ViewBindings.findChildViewById(rootView, IdResources.space);

      View toolbar = ViewBindings.findChildViewById(rootView, IdResources.panel);
      // PanelBinding.bind is reached only when the panel view exists; otherwise toolbar stays
      // null.
      PanelBinding toolbar_ = toolbar == null ? null : PanelBinding.bind(toolbar);

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityCryptoBinding((ConstraintLayout) rootView, adContainer, levelBar,
          guidelineLeft, tileContainer, matrixButtonBox_, puzzleTable, space, toolbar_);
    }
    // getResourceName gives the id's full package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
