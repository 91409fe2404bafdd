package no.callelor.forwarded.order

/**
 * Model for updating pickup list
 */
class PickupUI(val selectedPickupId: String, val pickupList: List<PickupItemUI>)
