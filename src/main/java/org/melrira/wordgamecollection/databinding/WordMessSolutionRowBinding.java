/*
 * Binds the word_mess_solution_row layout, whose root LinearLayout has no child views looked up by
 * ID, so the binding holds only the root. inflate attaches the view to the parent only when asked
 * and then delegates to bind.
 */
package org.melrira.wordgamecollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import org.melrira.wordgamecollection.free.R;

public final class WordMessSolutionRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WordMessSolutionRowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordMessSolutionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordMessSolutionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.word_mess_solution_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordMessSolutionRowBinding bind(@NonNull View rootView) {
    // No child lookup runs here that would fail on a null root, so the check fails early with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WordMessSolutionRowBinding((LinearLayout) rootView);
  }
}
