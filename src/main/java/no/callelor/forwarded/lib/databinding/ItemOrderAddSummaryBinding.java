/*
 * Binds the item_order_add_summary layout, whose root is an OrderAddSummaryItemView, to its two
 * volume text views. inflate creates the layout and hands the root to bind, and bind can also be
 * called on an existing root. bind checks both views before constructing the binding, so both
 * public fields are non-null on any instance it returns.
 */
package no.callelor.forwarded.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.callelor.forwarded.lib.R;
import no.callelor.forwarded.order.view.adapter.OrderAddSummaryItemView;

public final class ItemOrderAddSummaryBinding implements ViewBinding {
  @NonNull
  private final OrderAddSummaryItemView rootView;

  @NonNull
  public final TextView textViewAddedVolumeForwarded;

  @NonNull
  public final TextView textViewAddedVolumeProduced;

  private ItemOrderAddSummaryBinding(@NonNull OrderAddSummaryItemView rootView,
      @NonNull TextView textViewAddedVolumeForwarded,
      @NonNull TextView textViewAddedVolumeProduced) {
    this.rootView = rootView;
    this.textViewAddedVolumeForwarded = textViewAddedVolumeForwarded;
    this.textViewAddedVolumeProduced = textViewAddedVolumeProduced;
  }

  @Override
  @NonNull
  public OrderAddSummaryItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderAddSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false so the inflater returns the new root rather than parent.
   * parent is still used for layout params, and it must be non-null when attachToParent is true
   * because the root is then added to it directly.
   */
  @NonNull
  public static ItemOrderAddSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_add_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderAddSummaryBinding bind(@NonNull View rootView) {
    // After a break, id is the id of the first lookup that returned null, and the exception below
    // names it.
    int id;
    missingId: {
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

      // Throws ClassCastException if the root is not an OrderAddSummaryItemView.
      return new ItemOrderAddSummaryBinding((OrderAddSummaryItemView) rootView,
          textViewAddedVolumeForwarded, textViewAddedVolumeProduced);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
