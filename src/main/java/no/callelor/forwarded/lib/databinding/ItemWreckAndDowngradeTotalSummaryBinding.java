/*
 * Binds a summary row whose root is a SummaryItemView and exposes the assortment, percentage and
 * volume text views plus two Guideline children. It looks up the same five child IDs in the same
 * order as the total row binding; the two differ in the root view type they cast to. The inflate
 * overloads inflate without attaching, optionally add the row to the parent, and delegate to bind,
 * which requires every child before building the instance.
 */
package no.callelor.forwarded.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.callelor.forwarded.lib.R;
import no.callelor.forwarded.wreckanddowngrade.view.total.SummaryItemView;

public final class ItemWreckAndDowngradeTotalSummaryBinding implements ViewBinding {
  @NonNull
  private final SummaryItemView rootView;

  @NonNull
  public final TextView assortment;

  @NonNull
  public final Guideline guidelineFirst;

  @NonNull
  public final Guideline guidelineSecond;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final TextView volume;

  private ItemWreckAndDowngradeTotalSummaryBinding(@NonNull SummaryItemView rootView,
      @NonNull TextView assortment, @NonNull Guideline guidelineFirst,
      @NonNull Guideline guidelineSecond, @NonNull TextView percentage,
      @NonNull TextView volume) {
    this.rootView = rootView;
    this.assortment = assortment;
    this.guidelineFirst = guidelineFirst;
    this.guidelineSecond = guidelineSecond;
    this.percentage = percentage;
    this.volume = volume;
  }

  @Override
  @NonNull
  public SummaryItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWreckAndDowngradeTotalSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWreckAndDowngradeTotalSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout parameters without adding the row. It
    // is added only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_wreck_and_downgrade_total_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWreckAndDowngradeTotalSummaryBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing ID is reported.
    int id;
    // The first missing child ends the lookups. Example: if assortment is missing, nothing else is
    // checked and the error names assortment even when volume is also absent.
    missingId: {
      id = R.id.assortment;
      TextView assortment = ViewBindings.findChildViewById(rootView, id);
      if (assortment == null) {
        break missingId;
      }

      id = R.id.guideline_first;
      Guideline guidelineFirst = ViewBindings.findChildViewById(rootView, id);
      if (guidelineFirst == null) {
        break missingId;
      }

      id = R.id.guideline_second;
      Guideline guidelineSecond = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSecond == null) {
        break missingId;
      }

      id = R.id.percentage;
      TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.volume;
      TextView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      // The cast to SummaryItemView is unchecked. A layout whose root is another type passes the
      // child checks and then throws ClassCastException.
      return new ItemWreckAndDowngradeTotalSummaryBinding((SummaryItemView) rootView, assortment,
          guidelineFirst, guidelineSecond, percentage, volume);
    }
    // The failing ID is shown by resource name so the exception message identifies the child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
