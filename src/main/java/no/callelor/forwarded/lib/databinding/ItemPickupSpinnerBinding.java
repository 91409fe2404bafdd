/*
 * Binds the item_pickup_spinner layout, rooted at a FrameLayout, to the client text view it
 * contains. inflate builds the layout and passes the root to bind. bind can also wrap an existing
 * root, and it fails with a NullPointerException naming the id when the text view is missing.
 */
package no.callelor.forwarded.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.callelor.forwarded.lib.R;

public final class ItemPickupSpinnerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textViewClient;

  private ItemPickupSpinnerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textViewClient) {
    this.rootView = rootView;
    this.textViewClient = textViewClient;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickupSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the FrameLayout root rather than
    // parent. The optional addView then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_pickup_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupSpinnerBinding bind(@NonNull View rootView) {
    int id = R.id.textViewClient;
    TextView textViewClient = ViewBindings.findChildViewById(rootView, id);
    if (textViewClient == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }
    // The cast fails with ClassCastException if the root is some other view type.
    return new ItemPickupSpinnerBinding((FrameLayout) rootView, textViewClient);
  }
}
