/*
 * Checks that choosing the stage environment stores the choice and restarts the app through
 * ProcessPhoenix, relaunching SplashActivity. After newProcess() the component provides
 * Environment.Stage, the client list shows the stage client, and a stage-named database file
 * exists.
 */
package no.callelor.forwarded.client

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.processphoenix.ProcessPhoenix
import no.callelor.forwarded.SplashActivity
import no.callelor.forwarded.client.view.ChooseEnvironmentFragment
import no.callelor.forwarded.client.view.ClientActivity
import no.callelor.forwarded.common.util.environment.Environment
import no.callelor.forwarded.ForwardedApplication
import no.callelor.forwarded.lib.R
import no.callelor.forwarded.testing.AppTest
import no.callelor.forwarded.testing.rows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class EnvironmentTest : AppTest() {

    @Test
    fun choosingStageStoresItRestartsAndTheNextProcessUsesStage() {
        val activity = Robolectric.buildActivity(ClientActivity::class.java).setup().get()
        ChooseEnvironmentFragment.open(activity.supportFragmentManager)
        idle()
        // single() fails if the chooser did not open or opened twice.
        val chooser = activity.supportFragmentManager.fragments.filterIsInstance<ChooseEnvironmentFragment>().single()
        chooser.requireView().findViewById<TextView>(R.id.stg).performClick()

        // The restart is started from the application context, so it is read from shadowOf(app),
        // not from the activity.
        val restart = shadowOf(app).nextStartedActivity
        assertEquals(ProcessPhoenix::class.java.name, restart.component!!.className)
        // ProcessPhoenix carries the intents to relaunch in this extra; exactly one, for
        // SplashActivity, is expected.
        val relaunch = restart.getParcelableArrayListExtra<Intent>("phoenix_restart_intents")!!.single()
        assertEquals(SplashActivity::class.java.name, relaunch.component!!.className)

        // newProcess() rebuilds app state, so Stage can only come from the stored choice.
        newProcess()
        assertEquals(Environment.Stage, ForwardedApplication.forwardedAppComponent.provideEnvironment())
        val next = Robolectric.buildActivity(ClientActivity::class.java).setup().get()
        val list = { next.findViewById<RecyclerView>(R.id.recyclerViewClients)?.rows()?.map { it.findViewById<TextView>(R.id.textViewTitle).text.toString() } }
        waitFor { list() == listOf("Client C (stage)") }
        // Each environment has its own cache database, so stage data stays apart.
        assertTrue(app.getDatabasePath("cache-database-stage").exists())
    }
}
