/*
 * Room converters that store a Date as its epoch-millisecond Long and turn it back, passing null
 * through unchanged.
 */
package no.callelor.forwarded.common.db

import androidx.room.TypeConverter
import java.util.Date

class DateConverters {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? =
        value?.let { Date(it) }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? =
        date?.time
}
