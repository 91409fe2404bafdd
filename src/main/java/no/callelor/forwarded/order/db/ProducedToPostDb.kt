/*
 * Room row holding one produced-to-post DTO with its assortment, pickup, user and endpoint, and
 * the time the object was created.
 */
package no.callelor.forwarded.order.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

import no.callelor.forwarded.order.api.OrderApi

@Entity(tableName = "produced_to_post")
data class ProducedToPostDb(
        val assortmentNum: Int,
        val assortmentName: String,
        val pickupId: String,
        val producedToPost: OrderApi.ProducedToPostDto,
        val userName: String,
        val endPoint: String,
        val cached: Date = Date()
) {
    /**
     * Zero lets Room generate the key.
     */
    @PrimaryKey(autoGenerate = true) var id: Int = 0
}
