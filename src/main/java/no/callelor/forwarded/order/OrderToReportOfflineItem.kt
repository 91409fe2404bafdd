/*
 * Adapter item for an offline line, holding only an assortment title and a Volume.
 */
package no.callelor.forwarded.order

class OrderToReportOfflineItem(val assortmentTitle: String, val volume: Volume) : OrderAdapterItem
