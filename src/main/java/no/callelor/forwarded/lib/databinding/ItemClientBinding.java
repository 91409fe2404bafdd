/*
 * Connects the item_client layout, rooted in a ClientItemView, to a guideline, a logged-in image
 * and title and subtitle text views. inflate creates the tree and passes it to bind. bind finds
 * the four children in a fixed order and builds the binding only when all are present, so callers
 * never see a null field.
 */
package no.callelor.forwarded.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.callelor.forwarded.client.view.ClientItemView;
import no.callelor.forwarded.lib.R;

public final class ItemClientBinding implements ViewBinding {
    @NonNull
    private final ClientItemView rootView;

    /**
     * Required like the visible children: a layout without R.id.guideline makes bind throw before
     * any other view is checked.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView imageViewLoggedIn;

    @NonNull
    public final TextView textViewSubTitle;

    @NonNull
    public final TextView textViewTitle;

    private ItemClientBinding(@NonNull ClientItemView rootView, @NonNull Guideline guideline,
            @NonNull ImageView imageViewLoggedIn, @NonNull TextView textViewSubTitle,
            @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.imageViewLoggedIn = imageViewLoggedIn;
        this.textViewSubTitle = textViewSubTitle;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public ClientItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClientBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClientBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false at inflation keeps parent only as the source of layout params. The view is added
        // by hand, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_client, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClientBinding bind(@NonNull View rootView) {
        // id holds the view id being looked up, so the first missing one can be reported.
        int id;
        // Lookups stop at the first null. If imageViewLoggedIn and textViewTitle are both missing,
        // only imageViewLoggedIn, the second lookup, is reported.
        missingId:
        {
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.imageViewLoggedIn;
            ImageView imageViewLoggedIn = ViewBindings.findChildViewById(rootView, id);
            if (imageViewLoggedIn == null) {
                break missingId;
            }

            id = R.id.textViewSubTitle;
            TextView textViewSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewSubTitle == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            // Runs only after all four lookups succeed. The cast requires the root to be a
            // ClientItemView and throws ClassCastException otherwise.
            return new ItemClientBinding((ClientItemView) rootView, guideline, imageViewLoggedIn,
                    textViewSubTitle, textViewTitle);
        }
        // Resolves the saved numeric id to its resource name, so the NullPointerException message
        // names the missing view, for example ending in id/textViewTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
