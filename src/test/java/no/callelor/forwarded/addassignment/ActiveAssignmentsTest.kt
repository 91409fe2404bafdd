/*
 * Robolectric tests of the active-assignment screen, run under a test host application. The first
 * test logs in, adds an assignment through the client and assignment screens, attaches a local
 * report file through the row's menu, feeds upload events from the host and removes the assignment
 * again, checking the row texts at each step. The second writes an older database file by hand
 * before the screen opens. The third binds one row view twice to check that it follows the new
 * assignment.
 */
package no.callelor.forwarded.addassignment

import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import no.callelor.forwarded.addassignment.model.AddedAssignmentUI
import no.callelor.forwarded.addassignment.model.AssignmentFileUI
import no.callelor.forwarded.addassignment.model.FileStatus
import no.callelor.forwarded.addassignment.view.AddAssignmentActivity
import no.callelor.forwarded.addassignment.view.AddAssignmentItemView
import no.callelor.forwarded.assignment.view.AssignmentActivity
import no.callelor.forwarded.client.view.ClientActivity
import no.callelor.forwarded.common.OrderFileEvent
import no.callelor.forwarded.lib.R
import no.callelor.forwarded.testing.AppTest
import no.callelor.forwarded.testing.rows
import no.callelor.stubs.shownTexts
import no.callelor.stubs.FeltLoggHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@Config(application = FeltLoggHost::class)
class ActiveAssignmentsTest : AppTest() {
    private val host get() = app as FeltLoggHost
    private lateinit var activity: AddAssignmentActivity

    private fun list() = activity.findViewById<RecyclerView>(R.id.recyclerViewOrder)
    /**
     * A hidden list counts as no rows, so waiting on its size works both before the list appears
     * and after it empties.
     */
    private fun shown() = list().takeIf { it.isShown }?.rows()?.map { it.shownTexts() } ?: emptyList()

    /** + goes through the client list to the assignment list; the host hands the tapped assignment back. */
    private fun addThroughTheClientList() {
        activity.findViewById<View>(R.id.buttonAdd).performClick()
        // Keeps the started-for-result intent so the result can be delivered back against it at
        // the end.
        val toClients = shadowOf(activity).nextStartedActivityForResult
        val clients = Robolectric.buildActivity(ClientActivity::class.java, toClients.intent).setup().get()
        val clientList = clients.findViewById<RecyclerView>(R.id.recyclerViewClients)
        // Client rows load asynchronously, and first() would throw if tapped before any appear.
        waitFor { clientList.isShown && clientList.rows().isNotEmpty() }
        clientList.rows().first().performClick()
        val assignments = Robolectric.buildActivity(AssignmentActivity::class.java, shadowOf(clients).nextStartedActivity).setup().get()
        val orders = assignments.findViewById<RecyclerView>(R.id.recyclerViewOrder)
        waitFor { orders.isShown && orders.rows().size == 3 }
        orders.rows().last().performClick()
        assertTrue(assignments.isFinishing)
        // Plays the assignment screen's result code and data back into the add screen, as a return
        // from that screen would.
        shadowOf(activity).receiveResult(toClients.intent, shadowOf(assignments).resultCode, shadowOf(assignments).resultIntent)
    }

