/*
 * Room queries for locally stored entries in the SHIPPED_TO_ROAD table, read per pickup and user
 * or all together.
 */
package no.callelor.forwarded.order.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import io.reactivex.Single

@Dao
interface ShippedToRoadToPostDao {
    /**
     * No conflict strategy is set, so saving a row whose id already exists throws.
     */
    @Insert
    fun saveOrderToPost(shippedToRoadToPost: ShippedToRoadToPostDb)

    @Query("SELECT * from SHIPPED_TO_ROAD WHERE pickupId = :pickupId and USER_NAME = :userName")
    fun getOrdersToPost(pickupId: String, userName: String): Single<List<ShippedToRoadToPostDb>>

    @Query("SELECT * from SHIPPED_TO_ROAD")
    fun getAllOrdersToPost(): Single<List<ShippedToRoadToPostDb>>

    @Delete
    fun delete(shippedToRoadToPost: ShippedToRoadToPostDb);
}
