/*
 * Timber tree that LogService plants instead of Timber's debug tree when debug is false.
 */
package no.callelor.feltlogger.log

import timber.log.Timber

class CrashReportingTree : Timber.Tree() {
    private val CRASHLYTICS_KEY_PRIORITY = "priority"
    private val CRASHLYTICS_KEY_TAG = "tag"
    private val CRASHLYTICS_KEY_MESSAGE = "message"


    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
    }
}
