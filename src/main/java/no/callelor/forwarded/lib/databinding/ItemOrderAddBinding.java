/*
 * Holds direct references to the views of the item_order_add layout, whose root is an
 * OrderAddItemView, so code filling the row does not repeat id lookups. Callers either call
 * inflate, which creates the layout and passes the new root to bind, or call bind on a root that
 * already exists. bind looks up seven required child views in a fixed order. It constructs the
 * binding only when all seven are found and throws otherwise, so an instance never holds a missing
 * view.
 */
package no.callelor.forwarded.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import no.callelor.forwarded.lib.R;
import no.callelor.forwarded.order.view.adapter.OrderAddItemView;

public final class ItemOrderAddBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as OrderAddItemView rather
   * than plain View.
   */
  @NonNull
  private final OrderAddItemView rootView;

  @NonNull
  public final FloatingActionButton buttonAdd;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final TextView textViewAddedVolumeForwarded;

  @NonNull
  public final TextView textViewAddedVolumeProduced;

  @NonNull
  public final TextView textViewSubTitle;

  @NonNull
  public final TextView textViewTitle;

  private ItemOrderAddBinding(@NonNull OrderAddItemView rootView,
      @NonNull FloatingActionButton buttonAdd, @NonNull Guideline guideline,
      @NonNull ProgressBar progressLoader, @NonNull TextView textViewAddedVolumeForwarded,
      @NonNull TextView textViewAddedVolumeProduced, @NonNull TextView textViewSubTitle,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.guideline = guideline;
    this.progressLoader = progressLoader;
    this.textViewAddedVolumeForwarded = textViewAddedVolumeForwarded;
    this.textViewAddedVolumeProduced = textViewAddedVolumeProduced;
    this.textViewSubTitle = textViewSubTitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public OrderAddItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only so the root receives layout params suited to it. attachToRoot
   * stays false because with true LayoutInflater returns the parent instead of the new root, and
   * bind would then reject it. When attachToParent is true the root is added by hand, so parent
   * must be non-null in that case.
   */
  @NonNull
  public static ItemOrderAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderAddBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the first required view
    // that was not found.
    int id;
    missingId: {
      id = R.id.buttonAdd;
      FloatingActionButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.progressLoader;
      ProgressBar progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.textViewAddedVolumeForwarded;
      TextView textViewAddedVolumeForwarded = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddedVolumeForwarded == null) {
        break missingId;
      }

      id = R.id.textViewAddedVolumeProduced;
      TextView textViewAddedVolumeProduced = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddedVolumeProduced == null) {
        break missingId;
      }

      id = R.id.textViewSubTitle;
      TextView textViewSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubTitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not an OrderAddItemView, for example
      // when bind is handed the root of a different layout.
      return new ItemOrderAddBinding((OrderAddItemView) rootView, buttonAdd, guideline,
          progressLoader, textViewAddedVolumeForwarded, textViewAddedVolumeProduced,
          textViewSubTitle, textViewTitle);
    }
    // Example: if buttonAdd is found but guideline is not, the break leaves id at R.id.guideline,
    // and the message ends with that id's full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
