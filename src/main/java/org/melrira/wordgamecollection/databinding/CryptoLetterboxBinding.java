/*
 * Binds the crypto_letterbox layout, a FrameLayout holding content and solution TextViews, to
 * typed fields. The inflate overloads hand the new root to bind, which returns the holder only
 * when both text views are found and otherwise throws naming the missing one.
 */
package org.melrira.wordgamecollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.melrira.wordgamecollection.free.R;

public final class CryptoLetterboxBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView content;

  public final TextView solution;

  private CryptoLetterboxBinding(FrameLayout rootView, TextView content,
      TextView solution) {
    this.rootView = rootView;
    this.content = content;
    this.solution = solution;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CryptoLetterboxBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CryptoLetterboxBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.crypto_letterbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CryptoLetterboxBinding bind(View rootView) {
    // Leaves the block when a required view is missing.
    int id;
    // id keeps the id of the current lookup for the error message below.
    missingId: {
      id = R.id.content;
      TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.solution;
      TextView solution = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (solution == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a FrameLayout.
      return new CryptoLetterboxBinding((FrameLayout) rootView, content, solution);
    }
    // If content is missing, solution is never looked up, and the message names content as
    // package:id/content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
