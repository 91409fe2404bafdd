/*
 * Room queries caching produced messages for each order and endpoint, read back as an RxJava
 * Single.
 */
package no.callelor.forwarded.order.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single

@Dao
interface ProducedDao {
    /**
     * Objects with id 0 get a generated id, so re-saving an order adds rows; REPLACE acts only on
     * reused ids.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveProduced(orderList: List<ProducedDb>)

    @Query("SELECT * from PRODUCED WHERE orderId = :orderId AND ENDPOINT = :endpoint")
    fun getProducedList(orderId: String, endpoint: String): Single<List<ProducedDb>>

    @Query("DELETE FROM PRODUCED WHERE ENDPOINT = :endpoint")
    fun deleteAll(endpoint: String);

    @Query("DELETE FROM PRODUCED where orderId = :orderId AND ENDPOINT = :endpoint")
    fun delete(orderId: String, endpoint: String);
}
