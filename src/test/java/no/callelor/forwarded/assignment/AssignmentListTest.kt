/*
 * Drives the assignment list screen under Robolectric against the stub backend from AppTest. It
 * checks ordering, row details, the cache fallback, the empty and error states, offline and online
 * search, the department filter, the auto-sync menu, logout and session renewal. Each test logs
 * in, builds the screen with open(), then polls with waitFor until the asynchronous loading
 * settles, reading results only from shown views. The helpers return empty or null while their
 * view is hidden, so the list and the status message act as exclusive states. Tests change the
 * backend's availability, tokens or orders mid-run, and they lock on the backend object when
 * editing its collections.
 */
package no.callelor.forwarded.assignment

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.WorkInfo
import androidx.work.WorkManager
import no.callelor.forwarded.ForwardedApplication
import no.callelor.forwarded.assignment.view.AssignmentActivity
import no.callelor.forwarded.client.view.ClientActivity
import no.callelor.forwarded.lib.R
import no.callelor.forwarded.order.view.OrderActivity
import no.callelor.forwarded.testing.AppTest
import no.callelor.forwarded.testing.Connectivity
import no.callelor.forwarded.testing.refresh
import no.callelor.forwarded.testing.rows
import no.callelor.stubs.shownTexts
import no.callelor.forwarded.user.repository.ForwardedSharedPrefsUtil
import no.callelor.stubs.SampleData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class AssignmentListTest : AppTest() {
    /**
     * Set by open(). A test that reopens the screen after newProcess() replaces it, so later
     * helpers read the new instance.
     */
    private lateinit var activity: AssignmentActivity

    private fun open() {
        // setup() runs create, start and resume, so loading starts at once and the helpers below
        // must poll.
        activity = Robolectric.buildActivity(AssignmentActivity::class.java).setup().get()
    }

    /**
     * Returns order numbers in display order, or an empty list when the RecyclerView is missing or
     * hidden. For example, while "No assignments" shows, this returns an empty list, so waiting
     * for three rows passes only once the list itself is visible.
     */
    private fun orderNumbers(): List<String> =
        activity.findViewById<RecyclerView>(R.id.recyclerViewOrder)?.takeIf { it.isShown }?.rows()
            ?.map { it.findViewById<TextView>(R.id.textViewOrder).text.toString() } ?: emptyList()

    /**
     * Null means the message view is hidden, not that its text is empty; the cache test relies on
     * this to prove no error is shown.
     */
    private fun statusText() = activity.findViewById<TextView>(R.id.textViewErrorMessage)?.takeIf { it.isShown }?.text?.toString()

    /**
     * Passing false sets the text without submitting it, so the expected filtering must come from
     * the screen reacting to the query text.
     */
    private fun search(query: String) = activity.findViewById<SearchView>(R.id.searchView).setQuery(query, false)

    @Test
    fun showsTheAssignmentsNewestFirstWithTheirDetailsAndOpensAnOrder() {
        logIn()
        open()
        waitFor { orderNumbers().size == 3 }

        assertEquals(listOf("1003", "1002", "1001"), orderNumbers())
        // The list is newest first, so the last row is order 1001.
        val first = activity.findViewById<RecyclerView>(R.id.recyclerViewOrder).rows().last()
        val texts = first.shownTexts()
        // The assertion message carries the full text list, so a failure shows what the row
        // displayed.
        listOf("1001", "Felling", "Nordskog AS", "NS-1", "5001").forEach { assertTrue("$it in $texts", it in texts) }
        // The note is matched as a substring, so it may appear inside a longer text.
        assertTrue(texts.any { it.contains("Road is soft") })
        first.performClick()
        // Consumes the intent that the tap started. The extra holds the order id "o-1001", not the
        // order number.
        val order = shadowOf(activity).nextStartedActivity
        assertEquals(OrderActivity::class.java.name, order.component!!.className)
        assertEquals("o-1001", order.getStringExtra("ORDER_ID_BUNDLE_ID"))
    }

    @Test
    fun theCacheAnswersWhenTheBackendIsDownAndPullToRefreshThenShowsTheError() {
        logIn()
        open()
        waitFor { orderNumbers().size == 3 }
        backend.available = false
        // After a new process with the backend down, the three rows can only come from the
        // persisted cache.
        newProcess()
        open()
        waitFor { orderNumbers().size == 3 }

        activity.findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).refresh()
        // Both parts must hold together: the rows still show, and no error message replaces them
        // after the failed refresh.
        waitFor { orderNumbers().size == 3 && statusText() == null }
        // a refresh bypasses the cache first, and falls back to it when the backend fails
        assertEquals(listOf("1003", "1002", "1001"), orderNumbers())
    }

    @Test
    fun emptyAndErrorStates() {
        // Logs into client B, whose backend has no orders, so the first load ends in the empty
        // message rather than a list.
        logIn("client-b.example", "bo@client-b.example", "secret-b")
        open()
        waitFor { statusText() != null }
        assertEquals("No assignments", statusText())

        backend.available = false
        activity.findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).refresh()
        waitFor { statusText() == "Could not get assignments" }
        // Copies client A's first order into client B, so after the retry the list must show
        // exactly 1001.
        synchronized(backend) { backend.client("client-b.example").orders.addAll(backend.client("client-a.example").orders.take(1)) }
        backend.available = true
        activity.findViewById<Button>(R.id.buttonRetry).performClick()
        waitFor { orderNumbers() == listOf("1001") }
    }

    @Test
    fun offlineSearchFiltersTheCacheByNumberAndTextAndClearingBringsTheListBack() {
        logIn()
        open()
        waitFor { orderNumbers().size == 3 }

        search("1002")
        waitFor { orderNumbers() == listOf("1002") }
        // "Nord" matches the supplier name of 1001, so the offline filter searches text as well as
        // order numbers.
        search("Nord")
        waitFor { orderNumbers() == listOf("1001") }
        search("nobody")
        // A search with no hits has its own message, distinct from "No assignments".
        waitFor { statusText() == "No assignments match the search" }
        search("")
        waitFor { orderNumbers().size == 3 }
    }

    @Test
    fun onlineSearchAsksTheBackendAndLeavesTheCachedListWhole() = Connectivity.online {
        logIn()
        open()
        waitFor { orderNumbers().size == 3 }
        // a new order that only the backend knows tells its answers from the cache's
        synchronized(backend) {
            // Order 1004 exists only on the backend and is never cached, so seeing it proves the
            // backend answered the search.
            backend.client("client-a.example").orders.add(no.callelor.stubs.Backend.Order("o-1004", 1004, 2, "Vestby Gard", null, null, "5004", "VG-4"))
        }

        search("5004")
        waitFor { orderNumbers() == listOf("1004") }
        search("VESTBY")
        // The upper-case query still finds "Vestby Gard", so matching ignores case; 1002 also
        // matches through its stub data.
        waitFor { orderNumbers() == listOf("1004", "1002") }
        search("")
        // Clearing the query returns the three cached orders without 1004, so search answers never
        // enter the cached list.
        waitFor { orderNumbers() == listOf("1003", "1002", "1001") }
    }

    @Test
    fun departmentFilterLimitsTheListAndShowAllResetsIt() {
        logIn()
        open()
        waitFor { orderNumbers().size == 3 }
        val card = activity.findViewById<View>(R.id.cardViewSellerDepartment)
        // The department card shows only after the departments have loaded.
        waitFor { card.isShown }

        card.performClick()
        val buttons = activity.findViewById<LinearLayout>(R.id.layoutSellerDepartmentItems)
        val names = (0 until buttons.childCount).map { (buttons.getChildAt(it) as TextView).text.toString() }
        // "Show all" is always child 0 and the departments follow it, so child 2 is Dept West and
        // child 0 resets the filter.
        assertEquals(listOf("Show all", "Dept East", "Dept West"), names)
        buttons.getChildAt(2).performClick()
        waitFor { orderNumbers() == listOf("1002") }
        assertEquals("Dept West", activity.findViewById<TextView>(R.id.textViewSelectedSellerDepartment).text.toString())

        card.performClick()
        buttons.getChildAt(0).performClick()
        waitFor { orderNumbers().size == 3 }
    }

    @Test
    fun autoSyncMenuStoresTheChoiceAndSchedulesOrCancelsTheDownload() {
        logIn()
        open()
        val prefs = ForwardedSharedPrefsUtil(app)
        // Reads the unique work named "DOWNLOAD_DATA". singleOrNull gives null when no such work
        // exists.
        fun syncState() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("DOWNLOAD_DATA").get().singleOrNull()?.state

        // The menu item toggles the setting: the first click turns sync on, and the second turns
        // it off.
        shadowOf(activity).clickMenuItem(R.id.menuOffline)
        assertTrue(prefs.isAutoSyncOn())
        assertEquals(WorkInfo.State.ENQUEUED, syncState())
        assertEquals("Automatic sync turned on", ShadowToast.getTextOfLatestToast())

        shadowOf(activity).clickMenuItem(R.id.menuOffline)
        assertFalse(prefs.isAutoSyncOn())
        // The cancelled work stays queryable with state CANCELLED instead of disappearing.
        assertEquals(WorkInfo.State.CANCELLED, syncState())
        assertEquals("Automatic sync turned off", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun logOutDeletesTheUserAndTheCachedDataAndReturnsToTheClientList() {
        logIn()
        open()
        waitFor { orderNumbers().size == 3 }

        shadowOf(activity).clickMenuItem(R.id.menuLogout)
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        assertEquals(ClientActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val component = ForwardedApplication.forwardedAppComponent
        assertTrue(background { component.provideUserRepository().getUsers().blockingGet() }.isEmpty())
        // Cached assignments are keyed by client A's endpoint URL, so this proves logout cleared
        // that client's cache.
        assertTrue(background { component.provideAssignmentDao().getAssignments("https://client-a.example/vh/").blockingGet() }.isEmpty())
    }

    @Test
    fun anExpiredSessionIsRenewedWithTheStoredCredentials() {
        logIn()
        open()
        waitFor { orderNumbers().size == 3 }
        backend.expireTokens()
        // Removes the third order after the tokens expire. Two rows can then only come from a
        // fetch that succeeded with a renewed session, not from the cache.
        synchronized(backend) { backend.client("client-a.example").orders.removeAt(2) }

        activity.findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).refresh()
        waitFor { orderNumbers().size == 2 }
    }

    @Test
    fun aSessionThatCannotBeRenewedLogsTheUserOutToTheClientList() {
        logIn()
        backend.expireTokens()
        // Changing the stored password on the backend makes renewal with the saved credentials
        // fail.
        synchronized(backend) { backend.client("client-a.example").users[SampleData.USER] = "changed" }

        open()
        // peek does not consume the intent, so the nextStartedActivity below still reads it.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(ClientActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(background { ForwardedApplication.forwardedAppComponent.provideUserRepository().getUsers().blockingGet() }.isEmpty())
    }
}
