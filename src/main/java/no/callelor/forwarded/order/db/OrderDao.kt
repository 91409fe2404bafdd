/*
 * Room queries caching one order per pickup and endpoint; every read and delete is scoped to an
 * endpoint.
 */
package no.callelor.forwarded.order.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface OrderDao {
    /**
     * Saving an existing pickupId and endpoint pair overwrites that row rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveOrder(order: OrderDb)

    @Query("DELETE FROM ORDERS WHERE ENDPOINT = :endpoint")
    fun deleteAllOrders(endpoint: String)

    /**
     * Null when nothing is cached.
     */
    @Query("SELECT * FROM ORDERS WHERE pickupId = :pickupId AND ENDPOINT = :endpoint")
    fun getOrder(pickupId: String, endpoint: String): OrderDb?

    @Query("DELETE FROM ORDERS WHERE pickupId = :pickupId AND ENDPOINT = :endpoint")
    fun delete(pickupId: String, endpoint: String);
}
