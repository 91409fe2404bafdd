/*
 * Runs DownloadDataWorker through the WorkManager that AppTest sets up, then checks what the
 * worker sent to the backend and what it left in the app's local tables. A shipped volume is
 * queued in the post table first, so the run must send it before or while it refreshes the caches.
 * The test changes the backend to reach the failure path, and a package-replaced broadcast covers
 * the rescheduling of the periodic download.
 */
package no.callelor.forwarded.syncworker

import android.content.Intent
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import no.callelor.forwarded.ForwardedApplication
import no.callelor.forwarded.order.api.OrderApi
import no.callelor.forwarded.order.db.ShippedToRoadToPostDb
import no.callelor.forwarded.testing.AppTest
import no.callelor.stubs.SampleData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SyncTest : AppTest() {
    private val endPoint = "https://client-a.example/vh/"
    /**
     * This is a getter, so it reads the current component on every use, including one that
     * newProcess has rebuilt.
     */
    private val component get() = ForwardedApplication.forwardedAppComponent

    /**
     * The volume goes to line l-1 of order o-1001 at location geo-1, so a successful send shows up
     * on that line's shipped list in the backend.
     */
    private fun queueShippedVolume(volume: Int) = background {
        component.provideShippedToRoadToPostDao().saveOrderToPost(ShippedToRoadToPostDb("Spruce saw logs", "geo-1",
            OrderApi.ShippedToRoadToPostDto(101, "5001", "o-1001", "geo-1", "l-1", volume, null), SampleData.USER, endPoint))
    }

    /**
     * Waits until the state is SUCCEEDED, FAILED or CANCELLED, then returns that final state.
     */
    private fun runDownload(): WorkInfo.State {
        val request = OneTimeWorkRequest.from(DownloadDataWorker::class.java)
        val work = WorkManager.getInstance(app)
        work.enqueue(request)
        waitFor { work.getWorkInfoById(request.id).get().state.isFinished }
        return work.getWorkInfoById(request.id).get().state
    }

    @Test
    fun theDownloadResendsQueuedVolumesAndFillsTheCaches() {
        logIn()
        queueShippedVolume(7)

        assertEquals(WorkInfo.State.SUCCEEDED, runDownload())

        // The queued 7 arrived at the backend as exactly one shipped posting.
        assertEquals(7.0, backend.client("client-a.example").orders[0].lines[0].shipped.single().volume, 0.0)
        // After a successful send the queued row is removed.
        assertTrue(background { component.provideShippedToRoadToPostDao().getAllOrdersToPost().blockingGet() }.isEmpty())
        assertEquals(2, background { component.provideClientDao().getClients() }.size)
        assertEquals(3, background { component.provideAssignmentDao().getAssignments(endPoint).blockingGet() }.size)
        assertEquals(listOf("geo-1", "geo-2"), background { component.providePickupDao().getPickups("o-1001", endPoint).blockingGet() }.map { it.pickupId }.sorted())
        assertEquals(false, background { component.provideOrderStatusDao().getOrderStatus("o-1001", endPoint) }!!.allForwarded)
        assertEquals(3.5, background { component.provideProducedDao().getProducedList("o-1001", endPoint).blockingGet() }.single().producedMessages.totalVolume, 0.0)
        assertTrue(background { component.provideOrderDao().getOrder("geo-1", endPoint) }!!.order.orderToReportList.isNotEmpty())
    }

    @Test
    fun aFailedResendKeepsTheVolumeQueuedAndTheDownloadFailsWithoutClients() {
        logIn()
        queueShippedVolume(4)
        // With the backend down, both the resend and the client download get 503.
        backend.available = false

        assertEquals(WorkInfo.State.FAILED, runDownload())

        // The failed run keeps the queued row with its volume of 4, so a later run can send it
        // again.
        assertEquals(4, background { component.provideShippedToRoadToPostDao().getAllOrdersToPost().blockingGet() }.single().shippedToRoadToPost.volume)
    }

    @Test
    fun anUpgradeSchedulesThePeriodicDownloadAgain() {
        // setPackage limits the broadcast to this app's own receivers.
        val upgraded = Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.packageName)
        app.sendBroadcast(upgraded)
        // The receiver runs on the main looper, so it only runs once the looper is idled.
        idle()

        val receivers = shadowOf(app).getReceiversForIntent(upgraded)
        assertEquals(listOf(OnUpgradeReceiver::class.java.name), receivers.map { it.javaClass.name })
        // The receiver enqueues unique work named DOWNLOAD_DATA, and exactly one periodic request
        // is expected under that name.
        val periodic = WorkManager.getInstance(app).getWorkInfosForUniqueWork("DOWNLOAD_DATA").get()
        assertEquals(WorkInfo.State.ENQUEUED, periodic.single().state)
    }
}
