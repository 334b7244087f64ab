/*
 * Binds the fragment_dark_mode_settings layout to typed fields: a title, a RadioGroup, three radio
 * buttons, and cancel and change buttons, under a LinearLayout root. The inflate overloads build
 * the tree and pass its root to bind. bind looks up all seven views in a fixed order and returns
 * the holder only when every one exists; otherwise it throws naming the first missing view. No
 * field of a bound instance can be null.
 */
package org.melrira.wordgamecollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.melrira.wordgamecollection.free.R;

public final class FragmentDarkModeSettingsBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * always, never and system are held as separate fields from darkModeGroup; which group they
   * belong to is set by the layout, not by this binding.
   */
  public final RadioButton always;

  public final Button cancel;

  public final Button change;

  public final RadioGroup darkModeGroup;

  public final RadioButton never;

  public final RadioButton system;

  public final TextView title;

  private FragmentDarkModeSettingsBinding(LinearLayout rootView,
      RadioButton always, Button cancel, Button change,
      RadioGroup darkModeGroup, RadioButton never, RadioButton system,
      TextView title) {
    this.rootView = rootView;
    this.always = always;
    this.cancel = cancel;
    this.change = change;
    this.darkModeGroup = darkModeGroup;
    this.never = never;
    this.system = system;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentDarkModeSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDarkModeSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dark_mode_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDarkModeSettingsBinding bind(View rootView) {
    // Leaves the block when a required view is missing.
    int id;
    // id stores the lookup in progress so the exception after the block can name it.
    missingId: {
      id = R.id.always;
      RadioButton always = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (always == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.change;
      Button change = (Button) ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.darkMode;
      // The view with the darkMode id must be a RadioGroup, or the cast throws ClassCastException.
      RadioGroup darkModeGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (darkModeGroup == null) {
        break missingId;
      }

      id = R.id.never;
      RadioButton never = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (never == null) {
        break missingId;
      }

      id = R.id.system;
      RadioButton system = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (system == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentDarkModeSettingsBinding((LinearLayout) rootView, always, cancel, change,
          darkModeGroup, never, system, title);
    }
    // Lookups run in the order always, cancel, change, darkMode, never, system, title. If never
    // and title are both missing, the break at never leaves id at R.id.never, and only that name,
    // as package:id/never, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
