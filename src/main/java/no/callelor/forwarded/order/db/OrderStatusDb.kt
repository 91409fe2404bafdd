/*
 * Room row holding an allForwarded flag per orderId and endpoint, with the time the object was
 * created.
 */
package no.callelor.forwarded.order.db

import androidx.room.Entity
import java.util.Date

@Entity(tableName = "OrderStatus", primaryKeys = ["orderId", "endpoint"])
data class OrderStatusDb(
        var orderId: String,
        var endpoint: String,
        val allForwarded: Boolean,
        val cached: Date = Date()
)
