/*
 * Adapter item for a line still to report, with a mutable sending flag that starts false.
 */
package no.callelor.forwarded.order

class OrderToReportItem(val assortmentTitle: String, val assortmentSubTitle: String, val tradeOrderLineId: String, val volume: Volume) :
    OrderAdapterItem {

    /** For sending state **/
    var sending: Boolean = false
}
