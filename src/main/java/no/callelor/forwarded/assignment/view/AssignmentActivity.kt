/*
 * Screen that shows AssignmentFragment as its whole content, with an up arrow in the action bar
 * that acts as back.
 */
package no.callelor.forwarded.assignment.view

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import javax.inject.Inject

import no.callelor.forwarded.ForwardedApplication
import no.callelor.forwarded.common.util.UiUtil
import no.callelor.forwarded.common.util.environment.Environment
import no.callelor.forwarded.lib.R

class AssignmentActivity : AppCompatActivity() {

    @Inject
    lateinit var environment: Environment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before environment is read below, since the lateinit field throws
        // if accessed first.
        ForwardedApplication.forwardedAppComponent.inject(this)
        // Only debug-flagged builds tint the toolbar and status bar with the environment's colour.
        if (resources.getBoolean(R.bool.debug)) {
            UiUtil.setToolbarAndStatusBar(supportActionBar, window, environment.color)
        }

        setTitle(R.string.assignment)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // On recreation the fragment manager restores the earlier fragment itself, so adding one
        // only on first creation avoids a second copy under the same tag.
        if (savedInstanceState == null) {
            val fragment = AssignmentFragment()
            supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, fragment, "ASSIGNMENT")
                    .commit()
        }
    }

    /**
     * Returns to the previous screen rather than to a fixed parent activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

}
