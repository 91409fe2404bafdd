/*
 * Binds the R.layout.fragment_attatchment tree, whose root is a ConstraintLayout, to five typed
 * fields: an ExtendedFloatingActionButton, a DataStatusView, a RecyclerView, a SwipeRefreshLayout
 * and a TextView. inflate delegates to bind. bind constructs an instance only after all five ids
 * are found, so every public field stays non-null for the object's lifetime.
 */
package no.callelor.forwarded.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import no.callelor.forwarded.common.view.DataStatusView;
import no.callelor.forwarded.lib.R;

public final class FragmentAttatchmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton buttonSyncFiles;

  @NonNull
  public final DataStatusView dataStatusView;

  @NonNull
  public final RecyclerView recyclerViewAttachments;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView title;

  private FragmentAttatchmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton buttonSyncFiles,
      @NonNull DataStatusView dataStatusView, @NonNull RecyclerView recyclerViewAttachments,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonSyncFiles = buttonSyncFiles;
    this.dataStatusView = dataStatusView;
    this.recyclerViewAttachments = recyclerViewAttachments;
    this.swipeToRefresh = swipeToRefresh;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttatchmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a root that is inflated without layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttatchmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent, so bind always receives the layout
    // root. The addView below attaches it only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_attatchment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttatchmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared throw below, with id still holding the missing
    // view's id.
    missingId: {
      id = R.id.buttonSyncFiles;
      ExtendedFloatingActionButton buttonSyncFiles = ViewBindings.findChildViewById(rootView, id);
      if (buttonSyncFiles == null) {
        break missingId;
      }

      id = R.id.dataStatusView;
      DataStatusView dataStatusView = ViewBindings.findChildViewById(rootView, id);
      if (dataStatusView == null) {
        break missingId;
      }

      id = R.id.recyclerViewAttachments;
      RecyclerView recyclerViewAttachments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAttachments == null) {
        break missingId;
      }

      // The id uses underscores while the field is swipeToRefresh. Renaming the id in the layout
      // means changing this lookup too.
      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException when bind is called on a view that is not a ConstraintLayout.
      return new FragmentAttatchmentBinding((ConstraintLayout) rootView, buttonSyncFiles,
          dataStatusView, recyclerViewAttachments, swipeToRefresh, title);
    }
    // Reports only the first missing id, in the order buttonSyncFiles, dataStatusView,
    // recyclerViewAttachments, swipe_to_refresh, title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
