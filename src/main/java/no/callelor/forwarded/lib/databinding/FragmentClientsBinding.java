/*
 * Binds R.layout.fragment_clients: a ConstraintLayout root with a DataStatusView, a RecyclerView,
 * a SwipeRefreshLayout, a Toolbar and an AppBarLayout. inflate produces the view tree and passes
 * its root to bind. bind resolves all five children in order and reaches the private constructor
 * only once each one is non-null. The Toolbar is the androidx appcompat class, not the platform
 * one.
 */
package no.callelor.forwarded.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import no.callelor.forwarded.common.view.DataStatusView;
import no.callelor.forwarded.lib.R;

public final class FragmentClientsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DataStatusView dataStatusView;

  @NonNull
  public final RecyclerView recyclerViewClients;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * findChildViewById returns its result through an unchecked generic cast. If the view under this
   * id is a different class, for example the platform Toolbar, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  private FragmentClientsBinding(@NonNull ConstraintLayout rootView,
      @NonNull DataStatusView dataStatusView, @NonNull RecyclerView recyclerViewClients,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarLayout) {
    this.rootView = rootView;
    this.dataStatusView = dataStatusView;
    this.recyclerViewClients = recyclerViewClients;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClientsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the ConstraintLayout root instead of parent, which
    // bind needs for its cast.
    View root = inflater.inflate(R.layout.fragment_clients, parent, false);
    if (attachToParent) {
      // The root is attached manually only on request, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientsBinding bind(@NonNull View rootView) {
    int id;
    // All lookups share this block. Any null breaks to the single throw after it.
    missingId: {
      id = R.id.dataStatusView;
      DataStatusView dataStatusView = ViewBindings.findChildViewById(rootView, id);
      if (dataStatusView == null) {
        break missingId;
      }

      id = R.id.recyclerViewClients;
      RecyclerView recyclerViewClients = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewClients == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      AppBarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentClientsBinding((ConstraintLayout) rootView, dataStatusView,
          recyclerViewClients, swipeToRefresh, toolbar, toolbarLayout);
    }
    // id still holds the failing lookup's id. For example, it is R.id.toolbar when only the
    // toolbar is absent, and getResourceName turns it into its full "package:id/toolbar" name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
