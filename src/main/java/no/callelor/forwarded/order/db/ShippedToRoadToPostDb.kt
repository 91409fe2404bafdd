/*
 * Pairs a shipped-to-road-to-post payload with its pickup, user and endpoint; cached defaults to
 * construction time and id to zero.
 */
package no.callelor.forwarded.order.db

import java.util.Date

import no.callelor.forwarded.order.api.OrderApi

data class ShippedToRoadToPostDb(
    val assortmentName: String,
    val pickupId: String,
    val shippedToRoadToPost: OrderApi.ShippedToRoadToPostDto,
    val userName : String,
    val endPoint: String,
    val cached: Date = Date()
) {
    var id: Int = 0
}
