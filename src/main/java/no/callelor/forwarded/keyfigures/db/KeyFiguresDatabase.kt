/*
 * Room database holding the key figures table, whose KeyFigures column is stored through the Gson
 * type converters.
 */
package no.callelor.forwarded.keyfigures.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(
	entities = [KeyFiguresDb::class],
	version = 1,
	exportSchema = true,
)
@TypeConverters(
	KeyFiguresTypeConverters::class
)
abstract class KeyFiguresDatabase : RoomDatabase() {
	abstract val keyFiguresDao: KeyFiguresDao
}
