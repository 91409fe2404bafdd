/*
 * Room queries caching an order's pickups per endpoint, written in batches and read back as an
 * RxJava Single.
 */
package no.callelor.forwarded.order.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single

@Dao
interface PickupDao {
    /**
     * Rows matching an existing pickupId, endpoint and orderId key are replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun savePickup(orderList: List<PickupDb>)

    /**
     * An empty result emits an empty list.
     */
    @Query("select * from PICKUPS WHERE orderId = :orderId AND endpoint = :endpoint")
    fun getPickups(orderId: String, endpoint: String): Single<List<PickupDb>>

    @Query("delete from PICKUPS WHERE ENDPOINT = :endpoint")
    fun deleteAll(endpoint: String)

    @Query("delete from PICKUPS WHERE orderId = :orderId AND ENDPOINT = :endpoint")
    fun delete(orderId: String, endpoint: String);
}
