/*
 * The start command for the field-logging host stand-in: runs this code inside FeltLoggHost under
 * Robolectric, as that host would. Its active-assignments screen opens, an assignment is added
 * through the client list and the assignment list (the host hands the tapped one back), and the
 * screens the host opens for it follow: attachments, key figures, wreck and downgrade per
 * assortment and total, measurement tickets. Each screen's title and shown texts are printed.
 */
package no.callelor.stubs

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import no.callelor.forwarded.lib.R
import no.callelor.stubs.StartApp.Companion.open
import no.callelor.stubs.StartApp.Companion.show
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = FeltLoggHost::class)
class StartHost {

    /** The next screen of that kind that the app started. */
    private fun started(from: Activity, screen: Class<*>): Intent {
        var intent: Intent? = null
        AppHost.waitFor {
            intent = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }
            intent != null
        }
        return intent!!
    }

    private fun RecyclerView.waitForRows() = AppHost.waitFor { isShown && childCount > 0 }

    @Test
    fun start() {
        AppHost.start()
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val active = Robolectric.buildActivity(no.callelor.forwarded.addassignment.view.AddAssignmentActivity::class.java).setup().get()
        AppHost.waitFor { active.findViewById<android.view.View>(R.id.textViewErrorMessage).isShown }
        show(active)

        active.findViewById<android.view.View>(R.id.buttonAdd).performClick()
        val toClients = shadowOf(active).nextStartedActivityForResult
        val clients = open(toClients.intent)
        clients.findViewById<RecyclerView>(R.id.recyclerViewClients).apply { waitForRows() }.getChildAt(0).performClick()
        val login = open(started(clients, no.callelor.forwarded.user.view.UserActivity::class.java))
        login.findViewById<android.widget.TextView>(R.id.editTextUserName).text = SampleData.USER
        login.findViewById<android.widget.TextView>(R.id.editTextPassword).text = SampleData.PASSWORD
        login.findViewById<android.view.View>(R.id.buttonLogin).performClick()
        val assignments = open(started(login, no.callelor.forwarded.assignment.view.AssignmentActivity::class.java))
        val list = assignments.findViewById<RecyclerView>(R.id.recyclerViewOrder).apply { waitForRows() }
        show(assignments)
        list.getChildAt(list.childCount - 1).performClick()
        shadowOf(active).receiveResult(toClients.intent, shadowOf(assignments).resultCode, shadowOf(assignments).resultIntent)
        active.findViewById<RecyclerView>(R.id.recyclerViewOrder).waitForRows()
        show(active)

        listOf(
            no.callelor.forwarded.attachment.view.AttachmentsActivity::class.java,
            no.callelor.forwarded.keyfigures.view.KeyFiguresActivity::class.java,
            no.callelor.forwarded.wreckanddowngrade.view.WreckAndDowngradePerAssortmentActivity::class.java,
            no.callelor.forwarded.wreckanddowngrade.view.total.WreckAndDowngradeTotalActivity::class.java,
            no.callelor.forwarded.measurementticket.view.MeasurementTicketActivity::class.java,
        ).forEach { screen ->
            val activity: Activity = Robolectric.buildActivity(screen, Intent(active, screen).putExtra("ASSIGNMENT_ID", "o-1001")
                .putExtra("ORDER_NUMBER", 1001).putExtra("ASSIGNMENT_SUPPLIER_NAME", "Nordskog AS")).setup().get()
            // shown once its data has arrived: the progress loader is gone
            AppHost.waitFor { activity.findViewById<android.view.View>(R.id.progressLoader).isShown.not() }
            show(activity)
        }
    }
}
