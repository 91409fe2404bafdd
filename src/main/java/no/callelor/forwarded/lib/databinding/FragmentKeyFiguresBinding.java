/*
 * Binds R.layout.fragment_key_figures, whose root is a FrameLayout, to a DataStatusView, a
 * StickyTableLayout and a SwipeRefreshLayout. inflate builds the tree and hands the root to bind.
 * bind checks the three ids in that order and only then calls the private constructor, so none of
 * the public fields can be null.
 */
package no.callelor.forwarded.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.callelor.forwarded.common.view.DataStatusView;
import no.callelor.forwarded.keyfigures.view.StickyTableLayout;
import no.callelor.forwarded.lib.R;

public final class FragmentKeyFiguresBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DataStatusView dataStatusView;

  /**
   * The view under R.id.stickyTableRow must be a StickyTableLayout. Otherwise the implicit cast on
   * the lookup result in bind throws ClassCastException.
   */
  @NonNull
  public final StickyTableLayout stickyTableRow;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private FragmentKeyFiguresBinding(@NonNull FrameLayout rootView,
      @NonNull DataStatusView dataStatusView, @NonNull StickyTableLayout stickyTableRow,
      @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.dataStatusView = dataStatusView;
    this.stickyTableRow = stickyTableRow;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeyFiguresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeyFiguresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the FrameLayout root even when parent is
    // given. Attachment happens below, only if requested.
    View root = inflater.inflate(R.layout.fragment_key_figures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKeyFiguresBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks out here, leaving id set for the exception message.
    missingId: {
      id = R.id.dataStatusView;
      DataStatusView dataStatusView = ViewBindings.findChildViewById(rootView, id);
      if (dataStatusView == null) {
        break missingId;
      }

      id = R.id.stickyTableRow;
      StickyTableLayout stickyTableRow = ViewBindings.findChildViewById(rootView, id);
      if (stickyTableRow == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new FragmentKeyFiguresBinding((FrameLayout) rootView, dataStatusView, stickyTableRow,
          swipeToRefresh);
    }
    // If dataStatusView is present and stickyTableRow is missing, the message names
    // stickyTableRow, and swipeToRefresh is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
