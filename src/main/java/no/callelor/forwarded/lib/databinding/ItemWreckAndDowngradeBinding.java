/*
 * Binds a list row whose root is a WreckAndDowngradeItemView and exposes its three Guideline
 * children and six text children as public final fields. The inflate overloads inflate the row
 * layout without attaching it and pass the root to bind, which may also be called on a row
 * inflated elsewhere. bind looks the children up in a fixed order and builds the instance only
 * when all nine are found, so every field is non-null once a binding exists.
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
import no.callelor.forwarded.wreckanddowngrade.view.WreckAndDowngradeItemView;

public final class ItemWreckAndDowngradeBinding implements ViewBinding {
  @NonNull
  private final WreckAndDowngradeItemView rootView;

  /**
   * Guidelines are looked up like any other child, so removing one from the layout makes bind fail
   * even though it shows no content.
   */
  @NonNull
  public final Guideline guidelineFirst;

  @NonNull
  public final Guideline guidelineSecond;

  @NonNull
  public final Guideline guidelineThird;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView summaryVol;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  private ItemWreckAndDowngradeBinding(@NonNull WreckAndDowngradeItemView rootView,
      @NonNull Guideline guidelineFirst, @NonNull Guideline guidelineSecond,
      @NonNull Guideline guidelineThird, @NonNull TextView summaryText,
      @NonNull TextView summaryVol, @NonNull TextView textFirst, @NonNull TextView textFourth,
      @NonNull TextView textSecond, @NonNull TextView textThird) {
    this.rootView = rootView;
    this.guidelineFirst = guidelineFirst;
    this.guidelineSecond = guidelineSecond;
    this.guidelineThird = guidelineThird;
    this.summaryText = summaryText;
    this.summaryVol = summaryVol;
    this.textFirst = textFirst;
    this.textFourth = textFourth;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  @Override
  @NonNull
  public WreckAndDowngradeItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWreckAndDowngradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWreckAndDowngradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout parameters without adding the row
    // yet. The row is added afterwards only for a true attachToParent, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_wreck_and_downgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWreckAndDowngradeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing ID is reported.
    int id;
    // Each failed lookup jumps straight to the shared error path below, and id keeps the ID tried
    // last. Lookups run guidelines first, then the text views. Example: if both summary_vol and
    // text_first are missing, the three guidelines and summary_text are found, summary_vol fails,
    // and text_first is never checked, so the message names only summary_vol.
    missingId: {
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

      id = R.id.summary_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.summary_vol;
      TextView summaryVol = ViewBindings.findChildViewById(rootView, id);
      if (summaryVol == null) {
        break missingId;
      }

      id = R.id.text_first;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.text_fourth;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.text_second;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.text_third;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      // The root cast is unchecked and runs only after all nine children were found. A layout
      // whose root is another view type therefore throws ClassCastException here, not the
      // missing-view error.
      return new ItemWreckAndDowngradeBinding((WreckAndDowngradeItemView) rootView, guidelineFirst,
          guidelineSecond, guidelineThird, summaryText, summaryVol, textFirst, textFourth,
          textSecond, textThird);
    }
    // getResourceName turns the numeric ID into its resource name, so the NullPointerException
    // message says which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
