/*
 * Bundles a ticket's carrier, delivery message and measuring method with four groups of totals:
 * overall, downgraded, wrecked and deduced, each with a log count, a volume and a list of
 * AssortmentItem rows.
 */
package no.callelor.forwarded.measurementticket.repository

/**
 * Unlike MeasurementTicket, date is a String here and buyer may be null; only the deduced group
 * adds a deduction value.
 */
data class MeasurementTicketDetails(
    val carrierName: String,
    val deliveryMessageNum: String,
    val measuringMethodDescription: String,

    val numberOfLogs: Long,
    val volume: Double,
    val assortments: List<AssortmentItem>,

    val numberOfLogsDowngraded: Long,
    val volumeDowngraded: Double,
    val downgraded: List<AssortmentItem>,

    val numberOfLogsWrecked: Long,
    val volumeWrecked: Double,
    val wrecked: List<AssortmentItem>,


    val numberOfLogsDeduced: Long,
    val volumeDeduced: Double,
    val deductionDeduced: Double,
    val deduced: List<AssortmentItem>,

    val date : String,
    val location : String,
    val buyer: String?
)
