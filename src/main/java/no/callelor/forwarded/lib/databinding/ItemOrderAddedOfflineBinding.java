/*
 * Binds the item_order_added_offline layout, rooted at an OrderAddedOfflineItemView, to three text
 * views: the two added volumes and a title. inflate builds the layout and calls bind with its
 * root, and bind can also be used on a root built elsewhere. Each lookup must succeed before the
 * binding is constructed, so a returned instance holds all three views.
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
import no.callelor.forwarded.order.view.adapter.OrderAddedOfflineItemView;

public final class ItemOrderAddedOfflineBinding implements ViewBinding {
  @NonNull
  private final OrderAddedOfflineItemView rootView;

  @NonNull
  public final TextView textViewAddedVolumeForwarded;

  @NonNull
  public final TextView textViewAddedVolumeProduced;

  @NonNull
  public final TextView textViewTitle;

  private ItemOrderAddedOfflineBinding(@NonNull OrderAddedOfflineItemView rootView,
      @NonNull TextView textViewAddedVolumeForwarded,
      @NonNull TextView textViewAddedVolumeProduced, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.textViewAddedVolumeForwarded = textViewAddedVolumeForwarded;
    this.textViewAddedVolumeProduced = textViewAddedVolumeProduced;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public OrderAddedOfflineItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderAddedOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToRoot true to the inflater would return parent; passing false keeps the
   * returned root the item view that bind expects. parent must be non-null when attachToParent is
   * true.
   */
  @NonNull
  public static ItemOrderAddedOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_added_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderAddedOfflineBinding bind(@NonNull View rootView) {
    // Holds the id just searched, so a break leaves it pointing at the missing view for the
    // message below.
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

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ItemOrderAddedOfflineBinding((OrderAddedOfflineItemView) rootView,
          textViewAddedVolumeForwarded, textViewAddedVolumeProduced, textViewTitle);
    }
    // Example: with the title view missing, id ends as R.id.textViewTitle, and getResourceName
    // turns it into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
