/*
 * Binds the fragment_wreck_and_downgrade_total layout to typed references to its list, status view
 * and swipe-to-refresh container. inflate builds the view tree and passes its root to bind. bind
 * looks up each child by id and calls the private constructor only after every lookup has
 * succeeded, so a returned binding never holds a null view.
 */
package no.callelor.forwarded.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.callelor.forwarded.common.view.DataStatusView;
import no.callelor.forwarded.lib.R;

public final class FragmentWreckAndDowngradeTotalBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot. bind casts the passed view to
     * ConstraintLayout, so a root of any other type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final DataStatusView statusView;

    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;

    private FragmentWreckAndDowngradeTotalBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerview, @NonNull DataStatusView statusView,
            @NonNull SwipeRefreshLayout swipeToRefresh) {
        this.rootView = rootView;
        this.recyclerview = recyclerview;
        this.statusView = statusView;
        this.swipeToRefresh = swipeToRefresh;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWreckAndDowngradeTotalBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater has no parent to build the root's layout params from,
        // so the caller must place the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWreckAndDowngradeTotalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; parent only supplies layout params, and the view is added
        // by hand below. With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_wreck_and_downgrade_total, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWreckAndDowngradeTotalBinding bind(@NonNull View rootView) {
        // id holds the view id being looked up, so the first missing one can be reported.
        int id;
        // Lookups run in this fixed order and stop at the first null. If several views are
        // missing, only the first is reported, counting from the recycler view.
        missingId:
        {
            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.status_view;
            DataStatusView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.swipe_to_refresh;
            SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeToRefresh == null) {
                break missingId;
            }

            return new FragmentWreckAndDowngradeTotalBinding((ConstraintLayout) rootView, recyclerview,
                    statusView, swipeToRefresh);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so a missing
        // status view gives a message ending in id/status_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
