/*
 * Holds one ticket's display-ready strings and its assortment rows, with only buyer allowed to be
 * null.
 */
package no.callelor.forwarded.measurementticket.view.detailsview

data class MeasurementTicketDetailsUI (
    val carrierName: String,
    val deliveryMessageNum: String,
    val measuringMethodDescription: String,
    val date: String,
    val location: String,
    val buyer: String?,
    val assortmentItems: AssortmentItems
)
