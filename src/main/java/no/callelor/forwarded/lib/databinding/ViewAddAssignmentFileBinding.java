/*
 * Binds the five required child views of the add-assignment-file layout to typed fields, so
 * callers reach them without repeated lookups. inflate adds the layout's views straight into the
 * given parent and then calls bind on that parent, so the parent itself becomes the binding root.
 * bind looks each view up by id in a fixed order and throws on the first one absent. Because the
 * constructor is private and called only after all five checks pass, a binding never holds a
 * partial set of views.
 */
package no.callelor.forwarded.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import no.callelor.forwarded.lib.R;
import no.callelor.forwarded.measurementticket.view.detailsview.TitleAndTextView;

public final class ViewAddAssignmentFileBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final TitleAndTextView textViewFileName;

  @NonNull
  public final TextView textViewFileStatus;

  @NonNull
  public final TitleAndTextView textViewSentToServer;

  @NonNull
  public final TitleAndTextView textViewStoredOnPc;

  private ViewAddAssignmentFileBinding(@NonNull View rootView,
      @NonNull Guideline centerGuideline, @NonNull TitleAndTextView textViewFileName,
      @NonNull TextView textViewFileStatus, @NonNull TitleAndTextView textViewSentToServer,
      @NonNull TitleAndTextView textViewStoredOnPc) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.textViewFileName = textViewFileName;
    this.textViewFileStatus = textViewFileStatus;
    this.textViewSentToServer = textViewSentToServer;
    this.textViewStoredOnPc = textViewStoredOnPc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddAssignmentFileBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent cannot be null here because the inflated views go into it and it becomes the root; a
    // null parent fails at once with the message parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's views to a non-null parent, which is why bind
    // searches under parent next.
    inflater.inflate(R.layout.view_add_assignment_file, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAddAssignmentFileBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump past the return with id set, so one throw
    // serves all five checks; the check order decides which id is reported when several are
    // missing.
    missingId: {
      // The search covers the descendants of rootView, not rootView itself; a view with this id
      // but of another class makes the cast throw ClassCastException instead of taking the null
      // path.
      Guideline centerGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.center_guideline);
      if (centerGuideline == null) {
        id = R.id.center_guideline;
        break missingId;
      }

      TitleAndTextView textViewFileName = (TitleAndTextView) ViewBindings.findChildViewById(rootView, R.id.textViewFileName);
      if (textViewFileName == null) {
        id = R.id.textViewFileName;
        break missingId;
      }

      TextView textViewFileStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewFileStatus);
      if (textViewFileStatus == null) {
        id = R.id.textViewFileStatus;
        break missingId;
      }

      TitleAndTextView textViewSentToServer = (TitleAndTextView) ViewBindings.findChildViewById(rootView, R.id.textViewSentToServer);
      if (textViewSentToServer == null) {
        id = R.id.textViewSentToServer;
        break missingId;
      }

      TitleAndTextView textViewStoredOnPc = (TitleAndTextView) ViewBindings.findChildViewById(rootView, R.id.textViewStoredOnPc);
      if (textViewStoredOnPc == null) {
        id = R.id.textViewStoredOnPc;
        break missingId;
      }

      return new ViewAddAssignmentFileBinding(rootView, centerGuideline, textViewFileName,
          textViewFileStatus, textViewSentToServer, textViewStoredOnPc);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, so the message
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
