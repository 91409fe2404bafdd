/*
 * Hosts the add-assignment screen. It injects dependencies, tints the bars only when the debug
 * resource flag is set, shows an up button, and places AddAssignmentFragment over the content
 * view.
 */
package no.callelor.forwarded.addassignment.view

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import javax.inject.Inject

import no.callelor.forwarded.ForwardedApplication
import no.callelor.forwarded.common.util.UiUtil
import no.callelor.forwarded.common.util.environment.Environment
import no.callelor.forwarded.lib.R

class AddAssignmentActivity : AppCompatActivity() {

    @Inject
    lateinit var environment: Environment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before environment is read below, or the lateinit field throws.
        ForwardedApplication.forwardedAppComponent.inject(this)
        if (resources.getBoolean(R.bool.debug)) {
            UiUtil.setToolbarAndStatusBar(supportActionBar, window, environment.color)
        }
        setTitle(R.string.assignment_active)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // After recreation the fragment manager restores the "ADD_ASSIGNMENT" fragment itself, so
        // adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, AddAssignmentFragment(), "ADD_ASSIGNMENT")
                .commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

}
