/*
 * Immutable record of an order's id and number, seller and buyer parties, sender email, endpoint
 * URL and an optional token.
 */
package no.callelor.forwarded

data class SDProductionMetaData(
    val orderId: String,
    val orderNum: Int,
    val sellerPartyVsysNum: Int,
    val sellerPartyOrgNum: String,
    val sellerPartyName: String,
    val buyerPartyVsysNum: Int,
    val buyerPartyOrgNum: String,
    val buyerPartyName: String,
    val senderEmail: String,
    val endpointUrl: String,
    val token: String?
)
