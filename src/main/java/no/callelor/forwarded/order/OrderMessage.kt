package no.callelor.forwarded.order

/**
 * Row that shows the order's message text.
 */
class OrderMessage(val message: String) : OrderAdapterItem
