/*
 * Wraps the activity_main layout under a ConstraintLayout root. inflate builds it and calls bind,
 * which looks up eight required views by id in field order. bind wraps the view under R.id.toolbar
 * with IncludeHeaderBinding.bind and passes all of them to the private constructor. The first
 * missing id stops the lookups and is reported by name in a NullPointerException, so a returned
 * binding has every field set.
 */
package org.melrira.wordgamecollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.melrira.wordgamecollection.free.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentLanguageLabel;

  @NonNull
  public final FrameLayout extraMenu;

  @NonNull
  public final LinearLayout gameMenu;

  @NonNull
  public final ImageView languageIcon;

  @NonNull
  public final TextView languageName;

  @NonNull
  public final ScrollView menuScroll;

  /**
   * Holds the IncludeHeaderBinding made from the toolbar view, not the view itself.
   */
  @NonNull
  public final IncludeHeaderBinding toolbar;

  /**
   * A ConstraintLayout Barrier is a View too, so it is found by id like the others and must exist
   * in the layout.
   */
  @NonNull
  public final Barrier topBarrier;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentLanguageLabel, @NonNull FrameLayout extraMenu,
      @NonNull LinearLayout gameMenu, @NonNull ImageView languageIcon,
      @NonNull TextView languageName, @NonNull ScrollView menuScroll,
      @NonNull IncludeHeaderBinding toolbar, @NonNull Barrier topBarrier) {
    this.rootView = rootView;
    this.currentLanguageLabel = currentLanguageLabel;
    this.extraMenu = extraMenu;
    this.gameMenu = gameMenu;
    this.languageIcon = languageIcon;
    this.languageName = languageName;
    this.menuScroll = menuScroll;
    this.toolbar = toolbar;
    this.topBarrier = topBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than the parent, which is what
    // bind needs. The parent only provides layout params, and attachToParent true requires it to
    // be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so after a break id identifies the missing view. For example,
    // without a languageIcon, id equals R.id.languageIcon and getResourceName below turns it into
    // its package:type/entry name.
    missingId: {
      id = R.id.currentLanguageLabel;
      TextView currentLanguageLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentLanguageLabel == null) {
        break missingId;
      }

      id = R.id.extraMenu;
      FrameLayout extraMenu = ViewBindings.findChildViewById(rootView, id);
      if (extraMenu == null) {
        break missingId;
      }

      id = R.id.gameMenu;
      LinearLayout gameMenu = ViewBindings.findChildViewById(rootView, id);
      if (gameMenu == null) {
        break missingId;
      }

      id = R.id.languageIcon;
      ImageView languageIcon = ViewBindings.findChildViewById(rootView, id);
      if (languageIcon == null) {
        break missingId;
      }

      id = R.id.languageName;
      TextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) {
        break missingId;
      }

      id = R.id.menuScroll;
      ScrollView menuScroll = ViewBindings.findChildViewById(rootView, id);
      if (menuScroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Bound only after the null check, so IncludeHeaderBinding.bind never receives a null view.
      IncludeHeaderBinding toolbar_ = IncludeHeaderBinding.bind(toolbar);

      id = R.id.topBarrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, currentLanguageLabel, extraMenu,
          gameMenu, languageIcon, languageName, menuScroll, toolbar_, topBarrier);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
