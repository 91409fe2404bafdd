/*
 * Binds the item_order_sending layout, rooted at an OrderSendingItemView, to a progress bar and
 * three text views: the added volumes and a title. inflate creates the layout and forwards the
 * root to bind, and bind also accepts an existing root. bind resolves the four children in order
 * and builds the binding only when all are present. Otherwise it throws once, naming the first id
 * not found.
 */
package no.callelor.forwarded.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.callelor.forwarded.lib.R;
import no.callelor.forwarded.order.view.adapter.OrderSendingItemView;

public final class ItemOrderSendingBinding implements ViewBinding {
  @NonNull
  private final OrderSendingItemView rootView;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final TextView textViewAddedVolumeForwarded;

  @NonNull
  public final TextView textViewAddedVolumeProduced;

  @NonNull
  public final TextView textViewTitle;

  private ItemOrderSendingBinding(@NonNull OrderSendingItemView rootView,
      @NonNull ProgressBar progressLoader, @NonNull TextView textViewAddedVolumeForwarded,
      @NonNull TextView textViewAddedVolumeProduced, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.progressLoader = progressLoader;
    this.textViewAddedVolumeForwarded = textViewAddedVolumeForwarded;
    this.textViewAddedVolumeProduced = textViewAddedVolumeProduced;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public OrderSendingItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderSendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderSendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps its return value the new root instead of parent. parent
    // only supplies layout params here, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_sending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderSendingBinding bind(@NonNull View rootView) {
    // Set before each lookup, so breaking out of the labeled block leaves the failing id here.
    int id;
    missingId: {
      id = R.id.progressLoader;
      ProgressBar progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.textViewAddedVolumeForwarded;
      TextView textViewAddedVolumeForwarded = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddedVolumeForwarded == null) {
        break missingId;
      }

      id = R.id.textViewAddedVolumeProduced;
      TextView textViewAddedVolumeProduced = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddedVolumeProduced == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not an OrderSendingItemView.
      return new ItemOrderSendingBinding((OrderSendingItemView) rootView, progressLoader,
          textViewAddedVolumeForwarded, textViewAddedVolumeProduced, textViewTitle);
    }
    // If progressLoader is missing, the message names it even when later views are missing too,
    // because the lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
