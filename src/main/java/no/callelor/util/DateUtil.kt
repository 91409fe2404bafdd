package no.callelor.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date texts shown in the app and written to the log.
 */
object DateUtil {

    /**
     * Day, month, year and minutes; a missing date gives an empty text.
     */
    fun format(date: Date?): String =
        date?.let { SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(it) } ?: ""

    /**
     * Down to the millisecond, for log lines.
     */
    fun formatPrecise(date: Date): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(date)

    fun formatDateAndYear(date: Date): String =
        SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date)
}
