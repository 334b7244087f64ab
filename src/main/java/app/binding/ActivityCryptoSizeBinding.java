/*
 * Wraps the crypto_size layout's cancel button, size spinner and ok button. inflate creates the
 * layout and calls bind, which looks the three views up by id under the root. It builds the
 * binding only when all three are present and otherwise throws with the name of the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.IdResources;
import res.LayoutResources;

/**
 * A view binding with access to the views in {@code crypto_size.xml}.
 */
@SuppressWarnings({"unused", "UnnecessaryModifier"})
public final class ActivityCryptoSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Spinner sizeSpinner;

  @NonNull
  public final Button okButton;

  private ActivityCryptoSizeBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull Spinner sizeSpinner, @NonNull Button okButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.sizeSpinner = sizeSpinner;
    this.okButton = okButton;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCryptoSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCryptoSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent only supplies layout params for the root. attachToParent true
    // requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(LayoutResources.crypto_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCryptoSizeBinding bind(@NonNull View rootView) {
    int id;
    // Checked in order cancel, size spinner, ok. Only the first missing one is reported.
    missingId: {
      // id is updated before each lookup, so after a break it still holds the id of the view that
      // was null.
      id = IdResources.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = IdResources.sizeSpinner;
      Spinner sizeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sizeSpinner == null) {
        break missingId;
      }

      id = IdResources.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast requires the root to be a
      // LinearLayout, else it throws ClassCastException.
      return new ActivityCryptoSizeBinding((LinearLayout) rootView, cancelButton, sizeSpinner,
          okButton);
    }
    // For example, if only the ok button is missing, id is IdResources.okButton here and its full
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
