/*
 * Binds the two children of the ads_extra layout, an icon and a text label under a
 * ConstraintLayout root, to typed fields. The inflate overloads build the tree and pass its root
 * to bind, which returns the holder only when both views exist and otherwise throws naming the
 * missing one.
 */
package org.melrira.wordgamecollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.melrira.wordgamecollection.free.R;

public final class AdsExtraBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView menuIcon;

  public final TextView menuText;

  private AdsExtraBinding(ConstraintLayout rootView, ImageView menuIcon,
      TextView menuText) {
    this.rootView = rootView;
    this.menuIcon = menuIcon;
    this.menuText = menuText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AdsExtraBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdsExtraBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; the addView below attaches the root and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ads_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdsExtraBinding bind(View rootView) {
    // Leaves the block when a required view is missing.
    int id;
    missingId: {
      id = R.id.menuIcon;
      ImageView menuIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menuText;
      TextView menuText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menuText == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new AdsExtraBinding((ConstraintLayout) rootView, menuIcon, menuText);
    }
    // If menuIcon is missing, the label is never looked up, and the message names only the icon,
    // as package:id/menuIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
