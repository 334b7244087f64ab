/*
 * Wraps the checkbox_list_item layout, whose root is itself the CheckBox, in a binding so the box
 * can be reached through a typed field.
 */
package org.melrira.wordgamecollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.viewbinding.ViewBinding;

import org.melrira.wordgamecollection.free.R;

public final class CheckboxListItemBinding implements ViewBinding {
  private final CheckBox rootView;

  /**
   * The same object as rootView, since the layout has no children to look up.
   */
  public final CheckBox checkBox;

  private CheckboxListItemBinding(CheckBox rootView, CheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @Override
  public CheckBox getRoot() {
    return rootView;
  }

  public static CheckboxListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CheckboxListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkbox_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CheckboxListItemBinding bind(View rootView) {
    // A null root is rejected up front with a NullPointerException whose message is rootView;
    // there are no child ids to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a CheckBox.
    CheckBox checkBox = (CheckBox) rootView;

    return new CheckboxListItemBinding((CheckBox) rootView, checkBox);
  }
}
