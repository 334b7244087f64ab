/*
 * Binds the ads_extra_green layout's close icon, menu icon and label to typed fields under a
 * ConstraintLayout root. Inflating passes the new root to bind. bind looks the three views up in
 * order and returns the holder only when all are present; otherwise it throws with the name of the
 * first one missing.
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

public final class AdsExtraGreenBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView closeIcon;

  public final ImageView menuIcon;

  public final TextView menuText;

  private AdsExtraGreenBinding(ConstraintLayout rootView, ImageView closeIcon,
      ImageView menuIcon, TextView menuText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.menuIcon = menuIcon;
    this.menuText = menuText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AdsExtraGreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdsExtraGreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching is left to addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ads_extra_green, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdsExtraGreenBinding bind(View rootView) {
    // Leaves the block when a required view is missing.
    int id;
    // id holds the last id looked up, so the exception below names the missing view.
    missingId: {
      id = R.id.close;
      // The view with the close id must be an ImageView, or the cast throws ClassCastException.
      ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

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

      return new AdsExtraGreenBinding((ConstraintLayout) rootView, closeIcon, menuIcon, menuText);
    }
    // With close present but menuIcon absent, id is R.id.menuIcon at the break, and the message
    // names it as package:id/menuIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
