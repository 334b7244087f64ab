/*
 * Binds the fragment_simple_help layout, a LinearLayout with a close button and a help TextView,
 * to typed fields. The inflate overloads pass the new root to bind, which returns the holder only
 * when both views are found and otherwise throws naming the missing one.
 */
package org.melrira.wordgamecollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.melrira.wordgamecollection.free.R;

public final class FragmentSimpleHelpBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button close;

  public final TextView helpText;

  private FragmentSimpleHelpBinding(LinearLayout rootView, Button close,
      TextView helpText) {
    this.rootView = rootView;
    this.close = close;
    this.helpText = helpText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSimpleHelpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSimpleHelpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches the root and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_simple_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSimpleHelpBinding bind(View rootView) {
    // Leaves the block when a required view is missing.
    int id;
    // id holds the lookup in progress so the exception below names the missing view.
    missingId: {
      id = R.id.close;
      Button close = (Button) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.helpText;
      TextView helpText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentSimpleHelpBinding((LinearLayout) rootView, close, helpText);
    }
    // If close is missing, helpText is never looked up, and the message names close as
    // package:id/close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
