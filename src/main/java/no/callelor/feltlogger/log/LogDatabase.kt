/*
 * Room database, version 1, that holds the log table and converts its Date columns through
 * Converters.
 */
package no.callelor.feltlogger.log

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [LogDb::class], version = 1)
@TypeConverters(Converters::class)
abstract class LogDatabase: RoomDatabase() {
    abstract fun logDao(): LogDao
}
