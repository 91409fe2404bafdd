/*
 * Binds the R.layout.fragment_choose_environment tree: a LinearLayout root holding three TextViews
 * referenced as dev, stg and test. inflate creates the tree and hands it to bind. bind checks the
 * three ids in that order and builds the object only when all of them exist.
 */
package no.callelor.forwarded.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.callelor.forwarded.lib.R;

public final class FragmentChooseEnvironmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dev;

  @NonNull
  public final TextView stg;

  @NonNull
  public final TextView test;

  private FragmentChooseEnvironmentBinding(@NonNull LinearLayout rootView, @NonNull TextView dev,
      @NonNull TextView stg, @NonNull TextView test) {
    this.rootView = rootView;
    this.dev = dev;
    this.stg = stg;
    this.test = test;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the LinearLayout root itself because attachToRoot is false. The root is
    // added to parent afterwards only if attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_choose_environment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseEnvironmentBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means a lookup returned null. id then names that view for the
    // message below.
    missingId: {
      id = R.id.dev;
      TextView dev = ViewBindings.findChildViewById(rootView, id);
      if (dev == null) {
        break missingId;
      }

      id = R.id.stg;
      TextView stg = ViewBindings.findChildViewById(rootView, id);
      if (stg == null) {
        break missingId;
      }

      id = R.id.test;
      TextView test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentChooseEnvironmentBinding((LinearLayout) rootView, dev, stg, test);
    }
    // If stg and test are both missing, the message names stg, since the lookups stop at the first
    // failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
