/*
 * Room queries for a cached per-order forwarded flag, scoped by endpoint.
 */
package no.callelor.forwarded.order.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface OrderStatusDao {
    /**
     * No conflict strategy is set, so saving an existing orderId and endpoint pair throws.
     */
    @Insert
    fun saveOrderStatus(orderStatus: OrderStatusDb)

    @Query("select * from OrderStatus where orderId = :orderId and endpoint = :endpoint")
    fun getOrderStatus(orderId: String, endpoint: String): OrderStatusDb?

    @Query("delete from orderstatus where endpoint = :endpoint")
    fun deleteAll(endpoint: String)
}
