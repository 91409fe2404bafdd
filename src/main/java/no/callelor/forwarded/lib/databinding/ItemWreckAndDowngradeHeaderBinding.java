/*
 * Binds a header row whose root is a HeaderItemView and whose one required child is the header
 * text view. The inflate overloads inflate the layout, optionally add it to the parent, and
 * delegate to bind, which checks the child exists before building the binding.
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
import no.callelor.forwarded.wreckanddowngrade.view.total.HeaderItemView;

public final class ItemWreckAndDowngradeHeaderBinding implements ViewBinding {
  @NonNull
  private final HeaderItemView rootView;

  @NonNull
  public final TextView header;

  private ItemWreckAndDowngradeHeaderBinding(@NonNull HeaderItemView rootView,
      @NonNull TextView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public HeaderItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWreckAndDowngradeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWreckAndDowngradeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only lends layout parameters. A true
    // attachToParent then adds the row and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_wreck_and_downgrade_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWreckAndDowngradeHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing ID is reported.
    int id;
    // With a single child, a break can only come from the header lookup, so the error always names
    // that ID.
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root cast is unchecked; a layout rooted in another view type throws
      // ClassCastException.
      return new ItemWreckAndDowngradeHeaderBinding((HeaderItemView) rootView, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