    private fun chooseInHostMenu(choice: String) {
        list().rows().first().performClick()
        // Looks for the AppCompat list view by id and falls back to the AlertDialog's own list if
        // that id is absent.
        val menu = ShadowDialog.getLatestDialog().findViewById<ListView>(androidx.appcompat.R.id.select_dialog_listview)
            ?: (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
        // first throws if no menu entry equals the choice text exactly, which fails the test.
        val index = (0 until menu.adapter.count).first { menu.adapter.getItem(it) == choice }
        shadowOf(menu).performItemClick(index)
    }

    @Test
    fun anAssignmentIsAddedThroughTheClientListAndItsFileIsReportedOrItIsRemoved() {
        logIn()
        activity = Robolectric.buildActivity(AddAssignmentActivity::class.java).setup().get()
        waitFor { activity.findViewById<TextView>(R.id.textViewErrorMessage).text == "No active assignments" }

        addThroughTheClientList()
        waitFor { shown().size == 1 }
        val row = shown().single()
        // The message names the missing text and the whole row, so a failure shows what was on
        // screen.
        listOf("Client A", "1001 Nordskog AS", "Felling", "NS-1", "5001", "Road is soft", "No report").forEach { assertTrue("$it in $row", it in row) }

        // The returned file's id is what the upload events below refer to.
        val report = host.files.addLocalFile("1001.prd", "volumes".toByteArray())
        chooseInHostMenu("Add file 1001.prd")
        waitFor { shown().singleOrNull()?.contains("New report (not yet sent)") == true }

        // the host reports the upload from its sync, off the main thread; an event for an order
        // that is not added does not stop the ones after it
        background { host.fileUploadedEvent.onNext(OrderFileEvent("o-1003", report.id)) }
        background { host.fileUploadedEvent.onNext(OrderFileEvent("o-1001", report.id)) }
        // Only the event naming the added order o-1001 can turn its row to Reported.
        waitFor { shown().singleOrNull()?.contains("Reported") == true }

        chooseInHostMenu("Remove assignment")
        // Removing the only assignment brings back the empty message, which is now also checked as
        // visible.
        waitFor { activity.findViewById<TextView>(R.id.textViewErrorMessage).let { it.isShown && it.text == "No active assignments" } }
    }

    @Test
    fun aDatabaseThatAnEarlierRunLeftAtTheSchemaVersionOpens() {
        // The databases folder may not exist in a fresh test app, so its parent is created first;
        // use closes the file before the app opens it.
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("added-assignments-database").apply { parentFile!!.mkdirs() }, null).use {
            it.execSQL("CREATE TABLE `added_assignment` (`orderId` TEXT NOT NULL, `endPoint` TEXT NOT NULL, `orgNum` TEXT NOT NULL, `clientName` TEXT NOT NULL, `lastUploadedFileId` TEXT, `lastUploadedUploadDate` INTEGER, `nextUploadedFileId` TEXT, PRIMARY KEY(`endPoint`, `orderId`))")
            // Sets SQLite's user_version, which Room reads as the schema version.
            it.version = 2
        }
        logIn()
        activity = Robolectric.buildActivity(AddAssignmentActivity::class.java).setup().get()
        // Waits for any message first, so a wrong one fails on the exact assertion below instead
        // of timing out.
        waitFor { activity.findViewById<TextView>(R.id.textViewErrorMessage).text.isNotEmpty() }
        assertEquals("No active assignments", activity.findViewById<TextView>(R.id.textViewErrorMessage).text)
    }

    @Test
    fun aRecycledRowShowsTheMessageOfItsNewAssignment() {
        // Inflated without a parent from a bare Activity, so the row is tested on its own, outside
        // any list.
        val row = activity().layoutInflater.inflate(R.layout.item_add_assignment, null) as AddAssignmentItemView
        val noFile = listOf(AssignmentFileUI(FileStatus.NO_REPORT, "", "", ""))
        row.bindTo(AddedAssignmentUI("o-1", "Client A", "1", "1 A", "A", noFile, 1, null, null, "M", "S"))
        // The same view is bound a second time, as a recycled row would be; only this assignment
        // has a comment.
        row.bindTo(AddedAssignmentUI("o-2", "Client A", "1", "2 B", "B", noFile, 2, null, "Call first", "M", "S"))
        assertTrue(row.findViewById<View>(R.id.comment).visibility == View.VISIBLE)
        // The comment view is a group whose second child holds the text.
        assertTrue("Call first" in row.findViewById<View>(R.id.comment).let { (it as android.view.ViewGroup).getChildAt(1) as TextView }.text)
    }

    private fun activity(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
}
