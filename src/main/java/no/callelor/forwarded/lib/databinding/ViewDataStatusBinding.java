/*
 * Holds typed references to the retry button, progress bar and error text of the data status
 * layout, whose root is a ConstraintLayout. Both inflate overloads create the layout detached, add
 * it to the parent only when asked, and pass the new root to bind. bind resolves the three
 * children in order and throws, naming the first missing id, before any binding is built.
 */
package no.callelor.forwarded.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.callelor.forwarded.lib.R;

public final class ViewDataStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonRetry;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final TextView textViewErrorMessage;

  private ViewDataStatusBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonRetry,
      @NonNull ProgressBar progressLoader, @NonNull TextView textViewErrorMessage) {
    this.rootView = rootView;
    this.buttonRetry = buttonRetry;
    this.progressLoader = progressLoader;
    this.textViewErrorMessage = textViewErrorMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDataStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the result is never attached and the addView branch cannot
    // run on a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDataStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of parent, which
    // bind needs; parent, if given, still supplies the layout parameters.
    View root = inflater.inflate(R.layout.view_data_status, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDataStatusBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order written; if the button and the error text are both missing, the
    // message names buttonRetry.
    missingId: {
      Button buttonRetry = (Button) ViewBindings.findChildViewById(rootView, R.id.buttonRetry);
      if (buttonRetry == null) {
        id = R.id.buttonRetry;
        break missingId;
      }

      ProgressBar progressLoader = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressLoader);
      if (progressLoader == null) {
        id = R.id.progressLoader;
        break missingId;
      }

      TextView textViewErrorMessage = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewErrorMessage);
      if (textViewErrorMessage == null) {
        id = R.id.textViewErrorMessage;
        break missingId;
      }

      // The ConstraintLayout cast comes only after all three children were found, so a root of
      // another type throws ClassCastException here rather than the missing-view error.
      return new ViewDataStatusBinding((ConstraintLayout) rootView, buttonRetry, progressLoader,
          textViewErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
