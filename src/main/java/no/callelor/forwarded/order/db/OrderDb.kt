/*
 * Room row caching one order object per pickupId and endpoint pair, with the time the object was
 * created.
 */
package no.callelor.forwarded.order.db

import androidx.room.Entity
import java.util.Date

import no.callelor.forwarded.order.OrderRepository

@Entity(tableName = "orders", primaryKeys = ["pickupId", "endpoint"])
data class OrderDb(
        var pickupId: String,
        var endpoint: String,
        val order: OrderRepository.Order,
        val cached: Date = Date()
)
