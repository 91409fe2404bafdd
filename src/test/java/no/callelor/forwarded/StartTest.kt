/*
 * Starts the splash activity under Robolectric and checks three things: it hands over to
 * ClientActivity, it finishes itself, and it leaves exactly one enqueued unique work named
 * DOWNLOAD_DATA.
 */
package no.callelor.forwarded

import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import no.callelor.forwarded.testing.TestWork
import no.callelor.forwarded.client.view.ClientActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherSchedulesTheSyncOnFirstInstallAndOpensTheClientList() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The test relies on the application class being ForwardedApplication.
        assertTrue(app is ForwardedApplication)
        TestWork.init(app)

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        assertEquals(ClientActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
        // single() also fails the test if this unique work was enqueued more than once or not at
        // all.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("DOWNLOAD_DATA").get()
        assertEquals(WorkInfo.State.ENQUEUED, work.single().state)
    }
}
