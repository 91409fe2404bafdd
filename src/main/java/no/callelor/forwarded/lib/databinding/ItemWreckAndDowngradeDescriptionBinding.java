/*
 * Binds a description row whose root is a DescriptionItemView and exposes two Guideline children
 * and three text children as fields. Either inflate overload inflates the row without attaching
 * it, optionally adds it to the parent, and passes the root to bind. bind requires all five
 * children and stops at the first one missing, so a constructed binding never holds a null field.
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
import no.callelor.forwarded.wreckanddowngrade.view.total.DescriptionItemView;

public final class ItemWreckAndDowngradeDescriptionBinding implements ViewBinding {
  @NonNull
  private final DescriptionItemView rootView;

  @NonNull
  public final Guideline guidelineFirst;

  @NonNull
  public final Guideline guidelineSecond;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  private ItemWreckAndDowngradeDescriptionBinding(@NonNull DescriptionItemView rootView,
      @NonNull Guideline guidelineFirst, @NonNull Guideline guidelineSecond,
      @NonNull TextView textFirst, @NonNull TextView textSecond, @NonNull TextView textThird) {
    this.rootView = rootView;
    this.guidelineFirst = guidelineFirst;
    this.guidelineSecond = guidelineSecond;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  @Override
  @NonNull
  public DescriptionItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWreckAndDowngradeDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWreckAndDowngradeDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only provides layout parameters. A true attachToParent adds
    // the row afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_wreck_and_downgrade_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWreckAndDowngradeDescriptionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing ID is reported.
    int id;
    // Lookups run in field order with id updated before each one, so a break leaves id naming the
    // failed child. Example: if guideline_second is absent, only guideline_first was checked
    // before it, and the error names guideline_second even when text views are missing too.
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

      id = R.id.text_first;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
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

      // This cast happens only after every child lookup succeeded. A root that is not a
      // DescriptionItemView throws ClassCastException rather than the missing-view error.
      return new ItemWreckAndDowngradeDescriptionBinding((DescriptionItemView) rootView,
          guidelineFirst, guidelineSecond, textFirst, textSecond, textThird);
    }
    // The numeric ID is turned back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
