/*
 * The start command: runs the app as its host would, under Robolectric. ForwardedApplication comes
 * from the manifest, the manifest's startup provider initializes WorkManager, the launcher
 * SplashActivity starts, and the screens it leads to are opened against the stand-in backend, as a
 * user taps through them (client list, login with the sample user, assignment list, an order).
 * Each screen's title and shown texts are printed. Run it with the command in README.md.
 */
package no.callelor.stubs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        AppHost.start()
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val splash = Robolectric.buildActivity(no.callelor.forwarded.SplashActivity::class.java).setup().get()
        val clients = open(shadowOf(splash).nextStartedActivity)
        val clientList = clients.findViewById<RecyclerView>(no.callelor.forwarded.lib.R.id.recyclerViewClients)
        AppHost.waitFor { clientList != null && clientList.isShown && clientList.childCount > 0 }
        show(clients)

        clientList.getChildAt(0).performClick()
        val login = open(shadowOf(clients).nextStartedActivity)
        show(login)
        login.findViewById<TextView>(no.callelor.forwarded.lib.R.id.editTextUserName).text = SampleData.USER
        login.findViewById<TextView>(no.callelor.forwarded.lib.R.id.editTextPassword).text = SampleData.PASSWORD
        login.findViewById<View>(no.callelor.forwarded.lib.R.id.buttonLogin).performClick()
        AppHost.waitFor { shadowOf(login).peekNextStartedActivity() != null }

        val assignments = open(shadowOf(login).nextStartedActivity)
        val list = assignments.findViewById<RecyclerView>(no.callelor.forwarded.lib.R.id.recyclerViewOrder)
        AppHost.waitFor { list.isShown && list.childCount > 0 }
        show(assignments)

        list.getChildAt(list.childCount - 1).performClick()
        val order = open(shadowOf(assignments).nextStartedActivity)
        val lines = order.findViewById<RecyclerView>(no.callelor.forwarded.lib.R.id.recyclerViewOrder)
        AppHost.waitFor { lines.isShown && lines.childCount > 0 }
        show(order)
    }

    companion object {
        fun open(intent: Intent): Activity =
            ActivityController.of(Class.forName(intent.component!!.className).getDeclaredConstructor().newInstance() as Activity, intent).setup().get()

        fun show(activity: Activity) {
            val content = activity.findViewById<ViewGroup>(android.R.id.content)
            content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            content.layout(0, 0, 1080, 2400)
            println("\n=== ${activity.title}" + ((activity as? androidx.appcompat.app.AppCompatActivity)?.supportActionBar?.subtitle?.let { " — $it" } ?: ""))
            content.shownTexts().forEach { println("  $it") }
        }
    }
}
