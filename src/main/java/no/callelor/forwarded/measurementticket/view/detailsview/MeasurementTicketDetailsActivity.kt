/*
 * Hosts the ticket details screen: after dependency injection it titles itself with the ticket
 * number from the launching intent, shows an up arrow, and places a
 * MeasurementTicketDetailsFragment over the content area.
 */
package no.callelor.forwarded.measurementticket.view.detailsview

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import no.callelor.forwarded.ForwardedApplication

class MeasurementTicketDetailsActivity : AppCompatActivity() {
    companion object {
        const val TICKET_ID = "ORDER_ID"
        const val ASSIGNMENT_ID = "ASSIGNMENT_ID"
        const val ORDER_NUMBER = "ORDER_NUMBER"
        const val TICKET_NUMBER = "TICKET_NUMBER"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ForwardedApplication.forwardedAppComponent.inject(this)

        title = intent.getStringExtra(TICKET_NUMBER)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // After recreation the fragment manager restores the fragment itself; adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, MeasurementTicketDetailsFragment(), "TICKET_DETAILS")
                .commit()
        }
    }
    /**
     * Up navigation behaves like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
