/*
 * Binds the fragment_user layout: a NestedScrollView root with two buttons, a status view, two
 * text input edit texts and two text input layouts. bind fetches each of the seven children by id,
 * in a fixed order, and wraps them in an object with public final fields. Both inflate methods
 * build the tree and then call bind, so every path checks the same ids. A missing view ends in an
 * exception naming its id, never in a partly filled binding.
 */
package no.callelor.forwarded.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import no.callelor.forwarded.common.view.DataStatusView;
import no.callelor.forwarded.lib.R;

public final class FragmentUserBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button buttonForgotPassword;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final DataStatusView dataStatusView;

  @NonNull
  public final TextInputEditText editTextPassword;

  @NonNull
  public final TextInputEditText editTextUserName;

  @NonNull
  public final TextInputLayout layoutPassword;

  @NonNull
  public final TextInputLayout layoutUserName;

  /**
   * Only bind calls this, after each of the seven lookups has returned a view.
   */
  private FragmentUserBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonForgotPassword, @NonNull Button buttonLogin,
      @NonNull DataStatusView dataStatusView, @NonNull TextInputEditText editTextPassword,
      @NonNull TextInputEditText editTextUserName, @NonNull TextInputLayout layoutPassword,
      @NonNull TextInputLayout layoutUserName) {
    this.rootView = rootView;
    this.buttonForgotPassword = buttonForgotPassword;
    this.buttonLogin = buttonLogin;
    this.dataStatusView = dataStatusView;
    this.editTextPassword = editTextPassword;
    this.editTextUserName = editTextUserName;
    this.layoutPassword = layoutPassword;
    this.layoutUserName = layoutUserName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the root typed as NestedScrollView, the same object bind received.
    return rootView;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller must add the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root instead of parent and use parent only for
    // layout params.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that failed.
    int id;
    // Any null lookup jumps past the return to the throw; with several views missing, the first in
    // this order is reported.
    missingId: {
      id = R.id.buttonForgotPassword;
      Button buttonForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonForgotPassword == null) {
        break missingId;
      }

      id = R.id.buttonLogin;
      Button buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.dataStatusView;
      DataStatusView dataStatusView = ViewBindings.findChildViewById(rootView, id);
      if (dataStatusView == null) {
        break missingId;
      }

      id = R.id.editTextPassword;
      // The result is cast to the local's type, so an id on a plain EditText or another class
      // fails with ClassCastException.
      TextInputEditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.editTextUserName;
      TextInputEditText editTextUserName = ViewBindings.findChildViewById(rootView, id);
      if (editTextUserName == null) {
        break missingId;
      }

      id = R.id.layoutPassword;
      TextInputLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.layoutUserName;
      TextInputLayout layoutUserName = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserName == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast needs the root to be a NestedScrollView.
      return new FragmentUserBinding((NestedScrollView) rootView, buttonForgotPassword, buttonLogin,
          dataStatusView, editTextPassword, editTextUserName, layoutPassword, layoutUserName);
    }
    // getResourceName gives the failed id's package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
