/*
 * Wraps the seller department sheet layout, whose FrameLayout root is also exposed as
 * layoutSellerDepartment next to the LinearLayout that holds the items. inflate creates the layout
 * detached, adds it to the parent if asked, and hands the root to bind, which looks up the one
 * child and fails if it is absent.
 */
package no.callelor.forwarded.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.callelor.forwarded.lib.R;

public final class ViewSellerDepartmentSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutSellerDepartment;

  @NonNull
  public final LinearLayout layoutSellerDepartmentItems;

  private ViewSellerDepartmentSheetBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutSellerDepartment,
      @NonNull LinearLayout layoutSellerDepartmentItems) {
    this.rootView = rootView;
    this.layoutSellerDepartment = layoutSellerDepartment;
    this.layoutSellerDepartmentItems = layoutSellerDepartmentItems;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSellerDepartmentSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and false, the returned sheet is left for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSellerDepartmentSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back for bind; the parent is added to by hand
    // below.
    View root = inflater.inflate(R.layout.view_seller_department_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSellerDepartmentSheetBinding bind(@NonNull View rootView) {
    // The root doubles as layoutSellerDepartment, so this field and getRoot() return the same
    // object; a root that is not a FrameLayout throws ClassCastException here.
    FrameLayout layoutSellerDepartment = (FrameLayout) rootView;

    // This is the only lookup; when it finds nothing, the id's resource name goes into the
    // exception instead of a binding being returned.
    LinearLayout layoutSellerDepartmentItems = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutSellerDepartmentItems);
    if (layoutSellerDepartmentItems == null) {
      String missingId = rootView.getResources().getResourceName(R.id.layoutSellerDepartmentItems);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewSellerDepartmentSheetBinding((FrameLayout) rootView, layoutSellerDepartment,
        layoutSellerDepartmentItems);
  }
}
