/*
 * Binds the item_order_message layout, rooted at an OrderMessageItemView, to its single message
 * text view. inflate creates the layout and passes the root to bind, and bind can also wrap an
 * existing root. With only one required view, bind throws directly instead of using a labeled
 * block.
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
import no.callelor.forwarded.order.view.adapter.OrderMessageItemView;

public final class ItemOrderMessageBinding implements ViewBinding {
  @NonNull
  private final OrderMessageItemView rootView;

  @NonNull
  public final TextView textViewMessage;

  private ItemOrderMessageBinding(@NonNull OrderMessageItemView rootView,
      @NonNull TextView textViewMessage) {
    this.rootView = rootView;
    this.textViewMessage = textViewMessage;
  }

  @Override
  @NonNull
  public OrderMessageItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root. When attachToParent is true,
    // parent must be non-null because the root is added to it directly.
    View root = inflater.inflate(R.layout.item_order_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderMessageBinding bind(@NonNull View rootView) {
    int id = R.id.textViewMessage;
    TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
    if (textViewMessage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }
    // Throws ClassCastException if the root is not an OrderMessageItemView.
    return new ItemOrderMessageBinding((OrderMessageItemView) rootView, textViewMessage);
  }
}
