/*
 * Hosts the order screen. After injection, debug builds tint the toolbar and status bar with the
 * environment color. The title and subtitle come from the order number and supplier extras, and an
 * OrderFragment fills the content area.
 */
package no.callelor.forwarded.order.view

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import javax.inject.Inject

import no.callelor.forwarded.ForwardedApplication
import no.callelor.forwarded.common.util.UiUtil
import no.callelor.forwarded.common.util.environment.Environment
import no.callelor.forwarded.lib.R

class OrderActivity : AppCompatActivity() {

    @Inject
    lateinit var environment: Environment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before environment is read below, or the lateinit access throws.
        ForwardedApplication.forwardedAppComponent.inject(this)

        if (resources.getBoolean(R.bool.debug)) {
            UiUtil.setToolbarAndStatusBar(
                supportActionBar,
                window,
                environment.color
            )
        }

        val orderNumber = intent.getStringExtra(ORDER_NUMBER_BUNDLE_ID)
        val orderSupplier = intent.getStringExtra(ORDER_SUPPLIER_BUNDLE_ID)

        /* Heading */
        val heading = getString(R.string.order, orderNumber)
        title = heading
        supportActionBar?.subtitle = orderSupplier
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Only on first creation: after recreation the fragment manager restores the existing
        // fragment, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, OrderFragment(), "ORDER")
                .commit()
        }
    }

    /**
     * Up navigation behaves like back, and returning true marks the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {
        const val ORDER_ID_BUNDLE_ID = "ORDER_ID_BUNDLE_ID"
        const val ORDER_NUMBER_BUNDLE_ID = "ORDER_NUMBER_BUNDLE_ID"
        const val ORDER_SUPPLIER_BUNDLE_ID = "ORDER_SUPPLIER_BUNDLE_ID"

    }
}
