/*
 * Wraps the activity_help2 layout. inflate creates it from R.layout.activity_help2 and passes its
 * root to bind. bind finds the ad frame, close button, help info container and title by id and
 * fails with a named NullPointerException on the first one missing. Otherwise it returns a binding
 * with every field non-null.
 */
package org.melrira.wordgamecollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.melrira.wordgamecollection.free.R;

/**
 * A view binding with access to the views in {@code activity_help2.xml}.
 */
@SuppressWarnings({"unused", "UnnecessaryModifier"})
public final class ActivityHelp2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final Button close;

  @NonNull
  public final LinearLayout helpInfo;

  // Same object as rootView: bind stores the root itself under this name.
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView title;

  private ActivityHelp2Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull Button close, @NonNull LinearLayout helpInfo, @NonNull LinearLayout rootContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.close = close;
    this.helpInfo = helpInfo;
    this.rootContainer = rootContainer;
    this.title = title;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelp2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_help2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelp2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ad, close, helpInfo, title. id always holds the id of the current
    // lookup, so a break reports that one.
    missingId: {
      id = R.id.ad;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.helpInfo;
      LinearLayout helpInfo = ViewBindings.findChildViewById(rootView, id);
      if (helpInfo == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since findChildViewById looks only below the
      // given view and would not return the root itself. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityHelp2Binding((LinearLayout) rootView, adContainer, close, helpInfo,
          rootContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
