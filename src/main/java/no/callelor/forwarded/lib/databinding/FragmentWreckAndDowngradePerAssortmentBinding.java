/*
 * Binds the fragment_wreck_and_downgrade_per_assortment layout, with a ConstraintLayout root, a
 * header text view, three guidelines, a RecyclerView, a status view and a pull-to-refresh
 * container. inflate creates the tree and calls bind, which looks up the seven children by id in
 * order. bind wraps them in a holder with final fields, or throws naming the first id it cannot
 * find. The guidelines are exposed as fields like the other views.
 */
package no.callelor.forwarded.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentWreckAndDowngradePerAssortmentBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so the layout root must be one or bind fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstHeader;

  @NonNull
  public final Guideline guidelineFirst;

  @NonNull
  public final Guideline guidelineSecond;

  @NonNull
  public final Guideline guidelineThird;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final DataStatusView statusView;

  /**
   * The field keeps the name swipeToRefresh but is found through R.id.swipe_to_refresh, a
   * different id from the camel case swipeToRefresh the measurement ticket and order bindings look
   * up.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * Private, so each instance comes from bind with every reference already checked for null.
   */
  private FragmentWreckAndDowngradePerAssortmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstHeader, @NonNull Guideline guidelineFirst,
      @NonNull Guideline guidelineSecond, @NonNull Guideline guidelineThird,
      @NonNull RecyclerView recyclerview, @NonNull DataStatusView statusView,
      @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.firstHeader = firstHeader;
    this.guidelineFirst = guidelineFirst;
    this.guidelineSecond = guidelineSecond;
    this.guidelineThird = guidelineThird;
    this.recyclerview = recyclerview;
    this.statusView = statusView;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWreckAndDowngradePerAssortmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching; the returned root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWreckAndDowngradePerAssortmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, so bind gets the ConstraintLayout rather than
    // parent; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_wreck_and_downgrade_per_assortment, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after attaching, so a missing view throws while root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWreckAndDowngradePerAssortmentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, used in the message if the block is left by break.
    int id;
    // Each lookup that returns null breaks to the throw; reaching the return means all seven were
    // found.
    missingId: {
      id = R.id.first_header;
      // The result is cast to the local's type, so a view of another class under this id throws
      // ClassCastException instead of the missing-view error.
      TextView firstHeader = ViewBindings.findChildViewById(rootView, id);
      if (firstHeader == null) {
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

      id = R.id.guideline_third;
      Guideline guidelineThird = ViewBindings.findChildViewById(rootView, id);
      if (guidelineThird == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.status_view;
      DataStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // Only reached after every lookup succeeded; argument order must match the constructor's
      // parameters.
      return new FragmentWreckAndDowngradePerAssortmentBinding((ConstraintLayout) rootView,
          firstHeader, guidelineFirst, guidelineSecond, guidelineThird, recyclerview, statusView,
          swipeToRefresh);
    }
    // The local String missingId does not clash with the label of the same name, since Java keeps
    // labels and variables apart; getResourceName gives the full package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here ensures no binding with a null field is returned to any caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
