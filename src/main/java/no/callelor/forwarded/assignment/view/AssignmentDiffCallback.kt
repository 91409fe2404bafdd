package no.callelor.forwarded.assignment.view

import androidx.recyclerview.widget.DiffUtil

import no.callelor.forwarded.assignment.AssignmentUI

/**
 * An assignment is the same item when its order id is; AssignmentUI is no data class, so its
 * contents are compared field by field.
 */
class AssignmentDiffCallback : DiffUtil.ItemCallback<AssignmentUI>() {
    override fun areItemsTheSame(oldItem: AssignmentUI, newItem: AssignmentUI) = oldItem.orderId == newItem.orderId

    override fun areContentsTheSame(oldItem: AssignmentUI, newItem: AssignmentUI) =
        oldItem.orderNumber == newItem.orderNumber &&
            oldItem.supplierName == newItem.supplierName &&
            oldItem.ownerShipMark == newItem.ownerShipMark &&
            oldItem.serviceItemName == newItem.serviceItemName &&
            oldItem.sellerPartyDepartmentName == newItem.sellerPartyDepartmentName &&
            oldItem.connectedTradeOrderNum == newItem.connectedTradeOrderNum &&
            oldItem.message == newItem.message
}
