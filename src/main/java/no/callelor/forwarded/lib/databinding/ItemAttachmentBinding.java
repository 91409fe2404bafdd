/*
 * Binds the item_attachment layout, whose root is an AttachmentItemView, to a status image and a
 * file date text view. inflate builds the tree and hands the root to bind. bind checks both ids
 * before constructing the binding, so a returned binding has both views set.
 */
package no.callelor.forwarded.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.callelor.forwarded.attachment.view.AttachmentItemView;
import no.callelor.forwarded.lib.R;

public final class ItemAttachmentBinding implements ViewBinding {
    @NonNull
    private final AttachmentItemView rootView;

    /**
     * Looked up first in bind, so if both children are missing, the reported id is
     * R.id.imageViewStatus.
     */
    @NonNull
    public final ImageView imageViewStatus;

    @NonNull
    public final TextView textViewFileDate;

    private ItemAttachmentBinding(@NonNull AttachmentItemView rootView,
            @NonNull ImageView imageViewStatus, @NonNull TextView textViewFileDate) {
        this.rootView = rootView;
        this.imageViewStatus = imageViewStatus;
        this.textViewFileDate = textViewFileDate;
    }

    @Override
    @NonNull
    public AttachmentItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; attaching happens only through addView, which requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_attachment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAttachmentBinding bind(@NonNull View rootView) {
        // id holds the view id being looked up, so the first missing one can be reported.
        int id;
        // Breaking out of this block leaves id at the failed lookup. The return inside it means
        // the code after the block runs only on failure.
        missingId:
        {
            id = R.id.imageViewStatus;
            ImageView imageViewStatus = ViewBindings.findChildViewById(rootView, id);
            if (imageViewStatus == null) {
                break missingId;
            }

            id = R.id.textViewFileDate;
            TextView textViewFileDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewFileDate == null) {
                break missingId;
            }

            // The cast requires the layout root to be an AttachmentItemView; any other root type
            // throws ClassCastException.
            return new ItemAttachmentBinding((AttachmentItemView) rootView, imageViewStatus,
                    textViewFileDate);
        }
        // Reported as a NullPointerException whose message carries the full resource name of the
        // missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
