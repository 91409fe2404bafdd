/*
 * Holds typed references to the views of the fragment_measurement_ticket_details layout, so
 * callers reach them through fields instead of repeated lookups. The two inflate methods build the
 * view tree and both end in bind; a caller that already has an inflated root can call bind
 * directly. bind looks up each required child by resource id in a fixed order. It either returns a
 * binding whose nineteen child fields all point at found views, or throws on the first id it
 * cannot find. All references are final, so a binding stays tied to the one view tree it was built
 * from.
 */
package no.callelor.forwarded.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.callelor.forwarded.common.view.DataStatusView;
import no.callelor.forwarded.lib.R;
import no.callelor.forwarded.measurementticket.view.detailsview.TitleAndTextView;

/**
 * The only way to get an instance is bind, which checks that each view exists before the
 * constructor runs, so no field is ever null.
 */
public final class FragmentMeasurementTicketDetailsBinding implements ViewBinding {
  /**
   * Set from the view given to bind, which casts it to FrameLayout only after all lookups succeed;
   * a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView assortmentTitle;

  @NonNull
  public final RecyclerView assortments;

  @NonNull
  public final FrameLayout bottomLine;

  @NonNull
  public final TitleAndTextView buyer;

  @NonNull
  public final TitleAndTextView carrier;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final TitleAndTextView date;

  @NonNull
  public final TitleAndTextView deliveryNumber;

  @NonNull
  public final Guideline firstColumnEnd;

  @NonNull
  public final TitleAndTextView location;

  @NonNull
  public final TextView logsTitle;

  @NonNull
  public final TitleAndTextView method;

  @NonNull
  public final Guideline secondColumnEnd;

  @NonNull
  public final FrameLayout separator;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final DataStatusView statusView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView volumeTitle;

  /**
   * Private, so every instance comes through bind, which has already null-checked each argument;
   * it only stores the references.
   */
  private FragmentMeasurementTicketDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView assortmentTitle, @NonNull RecyclerView assortments,
      @NonNull FrameLayout bottomLine, @NonNull TitleAndTextView buyer,
      @NonNull TitleAndTextView carrier, @NonNull Guideline centerGuideline,
      @NonNull TitleAndTextView date, @NonNull TitleAndTextView deliveryNumber,
      @NonNull Guideline firstColumnEnd, @NonNull TitleAndTextView location,
      @NonNull TextView logsTitle, @NonNull TitleAndTextView method,
      @NonNull Guideline secondColumnEnd, @NonNull FrameLayout separator,
      @NonNull Guideline startGuideline, @NonNull DataStatusView statusView,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull Guideline topGuideline,
      @NonNull TextView volumeTitle) {
    this.rootView = rootView;
    this.assortmentTitle = assortmentTitle;
    this.assortments = assortments;
    this.bottomLine = bottomLine;
    this.buyer = buyer;
    this.carrier = carrier;
    this.centerGuideline = centerGuideline;
    this.date = date;
    this.deliveryNumber = deliveryNumber;
    this.firstColumnEnd = firstColumnEnd;
    this.location = location;
    this.logsTitle = logsTitle;
    this.method = method;
    this.secondColumnEnd = secondColumnEnd;
    this.separator = separator;
    this.startGuideline = startGuideline;
    this.statusView = statusView;
    this.swipeToRefresh = swipeToRefresh;
    this.topGuideline = topGuideline;
    this.volumeTitle = volumeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view that was passed to bind, typed as FrameLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentMeasurementTicketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached; the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeasurementTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it only uses parent to build layout params and
    // returns the layout's own root, which is what bind needs; with true it would return parent
    // instead.
    View root = inflater.inflate(R.layout.fragment_measurement_ticket_details, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown while root is
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMeasurementTicketDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; only reaching the
    // return inside means all nineteen children were found.
    missingId: {
      id = R.id.assortment_title;
      // findChildViewById searches below rootView, and its result is cast to the declared type, so
      // a view of another class under this id fails with ClassCastException rather than the
      // missing-view message.
      TextView assortmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (assortmentTitle == null) {
        break missingId;
      }

      id = R.id.assortments;
      RecyclerView assortments = ViewBindings.findChildViewById(rootView, id);
      if (assortments == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      FrameLayout bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.buyer;
      TitleAndTextView buyer = ViewBindings.findChildViewById(rootView, id);
      if (buyer == null) {
        break missingId;
      }

      id = R.id.carrier;
      TitleAndTextView carrier = ViewBindings.findChildViewById(rootView, id);
      if (carrier == null) {
        break missingId;
      }

      id = R.id.center_guideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.date;
      TitleAndTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delivery_number;
      TitleAndTextView deliveryNumber = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNumber == null) {
        break missingId;
      }

      id = R.id.first_column_end;
      Guideline firstColumnEnd = ViewBindings.findChildViewById(rootView, id);
      if (firstColumnEnd == null) {
        break missingId;
      }

      id = R.id.location;
      TitleAndTextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.logs_title;
      TextView logsTitle = ViewBindings.findChildViewById(rootView, id);
      if (logsTitle == null) {
        break missingId;
      }

      id = R.id.method;
      TitleAndTextView method = ViewBindings.findChildViewById(rootView, id);
      if (method == null) {
        break missingId;
      }

      id = R.id.second_column_end;
      Guideline secondColumnEnd = ViewBindings.findChildViewById(rootView, id);
      if (secondColumnEnd == null) {
        break missingId;
      }

      id = R.id.separator;
      FrameLayout separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.status_view;
      DataStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // This id is camel case while the others in this layout use underscores; the lookup must
      // match the name exactly as the layout declares it.
      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.volume_title;
      TextView volumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (volumeTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the constructor order must match the field
      // list.
      return new FragmentMeasurementTicketDetailsBinding((FrameLayout) rootView, assortmentTitle,
          assortments, bottomLine, buyer, carrier, centerGuideline, date, deliveryNumber,
          firstColumnEnd, location, logsTitle, method, secondColumnEnd, separator, startGuideline,
          statusView, swipeToRefresh, topGuideline, volumeTitle);
    }
    // getResourceName turns the failed id into its full package:id/name form for the message; the
    // String named missingId does not clash with the label, because Java keeps labels and
    // variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate never get a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
