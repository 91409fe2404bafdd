/*
 * Inflates or wraps the R.layout.fragment_assignment view tree and exposes its CoordinatorLayout
 * root plus seven child views as final fields. Both inflate overloads end in bind, and bind is the
 * only caller of the private constructor. An instance therefore exists only after all seven ids
 * have been found under the root. bind checks the views in a fixed order and throws on the first
 * one that is absent, so a caller gets either a fully populated object or an exception, never a
 * partial one.
 */
package no.callelor.forwarded.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.callelor.forwarded.common.view.DataStatusView;
import no.callelor.forwarded.lib.R;

public final class FragmentAssignmentBinding implements ViewBinding {
  /**
   * Root of the layout. It is kept private and reached through getRoot, whose covariant return
   * type gives callers the CoordinatorLayout type without a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cardViewSellerDepartment;

  @NonNull
  public final DataStatusView dataStatusView;

  @NonNull
  public final RecyclerView recyclerViewOrder;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView textViewSelectedSellerDepartment;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewTransparentOverlay;

  private FragmentAssignmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView cardViewSellerDepartment, @NonNull DataStatusView dataStatusView,
      @NonNull RecyclerView recyclerViewOrder, @NonNull SearchView searchView,
      @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull TextView textViewSelectedSellerDepartment, @NonNull View viewTransparentOverlay) {
    this.rootView = rootView;
    this.cardViewSellerDepartment = cardViewSellerDepartment;
    this.dataStatusView = dataStatusView;
    this.recyclerViewOrder = recyclerViewOrder;
    this.searchView = searchView;
    this.swipeToRefresh = swipeToRefresh;
    this.textViewSelectedSellerDepartment = textViewSelectedSellerDepartment;
    this.viewTransparentOverlay = viewTransparentOverlay;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated with no layout params from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that LayoutInflater returns the layout's own root rather
    // than parent. bind relies on this because it casts the value to CoordinatorLayout. Attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.fragment_assignment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssignmentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left early it still holds the id of the view
    // that was not found.
    int id;
    // A break out of this labeled block skips the constructor and falls through to the throw
    // below. Reaching the return means all seven lookups succeeded.
    missingId: {
      id = R.id.cardViewSellerDepartment;
      // The view is searched for among rootView's children. A null result means the layout has no
      // such view under this id.
      CardView cardViewSellerDepartment = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSellerDepartment == null) {
        break missingId;
      }

      id = R.id.dataStatusView;
      DataStatusView dataStatusView = ViewBindings.findChildViewById(rootView, id);
      if (dataStatusView == null) {
        break missingId;
      }

      id = R.id.recyclerViewOrder;
      RecyclerView recyclerViewOrder = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOrder == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.textViewSelectedSellerDepartment;
      TextView textViewSelectedSellerDepartment = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectedSellerDepartment == null) {
        break missingId;
      }

      id = R.id.viewTransparentOverlay;
      View viewTransparentOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewTransparentOverlay == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CoordinatorLayout, for example when bind is
      // handed some other view.
      return new FragmentAssignmentBinding((CoordinatorLayout) rootView, cardViewSellerDepartment,
          dataStatusView, recyclerViewOrder, searchView, swipeToRefresh,
          textViewSelectedSellerDepartment, viewTransparentOverlay);
    }
    // getResourceName yields the full "package:id/name" form, so the message names the first
    // missing view in lookup order. If cardViewSellerDepartment and searchView are both absent,
    // only cardViewSellerDepartment is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
