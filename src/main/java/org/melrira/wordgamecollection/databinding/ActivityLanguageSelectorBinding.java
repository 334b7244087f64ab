/*
 * Wraps the activity_language_selector layout, whose root is a LinearLayout. inflate builds the
 * layout and calls bind, which looks up nine views in a fixed order: ad frame, cancel, control
 * buttons, form title, has-game label, language radio group, more label, save button and scroll
 * view. It constructs the binding only if all are found. Otherwise it throws a
 * NullPointerException naming the first missing id, so a returned binding has no null fields.
 */
package org.melrira.wordgamecollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.melrira.wordgamecollection.free.R;

/**
 * A view binding with access to the views in {@code activity_language_selector.xml}.
 */
@SuppressWarnings({"unused", "UnnecessaryModifier"})
public final class ActivityLanguageSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  // Looked up under R.id.cancel; the exception message uses that id's name, not the field name.
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout controlButtons;

  @NonNull
  public final TextView formTitle;

  // Found under R.id.hasGame.
  @NonNull
  public final TextView hasGameLabel;

  // Declared as a RadioGroup, so a view with this id of another type fails at the assignment in
  // bind with ClassCastException rather than yielding null.
  @NonNull
  public final RadioGroup languageList;

  // Found under R.id.more.
  @NonNull
  public final TextView moreLabel;

  // Found under R.id.saveSelection.
  @NonNull
  public final Button saveSelectionButton;

  // Found under R.id.scroll.
  @NonNull
  public final ScrollView scrollView;

  private ActivityLanguageSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull Button cancelButton,
      @NonNull LinearLayout controlButtons, @NonNull TextView formTitle,
      @NonNull TextView hasGameLabel, @NonNull RadioGroup languageList,
      @NonNull TextView moreLabel, @NonNull Button saveSelectionButton,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.cancelButton = cancelButton;
    this.controlButtons = controlButtons;
    this.formTitle = formTitle;
    this.hasGameLabel = hasGameLabel;
    this.languageList = languageList;
    this.moreLabel = moreLabel;
    this.saveSelectionButton = saveSelectionButton;
    this.scrollView = scrollView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that bind gets the inflated root rather than the
    // parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_language_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageSelectorBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a break leaves this block it names the view
    // that returned null. For example, with cancel missing, the message ends in the resource name
    // of R.id.cancel even though the field is cancelButton.
    missingId: {
      id = R.id.ad;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.controlButtons;
      LinearLayout controlButtons = ViewBindings.findChildViewById(rootView, id);
      if (controlButtons == null) {
        break missingId;
      }

      id = R.id.formTitle;
      TextView formTitle = ViewBindings.findChildViewById(rootView, id);
      if (formTitle == null) {
        break missingId;
      }

      id = R.id.hasGame;
      TextView hasGameLabel = ViewBindings.findChildViewById(rootView, id);
      if (hasGameLabel == null) {
        break missingId;
      }

      id = R.id.languageList;
      RadioGroup languageList = ViewBindings.findChildViewById(rootView, id);
      if (languageList == null) {
        break missingId;
      }

      id = R.id.more;
      TextView moreLabel = ViewBindings.findChildViewById(rootView, id);
      if (moreLabel == null) {
        break missingId;
      }

      id = R.id.saveSelection;
      Button saveSelectionButton = ViewBindings.findChildViewById(rootView, id);
      if (saveSelectionButton == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Only reached after all nine checks pass; the cast needs the root to be a LinearLayout.
      return new ActivityLanguageSelectorBinding((LinearLayout) rootView, adContainer, cancelButton,
          controlButtons, formTitle, hasGameLabel, languageList, moreLabel, saveSelectionButton,
          scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
