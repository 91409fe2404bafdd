/*
 * Binds R.layout.fragment_measurement_ticket: a ConstraintLayout root with nine children. They are
 * four TextViews, a LinearLayout, a Guideline, a RecyclerView, a SwipeRefreshLayout and a
 * DataStatusView. inflate produces the tree, and bind resolves the nine ids one by one. bind
 * builds the object only when every one is found and throws on the first that is not. Some fields
 * come from snake_case ids such as document_number and others from camelCase ids, so field names
 * do not always match ids letter for letter.
 */
package no.callelor.forwarded.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.callelor.forwarded.common.view.DataStatusView;
import no.callelor.forwarded.lib.R;

public final class FragmentMeasurementTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buyer;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView documentNumber;

  /**
   * The Guideline is held like any other child, so the layout must still declare it under this id
   * or bind fails.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView measurementLocation;

  @NonNull
  public final RecyclerView measurementTickets;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final DataStatusView ticketsStatusView;

  /**
   * The argument order in bind must match this parameter order. Adjacent parameters such as date
   * and documentNumber share the TextView type, so swapping them would still compile.
   */
  private FragmentMeasurementTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buyer, @NonNull LinearLayout container, @NonNull TextView date,
      @NonNull TextView documentNumber, @NonNull Guideline guideline3,
      @NonNull TextView measurementLocation, @NonNull RecyclerView measurementTickets,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull DataStatusView ticketsStatusView) {
    this.rootView = rootView;
    this.buyer = buyer;
    this.container = container;
    this.date = date;
    this.documentNumber = documentNumber;
    this.guideline3 = guideline3;
    this.measurementLocation = measurementLocation;
    this.measurementTickets = measurementTickets;
    this.swipeToRefresh = swipeToRefresh;
    this.ticketsStatusView = ticketsStatusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeasurementTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeasurementTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the ConstraintLayout root, which bind casts.
    // Attaching is done manually below.
    View root = inflater.inflate(R.layout.fragment_measurement_ticket, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeasurementTicketBinding bind(@NonNull View rootView) {
    int id;
    // The id set before each lookup survives the break, so the exception below names the view that
    // was absent.
    missingId: {
      id = R.id.buyer;
      TextView buyer = ViewBindings.findChildViewById(rootView, id);
      if (buyer == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // The field documentNumber comes from the snake_case id document_number. Renaming the id
      // means updating this lookup.
      id = R.id.document_number;
      TextView documentNumber = ViewBindings.findChildViewById(rootView, id);
      if (documentNumber == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.measurement_location;
      TextView measurementLocation = ViewBindings.findChildViewById(rootView, id);
      if (measurementLocation == null) {
        break missingId;
      }

      // Another snake_case id, matched to the field measurementTickets.
      id = R.id.measurement_tickets;
      RecyclerView measurementTickets = ViewBindings.findChildViewById(rootView, id);
      if (measurementTickets == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.ticketsStatusView;
      DataStatusView ticketsStatusView = ViewBindings.findChildViewById(rootView, id);
      if (ticketsStatusView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentMeasurementTicketBinding((ConstraintLayout) rootView, buyer, container,
          date, documentNumber, guideline3, measurementLocation, measurementTickets,
          swipeToRefresh, ticketsStatusView);
    }
    // The lookups stop at the first miss. If date and measurement_tickets are both missing, only
    // date is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
