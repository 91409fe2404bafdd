/*
 * Writes app log lines both to Timber and to a Room table, and reads recent lines back as text.
 * Each i, w or e call builds a LogDb row, queues its insert on a background thread, then forwards
 * the message to Timber. getLogs and getLastLog query the table on the caller's thread and format
 * the rows oldest first.
 */
package no.callelor.feltlogger.log

import android.content.Context
import android.util.Log
import androidx.room.Room
import no.callelor.util.DateUtil
import timber.log.Timber
import java.util.Date
import java.util.concurrent.Executors

open class LogService(context: Context, debug: Boolean) {

    /**
     * Built on first use, so constructing the service does no database work.
     */
    private val db by lazy {
        Room.databaseBuilder(context, LogDatabase::class.java, "log-database").build()
    }

    private val logDao by lazy{
        db.logDao()
    }

    /**
     * A single thread runs the inserts one at a time, in the order they were submitted.
     */
    private val executor = Executors.newSingleThreadExecutor()

    init {
        // Plants only when no tree exists yet, so a second instance adds no duplicate tree.
        if (Timber.forest().isEmpty()) {
            if(debug){
                Timber.plant(Timber.DebugTree())
            } else {
                Timber.plant(CrashReportingTree())
            }
            Timber.i("Init timber")
        }
    }

    fun i(msg: String, throwable: Throwable? = null, tag: String = "") {
        log(Log.INFO, msg, throwable)
        Timber.i(msg)
    }

    fun w(msg: String, throwable: Throwable? = null, tag: String = "") {
        log(Log.WARN, msg, throwable)
        // Passing msg as an argument keeps any % in it from being read as a format specifier.
        Timber.w(throwable, "%s", msg)
    }

    fun e(msg: String, throwable: Throwable? = null, tag: String = "") {
        log(Log.ERROR, msg, throwable)
        Timber.e(throwable, "%s", msg)
    }

    fun getLogs(size: Int = 1000): String {
        return logDao.getLatestLogs(size).logToString()
    }

    fun getLastLog(): String {
        // An empty table gives an empty list, and so an empty string.
        return listOfNotNull(logDao.getLatestLogLine()).logToString()
    }

    private fun log(logLevel: Int, msg: String, throwable: Throwable?) {

        // With a throwable, "Upload failed" becomes "Upload failed: " followed by its stack trace.
        val msgText = throwable?.let {
            "$msg: ${Log.getStackTraceString(it)}"
        } ?: msg
        val logDb = LogDb(Date(), logLevel, msgText)
        executor.submit {
            logDao.insertLog(logDb)
        }
    }

    private fun List<LogDb>.logToString(): String {
        return buildString {
            // The DAO returns rows newest first, so reversing them prints the oldest line at the
            // top.
            this@logToString.asReversed().forEach {
                // Only WARN and ERROR get their own markers; every other level prints as "(I)".
                val level = when(it.logLevel){
                    Log.VERBOSE -> "(I)"
                    Log.DEBUG -> "(I)"
                    Log.INFO -> "(I)"
                    Log.WARN -> "(W)"
                    Log.ERROR -> "(E)"
                    else -> "(I)"
                }
               append("${DateUtil.formatPrecise(it.time)} $level ${it.message}\n")
            }
        }
    }

}
