/*
 * Holds one assignment's display fields, where only the trade order number and message may be
 * null.
 */
package no.callelor.forwarded.assignment

class AssignmentUI(
	val orderId: String,
	val orderNumber: String,
	val supplierName: String,
	val ownerShipMark: String,
	val serviceItemName: String,
	val sellerPartyDepartmentName: String,
	val connectedTradeOrderNum: String?,
	val message: String?,
)
