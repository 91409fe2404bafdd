/*
 * Exposes two HorizontalScrollViews and four TableLayouts found under a ConstraintLayout root, so
 * code that fills or scrolls these tables can reach each part directly. The inflate overloads
 * create the layout detached, optionally add it to a parent, and pass the root to bind. bind
 * resolves all six views in a fixed order and throws on the first missing one, so the constructor
 * runs only with every part present.
 */
package no.callelor.forwarded.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.callelor.forwarded.lib.R;

public final class ViewStickyTableLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView scrollContent;

  @NonNull
  public final HorizontalScrollView scrollHeader;

  @NonNull
  public final TableLayout tableFixedColumn;

  @NonNull
  public final TableLayout tableScrollableColumn;

  @NonNull
  public final TableLayout tableScrollableHeader;

  @NonNull
  public final TableLayout tableStickyHeader;

  private ViewStickyTableLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView scrollContent, @NonNull HorizontalScrollView scrollHeader,
      @NonNull TableLayout tableFixedColumn, @NonNull TableLayout tableScrollableColumn,
      @NonNull TableLayout tableScrollableHeader, @NonNull TableLayout tableStickyHeader) {
    this.rootView = rootView;
    this.scrollContent = scrollContent;
    this.scrollHeader = scrollHeader;
    this.tableFixedColumn = tableFixedColumn;
    this.tableScrollableColumn = tableScrollableColumn;
    this.tableScrollableHeader = tableScrollableHeader;
    this.tableStickyHeader = tableStickyHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStickyTableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent; the view comes back unattached and without layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStickyTableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root, which bind casts to
    // ConstraintLayout; attaching is done separately below.
    View root = inflater.inflate(R.layout.view_sticky_table_layout, parent, false);
    // A null parent with attachToParent true throws NullPointerException here, after inflation has
    // already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStickyTableLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup sets id and breaks out, skipping the return; one throw after the block
    // serves all six checks.
    missingId: {
      // findChildViewById searches the descendants of rootView, so a table nested inside a scroll
      // view is still found.
      HorizontalScrollView scrollContent = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, R.id.scrollContent);
      if (scrollContent == null) {
        id = R.id.scrollContent;
        break missingId;
      }

      HorizontalScrollView scrollHeader = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, R.id.scrollHeader);
      if (scrollHeader == null) {
        id = R.id.scrollHeader;
        break missingId;
      }

      TableLayout tableFixedColumn = (TableLayout) ViewBindings.findChildViewById(rootView, R.id.tableFixedColumn);
      if (tableFixedColumn == null) {
        id = R.id.tableFixedColumn;
        break missingId;
      }

      TableLayout tableScrollableColumn = (TableLayout) ViewBindings.findChildViewById(rootView, R.id.tableScrollableColumn);
      if (tableScrollableColumn == null) {
        id = R.id.tableScrollableColumn;
        break missingId;
      }

      TableLayout tableScrollableHeader = (TableLayout) ViewBindings.findChildViewById(rootView, R.id.tableScrollableHeader);
      if (tableScrollableHeader == null) {
        id = R.id.tableScrollableHeader;
        break missingId;
      }

      // Checked last: if both scrollContent and this table are missing, the message names
      // scrollContent because it was tested first.
      TableLayout tableStickyHeader = (TableLayout) ViewBindings.findChildViewById(rootView, R.id.tableStickyHeader);
      if (tableStickyHeader == null) {
        id = R.id.tableStickyHeader;
        break missingId;
      }

      // The root cast happens only once all six lookups succeeded, so a wrong root type surfaces
      // as ClassCastException, not as a missing-view error.
      return new ViewStickyTableLayoutBinding((ConstraintLayout) rootView, scrollContent,
          scrollHeader, tableFixedColumn, tableScrollableColumn, tableScrollableHeader,
          tableStickyHeader);
    }
    // getResourceName gives a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
