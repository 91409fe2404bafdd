/*
 * Adapter item pairing an assortment title and Volume with a trade order line id.
 */
package no.callelor.forwarded.order

class OrderSendingItem(val assortmentTitle: String, val volume: Volume, val tradeOrderLineId: String) : OrderAdapterItem
