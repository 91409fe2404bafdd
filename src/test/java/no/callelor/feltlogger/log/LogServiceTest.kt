/*
 * Checks the log service end to end. The log starts empty; the test then writes info, warning and
 * error rows, reads them back oldest first, and expects each row tagged with its level letter and
 * the error row to carry the exception's class and message.
 */
package no.callelor.feltlogger.log

import no.callelor.forwarded.ForwardedApplication
import no.callelor.forwarded.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import timber.log.Timber

class LogServiceTest : AppTest() {

    @Test
    fun rowsAreWrittenAndReadBackOldestFirstWithTheirLevels() {
        val log = ForwardedApplication.forwardedAppComponent.providedLogService()
        // A fresh log gives an empty text, not an error.
        assertEquals("", background { log.getLastLog() })
        assertTrue(Timber.forest().any { it is CrashReportingTree })

        // rows are ordered by their time, taken at each call: a few milliseconds apart
        log.i("sync started")
        Thread.sleep(5)
        log.w("slow answer, 50% done")
        Thread.sleep(5)
        log.e("sync failed at 100%", IllegalStateException("no network"))
        // Writes may land after the calls return, so the test polls until at least three non-empty
        // lines exist.
        waitFor { background { log.getLogs() }.lines().count { it.isNotEmpty() } >= 3 }

        val lines = background { log.getLogs() }.lines().filter { it.isNotEmpty() }
        assertTrue(lines[0].endsWith("(I) sync started"))
        assertTrue(lines[1].endsWith("(W) slow answer, 50% done"))
        assertTrue(lines[2].contains("(E) sync failed at 100%: java.lang.IllegalStateException: no network"))
        // getLastLog gives the newest row, here the error.
        assertTrue(background { log.getLastLog() }.contains("(E) sync failed"))
    }
}
