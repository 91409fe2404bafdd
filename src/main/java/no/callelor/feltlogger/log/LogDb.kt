/*
 * Row of the log table: time, Android log level, message text and a generated id.
 */
package no.callelor.feltlogger.log

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "log")
data class LogDb(
    val time: Date,
    val logLevel: Int,
    val message: String,
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
