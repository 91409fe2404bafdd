/*
 * Binds the item_order_added_header layout, rooted at an OrderAddedHeaderItemView, to a
 * send-offline button and four text views for a title and column headings. inflate creates the
 * layout and forwards its root to bind, and bind can also wrap an existing root. bind resolves the
 * five children in declaration order and returns a binding only if every one is found. If any is
 * absent, it throws and names the first missing id.
 */
package no.callelor.forwarded.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.callelor.forwarded.lib.R;
import no.callelor.forwarded.order.view.adapter.OrderAddedHeaderItemView;

public final class ItemOrderAddedHeaderBinding implements ViewBinding {
  @NonNull
  private final OrderAddedHeaderItemView rootView;

  @NonNull
  public final Button buttonSendOffline;

  @NonNull
  public final TextView textViewAssortmentColumn;

  @NonNull
  public final TextView textViewForwardedColumn;

  @NonNull
  public final TextView textViewProducedColumn;

  @NonNull
  public final TextView textViewTitle;

  private ItemOrderAddedHeaderBinding(@NonNull OrderAddedHeaderItemView rootView,
      @NonNull Button buttonSendOffline, @NonNull TextView textViewAssortmentColumn,
      @NonNull TextView textViewForwardedColumn, @NonNull TextView textViewProducedColumn,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonSendOffline = buttonSendOffline;
    this.textViewAssortmentColumn = textViewAssortmentColumn;
    this.textViewForwardedColumn = textViewForwardedColumn;
    this.textViewProducedColumn = textViewProducedColumn;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public OrderAddedHeaderItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderAddedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given parent for layout params but attachToRoot false, so it returns the
   * header root. When attachToParent is true the root is then added to parent, which must be
   * non-null.
   */
  @NonNull
  public static ItemOrderAddedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_added_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderAddedHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id under test so the code after the labeled block knows which view was missing.
    int id;
    missingId: {
      id = R.id.buttonSendOffline;
      // The generic lookup result is cast to Button at this assignment, so a view with this id
      // that is not a Button fails with ClassCastException.
      Button buttonSendOffline = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendOffline == null) {
        break missingId;
      }

      id = R.id.textViewAssortmentColumn;
      TextView textViewAssortmentColumn = ViewBindings.findChildViewById(rootView, id);
      if (textViewAssortmentColumn == null) {
        break missingId;
      }

      id = R.id.textViewForwardedColumn;
      TextView textViewForwardedColumn = ViewBindings.findChildViewById(rootView, id);
      if (textViewForwardedColumn == null) {
        break missingId;
      }

      id = R.id.textViewProducedColumn;
      TextView textViewProducedColumn = ViewBindings.findChildViewById(rootView, id);
      if (textViewProducedColumn == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not an OrderAddedHeaderItemView.
      return new ItemOrderAddedHeaderBinding((OrderAddedHeaderItemView) rootView,
          buttonSendOffline, textViewAssortmentColumn, textViewForwardedColumn,
          textViewProducedColumn, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
