/*
 * Room row naming one pickup of an order, keyed by pickupId, endpoint and orderId together.
 */
package no.callelor.forwarded.order.db

import androidx.room.Entity
import java.util.Date

@Entity(tableName = "pickups", primaryKeys = ["pickupId", "endpoint", "orderId"])
data class PickupDb (
    var pickupId: String,
    var endpoint: String,
    var orderId: String,
    val name: String,
    val cached: Date = Date()
)
