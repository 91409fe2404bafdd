/*
 * Pairs an assortment name with its log count and volume; isSummary defaults to false.
 */
package no.callelor.forwarded.measurementticket.repository

data class AssortmentItem(
    val assortmentName: String,
    val numberOfLogs: Long,
    val volume: Double,
    val isSummary: Boolean = false
)
