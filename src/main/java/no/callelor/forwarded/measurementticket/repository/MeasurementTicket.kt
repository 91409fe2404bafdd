/*
 * Holds a measuring ticket's id, date, document number and location name; buyerName may be null.
 */
package no.callelor.forwarded.measurementticket.repository

import java.util.Date

data class MeasurementTicket(
    val measuringTicketId: String,
    val mDate: Date,
    val documentNum: String,
    val mLocationName: String,
    val buyerName: String?,
)
