package no.callelor.forwarded.order

/**
 * Item in pickup list
 */
class PickupItemUI(val pickupId: String, val name: String)
