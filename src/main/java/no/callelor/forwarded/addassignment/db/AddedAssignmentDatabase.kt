/*
 * Room database holding the single assignment table and handing out its data access object.
 */
package no.callelor.forwarded.addassignment.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [AddedAssignmentDb::class], version = 2, exportSchema = false)
abstract class AddedAssignmentDatabase : RoomDatabase() {
    abstract fun addedAssignmentDao(): AddedAssignmentDao
}
