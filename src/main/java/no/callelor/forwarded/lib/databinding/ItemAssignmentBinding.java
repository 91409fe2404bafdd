/*
 * Maps the item_assignment layout, rooted in an AssignmentItemView, onto one table layout and
 * eleven text views. inflate creates the tree and forwards the root to bind. bind finds each child
 * by id in a fixed order and builds the binding only when all twelve are present. The views are
 * kept in final public fields that callers fill or read directly. A missing view stops binding
 * with an exception that names the id.
 */
package no.callelor.forwarded.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.callelor.forwarded.assignment.view.AssignmentItemView;
import no.callelor.forwarded.lib.R;

public final class ItemAssignmentBinding implements ViewBinding {
    /**
     * The layout root, typed as AssignmentItemView. bind casts the incoming view to this type, so
     * binding a view with a different root class throws ClassCastException.
     */
    @NonNull
    private final AssignmentItemView rootView;

    /**
     * The only child bound as a TableLayout; every other child is a TextView.
     */
    @NonNull
    public final TableLayout tableLayout1;

    /**
     * Each field name matches the id it is found by, so this field is filled from
     * R.id.textVieOwnerShipPrefix. A field and its id have to be renamed together.
     */
    @NonNull
    public final TextView textVieOwnerShipPrefix;

    @NonNull
    public final TextView textVieServiceNamePrefix;

    @NonNull
    public final TextView textVieSupplierNamePrefix;

    @NonNull
    public final TextView textViewMessage;

    @NonNull
    public final TextView textViewOrder;

    @NonNull
    public final TextView textViewOrderPrefix;

    @NonNull
    public final TextView textViewOwnerShipMark;

    @NonNull
    public final TextView textViewServiceName;

    @NonNull
    public final TextView textViewSupplierName;

    @NonNull
    public final TextView textViewTradeOrder;

    @NonNull
    public final TextView textViewTradeOrderPrefix;

    private ItemAssignmentBinding(@NonNull AssignmentItemView rootView,
            @NonNull TableLayout tableLayout1, @NonNull TextView textVieOwnerShipPrefix,
            @NonNull TextView textVieServiceNamePrefix,
            @NonNull TextView textVieSupplierNamePrefix, @NonNull TextView textViewMessage,
            @NonNull TextView textViewOrder, @NonNull TextView textViewOrderPrefix,
            @NonNull TextView textViewOwnerShipMark, @NonNull TextView textViewServiceName,
            @NonNull TextView textViewSupplierName, @NonNull TextView textViewTradeOrder,
            @NonNull TextView textViewTradeOrderPrefix) {
        this.rootView = rootView;
        this.tableLayout1 = tableLayout1;
        this.textVieOwnerShipPrefix = textVieOwnerShipPrefix;
        this.textVieServiceNamePrefix = textVieServiceNamePrefix;
        this.textVieSupplierNamePrefix = textVieSupplierNamePrefix;
        this.textViewMessage = textViewMessage;
        this.textViewOrder = textViewOrder;
        this.textViewOrderPrefix = textViewOrderPrefix;
        this.textViewOwnerShipMark = textViewOwnerShipMark;
        this.textViewServiceName = textViewServiceName;
        this.textViewSupplierName = textViewSupplierName;
        this.textViewTradeOrder = textViewTradeOrder;
        this.textViewTradeOrderPrefix = textViewTradeOrderPrefix;
    }

    @Override
    @NonNull
    public AssignmentItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, leaving the caller to add the returned root
        // to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAssignmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false at inflation, so the view is added to parent only by the
        // explicit addView below. parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_assignment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAssignmentBinding bind(@NonNull View rootView) {
        // id holds the view id being looked up, so the first missing one can be reported.
        int id;
        // Twelve lookups run top to bottom. If tableLayout1 is found but textViewOrderPrefix is
        // not, the seventh lookup breaks out with id set to R.id.textViewOrderPrefix, and the
        // lookups after it never run.
        missingId:
        {
            id = R.id.tableLayout1;
            TableLayout tableLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (tableLayout1 == null) {
                break missingId;
            }

            id = R.id.textVieOwnerShipPrefix;
            TextView textVieOwnerShipPrefix = ViewBindings.findChildViewById(rootView, id);
            if (textVieOwnerShipPrefix == null) {
                break missingId;
            }

            id = R.id.textVieServiceNamePrefix;
            TextView textVieServiceNamePrefix = ViewBindings.findChildViewById(rootView, id);
            if (textVieServiceNamePrefix == null) {
                break missingId;
            }

            id = R.id.textVieSupplierNamePrefix;
            TextView textVieSupplierNamePrefix = ViewBindings.findChildViewById(rootView, id);
            if (textVieSupplierNamePrefix == null) {
                break missingId;
            }

            // findChildViewById returns a generic type, so the assignment casts. A view under this
            // id that is not a TextView throws ClassCastException here rather than returning null.
            id = R.id.textViewMessage;
            TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
            if (textViewMessage == null) {
                break missingId;
            }

            id = R.id.textViewOrder;
            TextView textViewOrder = ViewBindings.findChildViewById(rootView, id);
            if (textViewOrder == null) {
                break missingId;
            }

            id = R.id.textViewOrderPrefix;
            TextView textViewOrderPrefix = ViewBindings.findChildViewById(rootView, id);
            if (textViewOrderPrefix == null) {
                break missingId;
            }

            id = R.id.textViewOwnerShipMark;
            TextView textViewOwnerShipMark = ViewBindings.findChildViewById(rootView, id);
            if (textViewOwnerShipMark == null) {
                break missingId;
            }

            id = R.id.textViewServiceName;
            TextView textViewServiceName = ViewBindings.findChildViewById(rootView, id);
            if (textViewServiceName == null) {
                break missingId;
            }

            id = R.id.textViewSupplierName;
            TextView textViewSupplierName = ViewBindings.findChildViewById(rootView, id);
            if (textViewSupplierName == null) {
                break missingId;
            }

            id = R.id.textViewTradeOrder;
            TextView textViewTradeOrder = ViewBindings.findChildViewById(rootView, id);
            if (textViewTradeOrder == null) {
                break missingId;
            }

            id = R.id.textViewTradeOrderPrefix;
            TextView textViewTradeOrderPrefix = ViewBindings.findChildViewById(rootView, id);
            if (textViewTradeOrderPrefix == null) {
                break missingId;
            }

            // Runs only when none of the twelve lookups broke out, which is why every argument
            // passed here is non-null.
            return new ItemAssignmentBinding((AssignmentItemView) rootView, tableLayout1,
                    textVieOwnerShipPrefix, textVieServiceNamePrefix, textVieSupplierNamePrefix,
                    textViewMessage, textViewOrder, textViewOrderPrefix, textViewOwnerShipMark,
                    textViewServiceName, textViewSupplierName, textViewTradeOrder,
                    textViewTradeOrderPrefix);
        }
        // Converts the saved numeric id to its resource name for the exception message, for
        // example one ending in id/textViewOrderPrefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
