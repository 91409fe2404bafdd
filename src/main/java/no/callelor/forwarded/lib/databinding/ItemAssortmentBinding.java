/*
 * Connects the item_assortment layout, rooted in an AssortmentItemView, to three text views, two
 * guidelines and a separator container. inflate produces the tree and calls bind. bind finds the
 * six children in a fixed order and constructs the binding only when all are present. The
 * references are final, so one binding serves the same row views for as long as it is held.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.callelor.forwarded.lib.R;
import no.callelor.forwarded.measurementticket.view.detailsview.AssortmentItemView;

public final class ItemAssortmentBinding implements ViewBinding {
    /**
     * Returned by getRoot with its concrete AssortmentItemView type. bind casts the given view to
     * that type, so any other root type fails.
     */
    @NonNull
    private final AssortmentItemView rootView;

    @NonNull
    public final TextView assortment;

    /**
     * Guidelines count as required views too: a layout lacking first_column_end makes bind throw
     * just as a missing text view would.
     */
    @NonNull
    public final Guideline firstColumnEnd;

    @NonNull
    public final TextView logs;

    @NonNull
    public final Guideline secondColumnEnd;

    /**
     * Bound as a FrameLayout. Because the lookup result is cast on assignment, the view under
     * R.id.separator must be a FrameLayout or a subclass, otherwise bind throws
     * ClassCastException.
     */
    @NonNull
    public final FrameLayout separator;

    @NonNull
    public final TextView volume;

    private ItemAssortmentBinding(@NonNull AssortmentItemView rootView,
            @NonNull TextView assortment, @NonNull Guideline firstColumnEnd,
            @NonNull TextView logs, @NonNull Guideline secondColumnEnd,
            @NonNull FrameLayout separator, @NonNull TextView volume) {
        this.rootView = rootView;
        this.assortment = assortment;
        this.firstColumnEnd = firstColumnEnd;
        this.logs = logs;
        this.secondColumnEnd = secondColumnEnd;
        this.separator = separator;
        this.volume = volume;
    }

    @Override
    @NonNull
    public AssortmentItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAssortmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAssortmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent provides layout params without being attached to at inflation. The view joins
        // parent only through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_assortment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAssortmentBinding bind(@NonNull View rootView) {
        // id holds the view id being looked up, so the first missing one can be reported.
        int id;
        // Six lookups run in field order and the first null exits with id set. If both logs and
        // volume are absent, only logs, the third lookup, is reported.
        missingId:
        {
            id = R.id.assortment;
            TextView assortment = ViewBindings.findChildViewById(rootView, id);
            if (assortment == null) {
                break missingId;
            }

            id = R.id.first_column_end;
            Guideline firstColumnEnd = ViewBindings.findChildViewById(rootView, id);
            if (firstColumnEnd == null) {
                break missingId;
            }

            id = R.id.logs;
            TextView logs = ViewBindings.findChildViewById(rootView, id);
            if (logs == null) {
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

            id = R.id.volume;
            TextView volume = ViewBindings.findChildViewById(rootView, id);
            if (volume == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed, so the constructor never receives null.
            return new ItemAssortmentBinding((AssortmentItemView) rootView, assortment, firstColumnEnd,
                    logs, secondColumnEnd, separator, volume);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
