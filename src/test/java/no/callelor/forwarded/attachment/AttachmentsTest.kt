/*
 * Exercises the attachments screen and repository with FeltLoggHost as the application. Its files
 * object gives the box folder, the stored attachment rows and a record of parser calls. The screen
 * is reached by logging in and letting the assignment list load, then starting AttachmentsActivity
 * with an order id and supplier name. Tests seed box files or stored rows, read the grouped list
 * back as header and file-name strings, and compare it with the backend order's files and the
 * files on disk.
 */
package no.callelor.forwarded.attachment

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.schedulers.Schedulers
import no.callelor.forwarded.ForwardedApplication
import no.callelor.forwarded.attachment.repository.AttachmentSyncStatus
import no.callelor.forwarded.attachment.view.AttachmentsActivity
import no.callelor.forwarded.lib.R
import no.callelor.forwarded.testing.AppTest
import no.callelor.forwarded.testing.Connectivity
import no.callelor.forwarded.testing.rows
import no.callelor.stubs.FeltLoggHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * Replaces the test application with FeltLoggHost, which the host getter below casts to.
 */
@Config(application = FeltLoggHost::class)
class AttachmentsTest : AppTest() {
    private val host get() = app as FeltLoggHost
    private lateinit var activity: AttachmentsActivity
    private val endPoint = "https://client-a.example/vh/"

    /** The assignment's cache row (its box folder name comes from it), as the assignment list leaves it. */
    private fun openAttachments() {
        logIn()
        val assignments = Robolectric.buildActivity(no.callelor.forwarded.assignment.view.AssignmentActivity::class.java).setup().get()
        val list = assignments.findViewById<RecyclerView>(R.id.recyclerViewOrder)
        waitFor { list.isShown && list.rows().size == 3 }
        // The id selects the order's files; the supplier name appears in the screen title, as
        // asserted in the first test.
        val intent = Intent(app, AttachmentsActivity::class.java)
            .putExtra(AttachmentsActivity.ASSIGNMENT_ID, "o-1001").putExtra(AttachmentsActivity.ASSIGNMENT_SUPPLIER_NAME, "Nordskog AS")
        activity = Robolectric.buildActivity(AttachmentsActivity::class.java, intent).setup().get()
    }

    /**
     * Header rows carry R.id.header; other rows fall back to textViewFileDate, which here yields
     * names such as map.pdf. The result is empty while the list is hidden.
     */
    private fun rows(): List<String> = activity.findViewById<RecyclerView>(R.id.recyclerViewAttachments).takeIf { it.isShown }?.rows()
        ?.map { (it.findViewById<TextView>(R.id.header) ?: it.findViewById(R.id.textViewFileDate)).text.toString() } ?: emptyList()

    private fun title() = activity.findViewById<TextView>(R.id.title).text.toString()

    @Test
    fun filesOfServerAndBoxAreGroupedAndSyncUploadsAndDownloadsThem() = Connectivity.online {
        // The box folder path is built from the client name, the order number and the supplier, so
        // the screen finds photo.jpg only under this exact name.
        val folder = File(host.files.box, "Client A/1001 - Nordskog AS").apply { mkdirs() }
        File(folder, "photo.jpg").writeText("a photo")
        openAttachments()
        // The title reports which sources are reachable, so waiting for it ensures both the server
        // and box results are in.
        waitFor { rows().isNotEmpty() && title() == "Connected to server and box" }

        assertEquals("Attachments for Nordskog AS", activity.title)
        assertEquals(listOf("On box", "photo.jpg", "On server", "map.pdf"), rows())
        // The server file is downloaded under filesDir/skogdata, in a folder named by its file id.
        assertTrue(File(app.filesDir, "skogdata/f-1/map.pdf").readText() == "map of the felling area")

        activity.findViewById<android.view.View>(R.id.buttonSyncFiles).performClick()
        // After syncing, each file exists in both places, so the two groups merge under one
        // header.
        waitFor { rows() == listOf("On box and server", "photo.jpg", "map.pdf") }
        // Sorted, because the backend's file order after upload is not fixed by this test.
        assertEquals(listOf("map.pdf", "photo.jpg"), backend.client("client-a.example").orders[0].files.map { it.filename }.sorted())
        assertEquals("map of the felling area", File(folder, "map.pdf").readText())
        waitFor { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text == "Attachments synced with server and box" }
    }

    @Test
    fun withoutConnectionTheStoredRowsShowAndATapOpensAFileOrTheHostsParser() {
        // Stores two SERVER rows before the screen opens. blockingAwait ensures the rows exist
        // before openAttachments runs without a connection.
        host.files.saveServerAttachmentsToLocalDb(listOf(
            no.callelor.forwarded.FeltlogServiceInterop.AttachmentLocalFile(endPoint, "o-1001", "map.pdf", "", File(app.filesDir, "skogdata/map.pdf").apply { parentFile!!.mkdirs(); writeText("map") }.path, "", AttachmentSyncStatus.SERVER, "f-1"),
            no.callelor.forwarded.FeltlogServiceInterop.AttachmentLocalFile(endPoint, "o-1001", "1001.prd", "", File(app.filesDir, "skogdata/1001.prd").apply { writeText("volumes") }.path, "", AttachmentSyncStatus.SERVER, "f-2"),
        ), endPoint, "o-1001").blockingAwait()
        openAttachments()
        waitFor { rows().isNotEmpty() }
        assertEquals("No connection", title())
        assertEquals(listOf("On server", "map.pdf", "1001.prd"), rows())

        val files = activity.findViewById<RecyclerView>(R.id.recyclerViewAttachments).rows()
        files[1].performClick()
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The view intent uses a FileProvider content URI that maps filesDir paths under "files".
        assertEquals("content://no.callelor.forwarded.lib.fileprovider/files/skogdata/map.pdf", view.data.toString())
        files[2].performClick()
        // A .prd file is handed to the host's parser instead of a view intent, and parserCalls
        // records its name.
        assertEquals(listOf("1001.prd"), host.files.parserCalls)
    }

    @Test
    fun aHostFileIsStoredAndSentToTheServer() {
        logIn()
        val repository = ForwardedApplication.forwardedAppComponent.provideAttachmentRepository()
        // Calls the repository directly, without the screen. blockingGet waits for both the upload
        // and the local save.
        repository.uploadAttachmentToSkogData("o-1001", "Host user", "1001.prd", "volumes".toByteArray(), endPoint)
            .subscribeOn(Schedulers.io()).blockingGet()

        val sent = backend.client("client-a.example").orders[0].files.single { it.filename == "1001.prd" }
        assertEquals("volumes", String(sent.bytes))
        assertEquals("Host user", sent.createdByName)
        assertEquals("volumes", File(host.files.rows().single().localPath).readText())

        // a file of the same name for another order is kept apart
        repository.uploadAttachmentToSkogData("o-1002", "Host user", "1001.prd", "other volumes".toByteArray(), endPoint)
            .subscribeOn(Schedulers.io()).blockingGet()
        // The same file name for order o-1002 gives a second row with its own content, so the
        // first file is not overwritten.
        assertEquals(listOf("volumes", "other volumes"), host.files.rows().map { File(it.localPath).readText() })
    }
}
