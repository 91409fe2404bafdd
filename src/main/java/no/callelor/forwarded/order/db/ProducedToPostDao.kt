/*
 * Room queries for locally stored produced-to-post entries, read per pickup and user or all
 * together.
 */
package no.callelor.forwarded.order.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import io.reactivex.Single

@Dao
interface ProducedToPostDao {
    @Insert
    fun saveOrderToPost(shippedToRoadToPost: ProducedToPostDb)

    @Query("SELECT * from PRODUCED_TO_POST WHERE pickupId = :pickupId and userName = :userName")
    fun getOrdersToPost(pickupId: String, userName: String): Single<List<ProducedToPostDb>>

    @Query("SELECT * from PRODUCED_TO_POST")
    fun getAllOrdersToPost(): Single<List<ProducedToPostDb>>

    @Delete
    fun delete(shippedToRoadToPost: ProducedToPostDb);
}
