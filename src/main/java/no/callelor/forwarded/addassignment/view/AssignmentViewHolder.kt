/*
 * Wraps an AddAssignmentItemView as a RecyclerView row and exposes it for binding.
 */
package no.callelor.forwarded.addassignment.view

import androidx.recyclerview.widget.RecyclerView

class AssignmentViewHolder (val assignmentItemView: AddAssignmentItemView) : RecyclerView.ViewHolder(assignmentItemView)
