package no.callelor.forwarded.common.util

import android.util.Log

object CLOWN {

    /**
     * Logs the clown banner
     */
    fun init() {
        d("....{_}")

        d("..../ \\")
        d("./\\/___\\/\\")
        d("/  /^o^\\  \\")
        d("\\  \\'-'/  /")
        d(".'-/vvv\\-'.")
    }

    /**
     * Logs at info level
     * @param message message
     */
    fun d(message: String) {
        Log.i("CLOWN", message)
    }

    /**
     * Logs at error level
     * @param e exception
     * @param message message
     */
    fun d(e: Throwable, message: String) {
        Log.e("CLOWN", message, e)
    }

    /**
     * Start timer
     */
    fun startTimer() {
        start = System.currentTimeMillis()
    }

    /**
     * Stop timer
     * @param tag tag
     */
    fun stopTimer(tag: String) {
        // This measures from the last startTimer call. All timers share one start field, so
        // overlapping measurements overwrite each other.
        d(">" + tag + " took " + (System.currentTimeMillis() - start) + "ms")
    }

    /**
     * Starts at 0, so stopTimer without a prior startTimer reports the time since the epoch.
     */
    private var start: Long = 0
}
