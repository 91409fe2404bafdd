/*
 * Binds the fragment_order layout: inflate creates the view tree and passes it to bind, which
 * finds nine child views by id and stores them with the ConstraintLayout root in an immutable
 * holder. The views are a card, a status view, a list, two spinners, a pull-to-refresh container,
 * a switch and two text views. Callers read them through the public final fields. If any id is
 * absent, bind throws rather than returning a partial object.
 */
package no.callelor.forwarded.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.callelor.forwarded.common.view.DataStatusView;
import no.callelor.forwarded.lib.R;

public final class FragmentOrderBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so a layout with another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewTop;

  @NonNull
  public final DataStatusView dataStatusView;

  @NonNull
  public final RecyclerView recyclerViewOrder;

  @NonNull
  public final Spinner spinnerChoosePickup;

  @NonNull
  public final Spinner spinnerChooseRole;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final SwitchCompat switchAllForwarded;

  @NonNull
  public final TextView textViewPickup;

  @NonNull
  public final TextView textViewRole;

  /**
   * Reachable only from bind, after every view has been found; it stores the references and does
   * nothing else.
   */
  private FragmentOrderBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardViewTop,
      @NonNull DataStatusView dataStatusView, @NonNull RecyclerView recyclerViewOrder,
      @NonNull Spinner spinnerChoosePickup, @NonNull Spinner spinnerChooseRole,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull SwitchCompat switchAllForwarded,
      @NonNull TextView textViewPickup, @NonNull TextView textViewRole) {
    this.rootView = rootView;
    this.cardViewTop = cardViewTop;
    this.dataStatusView = dataStatusView;
    this.recyclerViewOrder = recyclerViewOrder;
    this.spinnerChoosePickup = spinnerChoosePickup;
    this.spinnerChooseRole = spinnerChooseRole;
    this.swipeToRefresh = swipeToRefresh;
    this.switchAllForwarded = switchAllForwarded;
    this.textViewPickup = textViewPickup;
    this.textViewRole = textViewRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attaching; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout root itself and
    // not parent; attaching, if asked, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the exception below can name it.
    int id;
    // Any null lookup leaves this block early; lookups run in this order, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.cardViewTop;
      // The found view is cast to the local's type, so a view of another class under this id
      // throws ClassCastException.
      CardView cardViewTop = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTop == null) {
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

      id = R.id.spinnerChoosePickup;
      Spinner spinnerChoosePickup = ViewBindings.findChildViewById(rootView, id);
      if (spinnerChoosePickup == null) {
        break missingId;
      }

      id = R.id.spinnerChooseRole;
      Spinner spinnerChooseRole = ViewBindings.findChildViewById(rootView, id);
      if (spinnerChooseRole == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.switchAllForwarded;
      SwitchCompat switchAllForwarded = ViewBindings.findChildViewById(rootView, id);
      if (switchAllForwarded == null) {
        break missingId;
      }

      id = R.id.textViewPickup;
      TextView textViewPickup = ViewBindings.findChildViewById(rootView, id);
      if (textViewPickup == null) {
        break missingId;
      }

      id = R.id.textViewRole;
      TextView textViewRole = ViewBindings.findChildViewById(rootView, id);
      if (textViewRole == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeeded.
      return new FragmentOrderBinding((ConstraintLayout) rootView, cardViewTop, dataStatusView,
          recyclerViewOrder, spinnerChoosePickup, spinnerChooseRole, swipeToRefresh,
          switchAllForwarded, textViewPickup, textViewRole);
    }
    // Converts the failed id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
