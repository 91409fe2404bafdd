/*
 * Shows the wreck and downgrade total screen by hosting WreckAndDowngradeTotalFragment in the
 * content area, with an up arrow in the action bar that behaves like back.
 */
package no.callelor.forwarded.wreckanddowngrade.view.total

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import no.callelor.forwarded.ForwardedApplication
import no.callelor.forwarded.lib.R

class WreckAndDowngradeTotalActivity : AppCompatActivity() {

    companion object {
        const val ASSIGNMENT_ID = "ASSIGNMENT_ID"
        const val ORDER_NUMBER = "ORDER_NUMBER"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ForwardedApplication.forwardedAppComponent.inject(this)
        title = getString(R.string.wreck_and_downgrade_total)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    android.R.id.content,
                    WreckAndDowngradeTotalFragment(),
                    "WRECK_AND_DOWN_TOTAL"
                )
                .commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up reuses back handling, so it returns to whatever screen lies beneath.
        onBackPressed()
        return true
    }
}
