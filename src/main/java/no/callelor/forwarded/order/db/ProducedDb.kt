/*
 * Room row holding one produced-messages object for an order and endpoint.
 */
package no.callelor.forwarded.order.db

import androidx.room.Entity
import androidx.room.PrimaryKey

import no.callelor.forwarded.order.OrderRepository

@Entity(tableName = "produced")
data class ProducedDb(
        var orderId: String,
        var endpoint: String,
        val producedMessages: OrderRepository.ProducedMessages
) {
    /**
     * Zero means unset, so Room assigns the key on insert.
     */
    @PrimaryKey(autoGenerate = true) var id: Int = 0
}
