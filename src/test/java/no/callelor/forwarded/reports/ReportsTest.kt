/*
 * Drives the report screens under Robolectric against the local HTTPS backend that AppTest starts.
 * Before each test a user is logged in and assignment o-1001 is stored, so the screens can resolve
 * its endpoint. Each test builds an activity from an intent that carries the assignment extras,
 * then pumps the main looper with waitFor until the screen's background load has filled its views,
 * and then reads back the texts a person would see. Backend data is changed under the backend's
 * own lock before the screen is built, because its dispatcher answers requests while holding that
 * same lock. Turning backend.available off leads the screens into their error and cached-data
 * paths.
 */
package no.callelor.forwarded.reports

import android.content.Intent
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import no.callelor.forwarded.ForwardedApplication
import no.callelor.forwarded.addassignment.db.AddedAssignmentDb
import no.callelor.forwarded.keyfigures.view.KeyFiguresActivity
import no.callelor.forwarded.lib.R
import no.callelor.forwarded.measurementticket.view.MeasurementTicketActivity
import no.callelor.forwarded.measurementticket.view.detailsview.AssortmentItemView
import no.callelor.forwarded.measurementticket.view.detailsview.DefaultItemUI
import no.callelor.forwarded.measurementticket.view.detailsview.MeasurementTicketDetailsActivity
import no.callelor.forwarded.measurementticket.view.detailsview.SummaryItemUI
import no.callelor.forwarded.testing.AppTest
import no.callelor.forwarded.testing.refresh
import no.callelor.forwarded.testing.rows
import no.callelor.stubs.shownTexts
import no.callelor.forwarded.wreckanddowngrade.view.WreckAndDowngradePerAssortmentActivity
import no.callelor.forwarded.wreckanddowngrade.view.total.WreckAndDowngradeTotalActivity
import no.callelor.stubs.FeltLoggHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The screens the host opens for an added assignment: key figures, wreck and downgrade, measurement tickets. */
@Config(application = FeltLoggHost::class)
class ReportsTest : AppTest() {
    /**
     * This ends with the slash that logIn adds to the client's endpoint URL, so the added
     * assignment is keyed the same way as the logged-in user.
     */
    private val endPoint = "https://client-a.example/vh/"

    @Before
    fun addAssignment() {
        logIn()
        // The id o-1001 is the same one that hostIntent sends, so every screen built from
        // hostIntent finds this row.
        background { ForwardedApplication.forwardedAppComponent.providesAddedAssignmentsDao().saveAddAssignment(AddedAssignmentDb("o-1001", endPoint, "911111111", "Client A")) }
    }

    /**
     * The backend looks up measurement tickets and wreck reports by order number, and key figures
     * by id, so both extras must name the same order. The supplier name ends up in the key figures
     * title.
     */
    private fun hostIntent(screen: Class<*>) = Intent(app, screen).putExtra("ASSIGNMENT_ID", "o-1001").putExtra("ORDER_NUMBER", 1001)
        .putExtra("ASSIGNMENT_SUPPLIER_NAME", "Nordskog AS")

    /**
     * A child that is not a TableRow becomes a one-cell row. Any cell that is not a TextView
     * throws ClassCastException.
     */
    private fun TableLayout.cells(): List<List<String>> = (0 until childCount).map { row ->
        when (val child = getChildAt(row)) {
            is TableRow -> (0 until child.childCount).map { (child.getChildAt(it) as TextView).text.toString() }
            else -> listOf((child as TextView).text.toString())
        }
    }

