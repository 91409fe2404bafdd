/*
 * Covers the client chooser. It checks listing the environment's clients, opening login, keeping
 * one list fragment across recreation, the error and retry path, placing a logged-in client first
 * and forwarding to it, and pull-to-refresh over the cached list. Lists are read as row titles
 * through clientTitles(), which returns an empty list until the list view exists.
 */
package no.callelor.forwarded.client

import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import no.callelor.forwarded.ForwardedApplication
import no.callelor.forwarded.client.view.ClientActivity
import no.callelor.forwarded.client.view.ClientFragment
import no.callelor.forwarded.lib.R
import no.callelor.forwarded.testing.AppTest
import no.callelor.forwarded.testing.refresh
import no.callelor.forwarded.testing.rows
import no.callelor.stubs.shownTexts
import no.callelor.forwarded.user.db.UserDb
import no.callelor.forwarded.user.view.UserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ClientListTest : AppTest() {

    private fun openClients() = Robolectric.buildActivity(ClientActivity::class.java).setup().get()

    /**
     * Returns empty while the RecyclerView is absent, so waitFor can poll before the fragment has
     * inflated it.
     */
    private fun ClientActivity.clientTitles(): List<String> {
        val list = findViewById<RecyclerView>(R.id.recyclerViewClients) ?: return emptyList()
        return list.rows().map { it.findViewById<TextView>(R.id.textViewTitle).text.toString() }
    }

    @Test
    fun showsTheEnvironmentsClientsAndOpensLoginForOne() {
        val activity = openClients()
        waitFor { activity.clientTitles().size == 2 }

        assertEquals(listOf("Client A", "Client B"), activity.clientTitles())
        assertEquals("Choose client", activity.title)
        activity.findViewById<RecyclerView>(R.id.recyclerViewClients).rows()[0].performClick()
        val login = shadowOf(activity).nextStartedActivity
        assertEquals(UserActivity::class.java.name, login.component!!.className)
    }

    @Test
    fun aRecreatedScreenKeepsOneList() {
        val screen = Robolectric.buildActivity(ClientActivity::class.java).setup()
        waitFor { screen.get().clientTitles().size == 2 }
        // recreate() destroys and rebuilds the activity while the fragment manager restores its
        // fragments. The test checks that no second ClientFragment gets added.
        screen.recreate()
        waitFor { screen.get().clientTitles().size == 2 }
        // About one second of idling gives any late work the chance to add a duplicate fragment
        // before counting.
        repeat(20) { idle(); Thread.sleep(50) }
        assertEquals(1, screen.get().supportFragmentManager.fragments.count { it is ClientFragment })
    }

    @Test
    fun failedServiceShowsErrorAndRetryLoadsTheList() {
        backend.available = false
        val activity = openClients()
        waitFor { activity.findViewById<TextView>(R.id.textViewErrorMessage)?.isShown == true }
        assertEquals("Could not fetch the list of clients", activity.findViewById<TextView>(R.id.textViewErrorMessage).text.toString())

        backend.available = true
        activity.findViewById<Button>(R.id.buttonRetry).performClick()
        waitFor { activity.clientTitles().size == 2 }
    }

    @Test
    fun loggedInClientComesFirstWithItsMarkAndIsOpenedByItself() {
        val users = ForwardedApplication.forwardedAppComponent.provideUserRepository()
        // Saves the user on another thread and joins it, so the row is stored before the screen
        // opens.
        Thread { users.saveUser(UserDb("https://client-b.example/vh/", "bo@client-b.example", "x", "token", 0, true)) }.apply { start(); join() }
        val activity = openClients()
        waitFor { activity.clientTitles().isNotEmpty() }

        assertEquals("Client B", activity.clientTitles().first())
        val first = activity.findViewById<RecyclerView>(R.id.recyclerViewClients).rows().first()
        assertTrue(first.findViewById<android.view.View>(R.id.imageViewLoggedIn).isShown)
        // exactly one client is logged in: the list forwards to its assignments by itself
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("no.callelor.forwarded.assignment.view.AssignmentActivity", next.component!!.className)
    }

    @Test
    fun pullToRefreshFetchesTheListAgain() {
        val activity = openClients()
        waitFor { activity.clientTitles().size == 2 }
        // Drops Client B from the backend, so only a fresh fetch can show a list of one.
        synchronized(backend) { backend.clients.removeAt(1) }

        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh)
        swipe.refresh()
        // the cache answers first and the service refreshes it: a second pull shows the new list
        waitFor { swipe.isRefreshing.not() }
        waitFor {
            swipe.refresh()
            activity.clientTitles() == listOf("Client A")
        }
        assertTrue(activity.findViewById<android.view.View>(android.R.id.content).shownTexts().contains("Client A"))
    }
}
