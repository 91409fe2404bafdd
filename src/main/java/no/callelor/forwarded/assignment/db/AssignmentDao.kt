/*
 * Room data access for the assignment table, where each row is keyed by order id and endpoint
 * together. Reads return RxJava Singles.
 */
package no.callelor.forwarded.assignment.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single

@Dao
interface AssignmentDao {

    /**
     * Replaces any stored row with the same orderId and endpoint pair, so saving a list again
     * updates those rows instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAssignments(assigntmentsDb: List<AssigntmentDb>)

    /**
     * Filters only by orderId, so if several endpoints hold that order, only one row is emitted.
     * Room's Single signals an error when no row matches.
     */
    @Query("SELECT * FROM assignment where orderId = :orderId")
    fun getAssignment(orderId: String): Single<AssigntmentDb>

    @Query("SELECT * FROM assignment where orderId = :orderId AND endpoint=:endpoint limit 1")
    fun getAssignment(orderId:String, endpoint: String): Single<AssigntmentDb>

    @Query("SELECT * FROM assignment where endpoint=:endpoint")
    fun getAssignments(endpoint: String): Single<List<AssigntmentDb>>

    /**
     * Clears only the given endpoint's rows; rows of other endpoints stay.
     */
    @Query("DELETE FROM assignment where endpoint=:endpoint")
    fun deleteAllAssignments(endpoint: String)


}