    @Test
    fun keyFiguresShowOneRowPerAssortmentWithSumsFromTheBackendThenTheCache() {
        synchronized(backend) {
            // Sets the first line's produced volume to 120 and its delivered volume to 30, so its
            // flags can be traced. Produced 120 is at least contracted 120, which gives "Yes".
            // Delivered 30 is more than measured 25.5, which gives "Unmeasured stock" as "Yes".
            backend.client("client-a.example").orders[0].lines[0].apply { produced.add(no.callelor.stubs.Backend.Posted(120.0, java.util.Date(), "h")); delivered = 30 }
        }
        val activity = Robolectric.buildActivity(KeyFiguresActivity::class.java, hostIntent(KeyFiguresActivity::class.java)).setup().get()
        val fixed = activity.findViewById<TableLayout>(R.id.tableFixedColumn)
        val table = activity.findViewById<TableLayout>(R.id.tableScrollableColumn)
        // The fixed column has three assortment rows plus the Sum row, so four children means the
        // load has finished.
        waitFor { fixed.childCount == 4 }

        assertEquals("Key figures for Nordskog AS", activity.title)
        assertEquals(listOf("101 - Spruce saw logs", "201 - Pine pulp", "301 - Birch firewood", "Sum"), fixed.cells().map { it.first() })
        assertEquals(listOf("Contracted", "Produced", "Forwarded", "Delivered", "Measured", "All produced", "All forwarded", "Unmeasured stock"),
            activity.findViewById<TableLayout>(R.id.tableScrollableHeader).cells().single())
        assertEquals(listOf("120", "120", "0", "30", "25.5", "Yes", "No", "Yes"), table.cells()[0])
        // Row 3 is the Sum row. It adds up the volume columns and leaves the three yes/no columns
        // blank.
        assertEquals(listOf("240", "123", "0", "30", "37.5", "", "", ""), table.cells()[3])

        // With the backend down, a refresh must keep the earlier figures. The wait also requires
        // that no error message is shown.
        backend.available = false
        activity.findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).refresh()
        waitFor { table.childCount == 4 && activity.findViewById<TextView>(R.id.textViewErrorMessage).isShown.not() }
        assertEquals("120", table.cells()[0][0])
    }

    @Test
    fun keyFiguresWithoutLinesShowTheEmptyState() {
        // With no lines, the backend's key figures answer has an empty "lines" list.
        synchronized(backend) { backend.client("client-a.example").orders[0].lines.clear() }
        val activity = Robolectric.buildActivity(KeyFiguresActivity::class.java, hostIntent(KeyFiguresActivity::class.java)).setup().get()
        waitFor { activity.findViewById<TextView>(R.id.textViewErrorMessage).isShown }
        assertEquals("No key figures", activity.findViewById<TextView>(R.id.textViewErrorMessage).text)
    }

    @Test
    fun keyFiguresShowTheErrorWhenTheBackendFailsAndLeaveForTheClientListWhenLoggedOut() {
        backend.available = false
        val failed = Robolectric.buildActivity(KeyFiguresActivity::class.java, hostIntent(KeyFiguresActivity::class.java)).setup().get()
        waitFor { failed.findViewById<TextView>(R.id.textViewErrorMessage).isShown }
        assertEquals("Could not get key figures", failed.findViewById<TextView>(R.id.textViewErrorMessage).text)

        backend.available = true
        // Expiring the tokens makes the next call get 401. Changing the stored password means the
        // saved credentials can no longer log in again. Together they take the screen to the
        // client list.
        backend.expireTokens()
        synchronized(backend) { backend.client("client-a.example").users[no.callelor.stubs.SampleData.USER] = "changed" }
        val loggedOut = Robolectric.buildActivity(KeyFiguresActivity::class.java, hostIntent(KeyFiguresActivity::class.java)).setup().get()
        waitFor { shadowOf(loggedOut).peekNextStartedActivity() != null }
        // nextStartedActivity consumes the started intent, while peekNextStartedActivity in the
        // wait above leaves it in place.
        assertEquals(no.callelor.forwarded.client.view.ClientActivity::class.java.name, shadowOf(loggedOut).nextStartedActivity.component!!.className)
    }

    @Test
    fun wreckAndDowngradePerAssortmentGroupsRowsWithSumsAndATotal() {
        val activity = Robolectric.buildActivity(WreckAndDowngradePerAssortmentActivity::class.java, hostIntent(WreckAndDowngradePerAssortmentActivity::class.java)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        waitFor { list.isShown && list.rows().isNotEmpty() }

        // Each row's visible texts in layout order. For example, the Spruce sum is 1.50 + 0.80 =
        // 2.30, and the total is 2.30 + 2.00 = 4.30.
        val rows = list.rows().map { it.shownTexts() }
        // Decimal commas are turned into points below, so the expected values hold whichever
        // separator the number format uses.
        assertEquals(listOf(
            listOf("Spruce", "101 Spruce saw logs", "Rot", "1.50"), listOf("Spruce", "101 Spruce saw logs", "Broken", "0.80"), listOf("Sum Spruce", "2.30"),
            listOf("Pine", "201 Pine pulp", "Crooked", "2.00"), listOf("Sum Pine", "2.00"), listOf("Total", "4.30"),
        ), rows.map { row -> row.map { it.replace(',', '.') } })
    }

    @Test
    fun wreckAndDowngradeShowsTheEmptyAndErrorStates() {
        // Order 1002 has no measurement tickets, so the backend returns an empty list and the
        // screen shows its empty state.
        background { ForwardedApplication.forwardedAppComponent.providesAddedAssignmentsDao().saveAddAssignment(AddedAssignmentDb("o-1002", endPoint, "911111111", "Client A")) }
        // This intent has no supplier name extra. Only the id and order number are needed to load
        // the list.
        val noTickets = Intent(app, WreckAndDowngradePerAssortmentActivity::class.java).putExtra("ASSIGNMENT_ID", "o-1002").putExtra("ORDER_NUMBER", 1002)
        val empty = Robolectric.buildActivity(WreckAndDowngradePerAssortmentActivity::class.java, noTickets).setup().get()
        waitFor { empty.findViewById<TextView>(R.id.textViewErrorMessage).isShown }
        assertEquals("No wreck or downgrade registered", empty.findViewById<TextView>(R.id.textViewErrorMessage).text)

        // The backend is down only for the Total screen built next. The empty-state check above
        // has already finished.
        backend.available = false
        val failed = Robolectric.buildActivity(WreckAndDowngradeTotalActivity::class.java, hostIntent(WreckAndDowngradeTotalActivity::class.java)).setup().get()
        waitFor { failed.findViewById<TextView>(R.id.textViewErrorMessage).isShown }
        assertEquals("Could not get wreck and downgrade", failed.findViewById<TextView>(R.id.textViewErrorMessage).text)
    }

    @Test
    fun wreckAndDowngradeTotalSplitsDowngradeAndWreckByReasonWithSums() {
        val activity = Robolectric.buildActivity(WreckAndDowngradeTotalActivity::class.java, hostIntent(WreckAndDowngradeTotalActivity::class.java)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        waitFor { list.isShown && list.rows().isNotEmpty() }

        // Each row is joined into one string with " | ", so a header row and a value row can be
        // compared as single strings.
        val texts = list.rows().map { it.shownTexts().joinToString(" | ") { text -> text.replace(',', '.') } }
        // Percent is the reason's volume over all measured volume times 100. With 37.5 measured,
        // Rot gives 1.50 / 37.5 × 100 = 4.0, and the Downgrade sum gives 3.50 / 37.5 × 100 ≈ 9.3.
        assertEquals(listOf(
            "Downgrade", "Reason | Volume | Percent", "Rot | 1.50 m³ | 4.0 %", "Crooked | 2.00 m³ | 5.3 %", "Sum | 3.50 m³ | 9.3 %",
            "Wreck", "Reason | Volume | Percent", "Broken | 0.80 m³ | 2.1 %", "Sum | 0.80 m³ | 2.1 %",
        ), texts)
    }

    @Test
    fun measurementTicketsListAndOpenTheirDetails() {
        val activity = Robolectric.buildActivity(MeasurementTicketActivity::class.java, hostIntent(MeasurementTicketActivity::class.java)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.measurement_tickets)
        waitFor { list.isShown && list.rows().isNotEmpty() }
        // Order 1001 has a single ticket. The row shows its date, document number, location and
        // buyer.
        assertEquals(listOf("20.11.2026", "D-4401", "Terminal Nord", "Sawmill A"), list.rows().single().shownTexts())

        list.rows().single().performClick()
        // The details screen is built from the intent that the click started, so it gets exactly
        // the extras the list passed on.
        val details = Robolectric.buildActivity(MeasurementTicketDetailsActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val rows = details.findViewById<RecyclerView>(R.id.assortments)
        waitFor { rows.isShown && rows.rows().isNotEmpty() }
        // The header fields are read from the grandparent of the location view, so the check
        // covers the whole header block.
        val header = details.findViewById<ViewGroup>(R.id.location).parent.parent as ViewGroup
        val fields = header.shownTexts()
        listOf("Terminal Nord", "20.11.2026", "Stacked volume", "Sawmill A", "Haul AS", "DM-9").forEach { assertTrue("$it in $fields", it in fields) }
        // The texts are flattened across all rows, so the checks below only test presence, not
        // which row a text is in.
        val texts = rows.rows().flatMap { it.shownTexts() }.map { it.replace(',', '.') }
        listOf("Spruce saw logs", "Pine pulp", "Rot", "Crooked", "Broken", "Bark").forEach { assertTrue("$it in $texts", it in texts) }

        // a row that showed a sum in bold shows a plain line in plain type when it is reused
        val row = details.layoutInflater.inflate(R.layout.item_assortment, rows, false) as AssortmentItemView
        // Binding the bold sum row first and a plain row second checks that bindTo resets the
        // typeface and does not keep the earlier style.
        row.bindTo(SummaryItemUI("Sum", 12, 30.5))
        row.bindTo(DefaultItemUI("Pine pulp", 4, 8.0))
        // A TextView with a null typeface counts as NORMAL here.
        listOf(R.id.assortment, R.id.logs, R.id.volume).forEach { assertEquals(Typeface.NORMAL, row.findViewById<TextView>(it).typeface?.style ?: Typeface.NORMAL) }
    }
}
