/*
 * Binds the item_pickup_role layout, whose root is a FrameLayout, to its role text view. inflate
 * creates the layout and hands its root to bind. bind can also wrap an existing root, and it
 * throws if the text view is absent.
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

public final class ItemPickupRoleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textViewRole;

  private ItemPickupRoleBinding(@NonNull FrameLayout rootView, @NonNull TextView textViewRole) {
    this.rootView = rootView;
    this.textViewRole = textViewRole;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickupRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the FrameLayout root. parent must be non-null
    // when attachToParent is true, because the root is added to it directly.
    View root = inflater.inflate(R.layout.item_pickup_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupRoleBinding bind(@NonNull View rootView) {
    int id = R.id.textViewRole;
    TextView textViewRole = ViewBindings.findChildViewById(rootView, id);
    if (textViewRole == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }
    // Throws ClassCastException if the layout's root is not a FrameLayout.
    return new ItemPickupRoleBinding((FrameLayout) rootView, textViewRole);
  }
}
