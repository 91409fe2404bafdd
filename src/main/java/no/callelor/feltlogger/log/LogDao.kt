/*
 * Room queries over the log table, with reads ordered newest first by time, plus insert and update
 * of single rows.
 */
package no.callelor.feltlogger.log

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface LogDao {
    @Query("SELECT * FROM log ORDER BY time DESC LIMIT :size")
    fun getLatestLogs(size: Int = 1000): List<LogDb>

    /**
     * Returns null when the table has no rows.
     */
    @Query("SELECT * FROM log ORDER BY time DESC LIMIT 1")
    fun getLatestLogLine(): LogDb?

    @Insert
    fun insertLog(log: LogDb)

    @Update
    fun update(log: LogDb)
}
