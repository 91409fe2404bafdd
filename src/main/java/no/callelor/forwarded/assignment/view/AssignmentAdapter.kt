/*
 * RecyclerView adapter that shows AssignmentUI items as inflated card views. ListAdapter diffs
 * each submitted list with AssignmentDiffCallback, and each card's click passes its item to the
 * onClick callback.
 */
package no.callelor.forwarded.assignment.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import no.callelor.forwarded.assignment.AssignmentUI
import no.callelor.forwarded.lib.R

class AssignmentAdapter(private val onClick: (AssignmentUI) -> Unit) : ListAdapter<AssignmentUI, AssignmentAdapter.AssignmentViewHolder>(AssignmentDiffCallback()) {

    class AssignmentViewHolder(val assignmentItemView: AssignmentItemView) : RecyclerView.ViewHolder(assignmentItemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssignmentViewHolder {
        /**
         * The cast requires the root of item_assignment to be an AssignmentItemView.
         */
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_assignment, parent, false) as AssignmentItemView
        return AssignmentViewHolder(view)
    }

    override fun onBindViewHolder(holder: AssignmentViewHolder, position: Int) {
        val current = getItem(position)
        holder.assignmentItemView.bindTo(current)
        // The listener is reset on every bind, so a recycled card reports the item it currently
        // shows, not one it showed before.
        holder.assignmentItemView.setOnClickListener {
            onClick(current)
        }
    }

}
