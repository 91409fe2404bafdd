/*
 * Binds the fragment_pick_volume_file layout, whose FrameLayout root holds a status view and a
 * RecyclerView; inflate builds the tree, and bind checks both ids before wrapping them.
 */
package no.callelor.forwarded.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.callelor.forwarded.common.view.DataStatusView;
import no.callelor.forwarded.lib.R;

public final class FragmentPickVolumeFileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DataStatusView dataStatusView;

  @NonNull
  public final RecyclerView recyclerViewLocalFiles;

  /**
   * Private, so instances come only from bind after both lookups succeeded.
   */
  private FragmentPickVolumeFileBinding(@NonNull FrameLayout rootView,
      @NonNull DataStatusView dataStatusView, @NonNull RecyclerView recyclerViewLocalFiles) {
    this.rootView = rootView;
    this.dataStatusView = dataStatusView;
    this.recyclerViewLocalFiles = recyclerViewLocalFiles;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickVolumeFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickVolumeFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root is the layout's own root; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_pick_volume_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickVolumeFileBinding bind(@NonNull View rootView) {
    int id;
    // If either lookup returns null, control breaks to the throw, with id holding the missing one.
    missingId: {
      id = R.id.dataStatusView;
      DataStatusView dataStatusView = ViewBindings.findChildViewById(rootView, id);
      if (dataStatusView == null) {
        break missingId;
      }

      id = R.id.recyclerViewLocalFiles;
      RecyclerView recyclerViewLocalFiles = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLocalFiles == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; otherwise ClassCastException.
      return new FragmentPickVolumeFileBinding((FrameLayout) rootView, dataStatusView,
          recyclerViewLocalFiles);
    }
    // The message carries the full resource name of the first view not found, from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
