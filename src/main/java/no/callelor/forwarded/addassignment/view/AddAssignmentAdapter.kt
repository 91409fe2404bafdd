/*
 * Shows AddedAssignmentUI items in inflated AddAssignmentItemView rows and passes a tapped row's
 * item to onClick. DiffUtil matches rows by orderId and redraws a matched row only when the items
 * are unequal.
 */
package no.callelor.forwarded.addassignment.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import no.callelor.forwarded.addassignment.model.AddedAssignmentUI
import no.callelor.forwarded.lib.R

class AddAssignmentAdapter(private val onClick: (AddedAssignmentUI) -> Unit) :
    ListAdapter<AddedAssignmentUI, AssignmentViewHolder>(diffCallBack) {

    companion object {
        val diffCallBack = object : DiffUtil.ItemCallback<AddedAssignmentUI>() {
            override fun areItemsTheSame(
                oldItem: AddedAssignmentUI,
                newItem: AddedAssignmentUI
            ): Boolean {
                // An item that keeps its orderId but changes other fields is rebound in place
                // rather than removed and reinserted.
                return oldItem.orderId == newItem.orderId
            }

            override fun areContentsTheSame(
                oldItem: AddedAssignmentUI,
                newItem: AddedAssignmentUI
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: AssignmentViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.assignmentItemView) {
            bindTo(item)
        }
        // The listener is reset on every bind, so a recycled view reports its current item.
        holder.assignmentItemView.setOnClickListener { onClick(item) }
    }

    /**
     * The cast requires the layout's root view to be an AddAssignmentItemView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AssignmentViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.item_add_assignment, parent, false) as AddAssignmentItemView)
}
