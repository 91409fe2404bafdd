/*
 * Wraps a layout whose root is itself a TextView, so the binding has no child fields and getRoot
 * returns that text view. Both inflate overloads inflate without attaching and hand the result to
 * bind.
 */
package no.callelor.forwarded.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import no.callelor.forwarded.lib.R;

public final class ItemSellerDepartmentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemSellerDepartmentBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSellerDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSellerDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent only after inflation and only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_seller_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSellerDepartmentBinding bind(@NonNull View rootView) {
    // A null view is rejected up front. A view of another type passes this check but fails the
    // TextView cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSellerDepartmentBinding((TextView) rootView);
  }
}
