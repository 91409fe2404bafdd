/*
 * Binds the item_order_added layout, rooted at an OrderAddedItemView, to five text views: the two
 * added volumes, creation info and a title. inflate creates the layout and passes its root to
 * bind, while bind alone can wrap a root that already exists. The five lookups run in a fixed
 * order, and the binding is built only once all succeed. Otherwise a single NullPointerException
 * names the missing view.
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
import no.callelor.forwarded.order.view.adapter.OrderAddedItemView;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class ItemOrderAddedBinding implements ViewBinding {
  @NonNull
  private final OrderAddedItemView rootView;

  @NonNull
  public final TextView textViewAddedVolumeForwarded;

  @NonNull
  public final TextView textViewAddedVolumeProduced;

  @NonNull
  public final TextView textViewCreated;

  @NonNull
  public final TextView textViewCreatedBy;

  @NonNull
  public final TextView textViewTitle;

  private ItemOrderAddedBinding(@NonNull OrderAddedItemView rootView,
      @NonNull TextView textViewAddedVolumeForwarded,
      @NonNull TextView textViewAddedVolumeProduced, @NonNull TextView textViewCreated,
      @NonNull TextView textViewCreatedBy, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.textViewAddedVolumeForwarded = textViewAddedVolumeForwarded;
    this.textViewAddedVolumeProduced = textViewAddedVolumeProduced;
    this.textViewCreated = textViewCreated;
    this.textViewCreatedBy = textViewCreatedBy;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public OrderAddedItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderAddedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null. The view is added with addView after
   * inflating so the method still returns the item root rather than parent.
   */
  @NonNull
  public static ItemOrderAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_added, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderAddedBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the throw after the labeled block reports the view that
    // failed.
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

      id = R.id.textViewCreated;
      TextView textViewCreated = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreated == null) {
        break missingId;
      }

      id = R.id.textViewCreatedBy;
      TextView textViewCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreatedBy == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Casting here means a root of another type fails with ClassCastException even if every
      // child id is present.
      return new ItemOrderAddedBinding((OrderAddedItemView) rootView, textViewAddedVolumeForwarded,
          textViewAddedVolumeProduced, textViewCreated, textViewCreatedBy, textViewTitle);
    }
    // Lookup order decides the message: if both textViewCreated and textViewTitle were missing,
    // only textViewCreated is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
