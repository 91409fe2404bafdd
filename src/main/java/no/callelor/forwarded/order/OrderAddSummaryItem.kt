/*
 * Adapter item that wraps a single Volume and adds no other state.
 */
package no.callelor.forwarded.order

class OrderAddSummaryItem(val volume: Volume) : OrderAdapterItem
