/*
 * Room data access for stored assignments, keyed by order id. Saves and deletes run synchronously,
 * while reads come back as RxJava streams over the same table.
 */
package no.callelor.forwarded.addassignment.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface AddedAssignmentDao {
    /**
     * The replace strategy means saving an order id already present overwrites that row instead of
     * failing, so a save also works as an update.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAddAssignment(addedAssignment: AddedAssignmentDb)

    @Query("DELETE From " + AddedAssignmentDb.ADD_ASSIGNMENT_TABLE_NAME + " WHERE " + AddedAssignmentDb.ORDER_ID_FIELD + "=:orderId")
    fun deleteAddedAssignment(orderId: String)

    /**
     * Room's Single ends with an error instead of a value when no row has this order id.
     */
    @Query("SELECT * from " + AddedAssignmentDb.ADD_ASSIGNMENT_TABLE_NAME + " WHERE " + AddedAssignmentDb.ORDER_ID_FIELD + "=:orderId")
    fun getAddedAssignment(orderId: String): Single<AddedAssignmentDb>

    @Query("SELECT * from " + AddedAssignmentDb.ADD_ASSIGNMENT_TABLE_NAME)
    fun getAddedAssignments(): Observable<List<AddedAssignmentDb>>

    /**
     * Same query as getAddedAssignments, and Room re-emits the full list whenever the table
     * changes.
     */
    @Query("SELECT * from " + AddedAssignmentDb.ADD_ASSIGNMENT_TABLE_NAME)
    fun getAddedAssignmentsObservable(): Observable<List<AddedAssignmentDb>>
}
