/*
 * Binds the item_add_assignment layout, whose root is an AddAssignmentItemView, to its ten child
 * views. inflate creates the tree and hands its root to bind. bind resolves each child by id and
 * only then calls the private constructor, so every public field of a returned binding is set.
 * When a lookup fails, bind throws an exception instead of returning a partly filled binding. The
 * fields are final, so a binding keeps pointing at the same views for as long as it is held.
 */
package no.callelor.forwarded.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.callelor.forwarded.addassignment.view.AddAssignmentIFileItemView;
import no.callelor.forwarded.addassignment.view.AddAssignmentItemView;
import no.callelor.forwarded.lib.R;
import no.callelor.forwarded.measurementticket.view.detailsview.TitleAndTextView;

public final class ItemAddAssignmentBinding implements ViewBinding {
    /**
     * The root is the item view itself. getRoot returns it typed as AddAssignmentItemView, so
     * callers need no cast.
     */
    @NonNull
    private final AddAssignmentItemView rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final Guideline centerGuideline;

    @NonNull
    public final TitleAndTextView comment;

    /**
     * fileStatus1 and fileStatus2 have the same view type and are told apart only by the ids they
     * are looked up with in bind.
     */
    @NonNull
    public final AddAssignmentIFileItemView fileStatus1;

    @NonNull
    public final AddAssignmentIFileItemView fileStatus2;

    @NonNull
    public final TitleAndTextView orderNumber;

    @NonNull
    public final TitleAndTextView ownershipMark;

    @NonNull
    public final TitleAndTextView serviceName;

    @NonNull
    public final TextView textViewClient;

    @NonNull
    public final TextView textViewOrderName;

    private ItemAddAssignmentBinding(@NonNull AddAssignmentItemView rootView,
            @NonNull CardView cardView, @NonNull Guideline centerGuideline,
            @NonNull TitleAndTextView comment, @NonNull AddAssignmentIFileItemView fileStatus1,
            @NonNull AddAssignmentIFileItemView fileStatus2,
            @NonNull TitleAndTextView orderNumber, @NonNull TitleAndTextView ownershipMark,
            @NonNull TitleAndTextView serviceName, @NonNull TextView textViewClient,
            @NonNull TextView textViewOrderName) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.centerGuideline = centerGuideline;
        this.comment = comment;
        this.fileStatus1 = fileStatus1;
        this.fileStatus2 = fileStatus2;
        this.orderNumber = orderNumber;
        this.ownershipMark = ownershipMark;
        this.serviceName = serviceName;
        this.textViewClient = textViewClient;
        this.textViewOrderName = textViewOrderName;
    }

    @Override
    @NonNull
    public AddAssignmentItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form with no parent and no attach, for callers that place the view themselves. The
        // root then gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddAssignmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and then adding by hand keeps parent as the source of layout params
        // whether or not the view is attached. attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.item_add_assignment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddAssignmentBinding bind(@NonNull View rootView) {
        // id holds the view id being looked up, so the first missing one can be reported.
        int id;
        // The ten lookups run in field order, and the first null breaks out with id naming it. A
        // layout missing both fileStatus2 (fifth) and textViewClient (ninth) reports only
        // fileStatus2.
        missingId:
        {
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.center_guideline;
            Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
            if (centerGuideline == null) {
                break missingId;
            }

            id = R.id.comment;
            TitleAndTextView comment = ViewBindings.findChildViewById(rootView, id);
            if (comment == null) {
                break missingId;
            }

            id = R.id.fileStatus1;
            AddAssignmentIFileItemView fileStatus1 = ViewBindings.findChildViewById(rootView, id);
            if (fileStatus1 == null) {
                break missingId;
            }

            id = R.id.fileStatus2;
            AddAssignmentIFileItemView fileStatus2 = ViewBindings.findChildViewById(rootView, id);
            if (fileStatus2 == null) {
                break missingId;
            }

            id = R.id.order_number;
            TitleAndTextView orderNumber = ViewBindings.findChildViewById(rootView, id);
            if (orderNumber == null) {
                break missingId;
            }

            id = R.id.ownership_mark;
            TitleAndTextView ownershipMark = ViewBindings.findChildViewById(rootView, id);
            if (ownershipMark == null) {
                break missingId;
            }

            id = R.id.service_name;
            TitleAndTextView serviceName = ViewBindings.findChildViewById(rootView, id);
            if (serviceName == null) {
                break missingId;
            }

            id = R.id.textViewClient;
            TextView textViewClient = ViewBindings.findChildViewById(rootView, id);
            if (textViewClient == null) {
                break missingId;
            }

            id = R.id.textViewOrderName;
            TextView textViewOrderName = ViewBindings.findChildViewById(rootView, id);
            if (textViewOrderName == null) {
                break missingId;
            }

            // Reached only after all ten lookups have returned views. The cast requires the layout
            // root to be an AddAssignmentItemView and throws ClassCastException otherwise.
            return new ItemAddAssignmentBinding((AddAssignmentItemView) rootView, cardView, centerGuideline,
                    comment, fileStatus1, fileStatus2, orderNumber, ownershipMark, serviceName,
                    textViewClient, textViewOrderName);
        }
        // Callers receive a NullPointerException rather than a null binding; its message ends with
        // the full resource name of the first id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
