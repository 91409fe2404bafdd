/*
 * Immutable value describing an assignment for display, including its files. Only the connected
 * trade order number and the message may be null.
 */
package no.callelor.forwarded.addassignment.model

data class AddedAssignmentUI(val orderId: String,
                        val client: String,
                        val organizationNumber: String,
                        val orderName: String,
                        val supplierName: String,
                        val fileInfoList: List<AssignmentFileUI>,
                        val orderNumber: Int, val connectedTradeOrderNum: String?, val message: String?,
                        val ownerShipMark: String,
                        val serviceType: String
)
