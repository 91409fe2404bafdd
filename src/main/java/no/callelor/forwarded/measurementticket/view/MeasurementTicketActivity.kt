/*
 * Hosts the measurement ticket list. It injects dependencies, sets the title and up navigation,
 * and places a MeasurementTicketFragment over the content area on a fresh start. The companion
 * holds the intent extra keys that this screen and its details screen share.
 */
package no.callelor.forwarded.measurementticket.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import no.callelor.forwarded.ForwardedApplication
import no.callelor.forwarded.lib.R

class MeasurementTicketActivity : AppCompatActivity() {

    companion object {
        const val ORDER_NUMBER = "ORDER_NUMBER"
        const val ASSIGNMENT_ID = "ASSIGNMENT_ID"
        const val ASSIGNMENT_SUPPLIER_NAME = "ASSIGNMENT_SUPPLIER_NAME"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ForwardedApplication.forwardedAppComponent.inject(this)

        title = getString(R.string.measurement_ticket)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the existing one. Adding it again would stack a second list on top.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, MeasurementTicketFragment(), "MEASUREMENT_TICKETS")
                    .commit()
        }
    }

    /**
     * Up in the action bar behaves like back, so it closes this screen instead of launching a
     * parent. Returning true marks the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

}
