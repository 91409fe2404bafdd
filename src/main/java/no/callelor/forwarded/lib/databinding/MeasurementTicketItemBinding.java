/*
 * Binds a measurement ticket row whose root is a MeasurementTicketItemView and exposes its buyer,
 * date, document number and measurement location text views. Either inflate overload inflates the
 * row without attaching it and passes the root to bind. bind finds all four children in order and
 * fails on the first one missing, so a returned binding has all four fields set.
 */
package no.callelor.forwarded.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.callelor.forwarded.lib.R;
import no.callelor.forwarded.measurementticket.view.MeasurementTicketItemView;

public final class MeasurementTicketItemBinding implements ViewBinding {
  @NonNull
  private final MeasurementTicketItemView rootView;

  @NonNull
  public final TextView buyer;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView documentNumber;

  @NonNull
  public final TextView measurementLocation;

  private MeasurementTicketItemBinding(@NonNull MeasurementTicketItemView rootView,
      @NonNull TextView buyer, @NonNull TextView date, @NonNull TextView documentNumber,
      @NonNull TextView measurementLocation) {
    this.rootView = rootView;
    this.buyer = buyer;
    this.date = date;
    this.documentNumber = documentNumber;
    this.measurementLocation = measurementLocation;
  }

  @Override
  @NonNull
  public MeasurementTicketItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasurementTicketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasurementTicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation, so the parent only supplies layout parameters. A true
    // attachToParent adds the row afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.measurement_ticket_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasurementTicketItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing ID is reported.
    int id;
    // id tracks the lookup in progress, so a break reports the child that was not found. Example:
    // if document_number is missing, buyer and date were found, measurement_location is never
    // checked, and the error names document_number.
    missingId: {
      id = R.id.buyer;
      TextView buyer = ViewBindings.findChildViewById(rootView, id);
      if (buyer == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.document_number;
      TextView documentNumber = ViewBindings.findChildViewById(rootView, id);
      if (documentNumber == null) {
        break missingId;
      }

      id = R.id.measurement_location;
      TextView measurementLocation = ViewBindings.findChildViewById(rootView, id);
      if (measurementLocation == null) {
        break missingId;
      }

      // The root cast is unchecked; a root that is not a MeasurementTicketItemView throws
      // ClassCastException.
      return new MeasurementTicketItemBinding((MeasurementTicketItemView) rootView, buyer, date,
          documentNumber, measurementLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
