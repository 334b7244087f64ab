/*
 * Binds the fragment_difficulty_selection layout's back and OK buttons, its RadioGroup of choices
 * and its title to typed fields under a ConstraintLayout root. The inflate overloads pass the new
 * root to bind. bind looks up the four views in order and returns the holder only when all are
 * found; otherwise it throws with the first missing one's name.
 */
package org.melrira.wordgamecollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.melrira.wordgamecollection.free.R;

public final class FragmentDifficultySelectionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button backButton;

  public final Button okButton;

  public final RadioGroup selection;

  public final TextView title;

  private FragmentDifficultySelectionBinding(ConstraintLayout rootView,
      Button backButton, Button okButton, RadioGroup selection,
      TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.okButton = okButton;
    this.selection = selection;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentDifficultySelectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDifficultySelectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_difficulty_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDifficultySelectionBinding bind(View rootView) {
    // Leaves the block when a required view is missing.
    int id;
    // id tracks the lookup in progress so the exception can name the view that was missing.
    missingId: {
      id = R.id.backButton;
      Button backButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.selection;
      // Only the group is bound; the radio buttons inside it get no fields of their own here.
      RadioGroup selection = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (selection == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new FragmentDifficultySelectionBinding((ConstraintLayout) rootView, backButton,
          okButton, selection, title);
    }
    // For example, with backButton present and okButton absent, id is R.id.okButton at the break,
    // and the message names it as package:id/okButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
