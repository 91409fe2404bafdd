/*
 * Binds a title text view and a main text view that are inflated directly into a caller-supplied
 * parent, so the binding's root is that parent rather than a view of its own. inflate adds the
 * children and then binds the parent, and bind fails on the first child it cannot find. There is
 * no parentless overload and no attach flag.
 */
package no.callelor.forwarded.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.callelor.forwarded.lib.R;

public final class TitleAndTextViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView mainTextView;

  @NonNull
  public final TextView titleView;

  private TitleAndTextViewBinding(@NonNull View rootView, @NonNull TextView mainTextView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.mainTextView = mainTextView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleAndTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the inflated views are added to it directly; a null parent
    // fails here with "parent" as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the inflated views to parent, so bind then searches parent
    // for the new children.
    inflater.inflate(R.layout.title_and_text_view, parent);
    return bind(parent);
  }

  @NonNull
  public static TitleAndTextViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing ID is reported.
    int id;
    // main_text_view is checked before title_view, so when both are missing the error names
    // main_text_view.
    missingId: {
      id = R.id.main_text_view;
      TextView mainTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainTextView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View is accepted, and getRoot returns the same parent
      // that was passed to inflate.
      return new TitleAndTextViewBinding(rootView, mainTextView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
