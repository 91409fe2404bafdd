/*
 * Binds the item_attachment_header layout, rooted in an AttachmentHeaderView, to its single header
 * text view. inflate builds the tree and calls bind, which finds the header by id and throws if it
 * is absent. A returned binding therefore always has a header.
 */
package no.callelor.forwarded.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.callelor.forwarded.attachment.view.AttachmentHeaderView;
import no.callelor.forwarded.lib.R;

public final class ItemAttachmentHeaderBinding implements ViewBinding {
    @NonNull
    private final AttachmentHeaderView rootView;

    @NonNull
    public final TextView header;

    private ItemAttachmentHeaderBinding(@NonNull AttachmentHeaderView rootView,
            @NonNull TextView header) {
        this.rootView = rootView;
        this.header = header;
    }

    @Override
    @NonNull
    public AttachmentHeaderView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAttachmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAttachmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_attachment_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAttachmentHeaderBinding bind(@NonNull View rootView) {
        // With only one view to find, bind checks it directly and reports the failure inline,
        // without a label and break.
        int id = R.id.header;
        TextView header = ViewBindings.findChildViewById(rootView, id);
        if (header == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root cast requires an AttachmentHeaderView; a layout rooted in another type throws
        // ClassCastException here.
        return new ItemAttachmentHeaderBinding((AttachmentHeaderView) rootView, header);
    }
}
