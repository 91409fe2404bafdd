/*
 * Hosts the key figures screen. It injects its environment, takes its title from the supplier name
 * passed in the intent, and adds KeyFiguresFragment, which reads the order id from the same intent
 * under ASSIGNMENT_ID.
 */
package no.callelor.forwarded.keyfigures.view

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import javax.inject.Inject

import no.callelor.forwarded.ForwardedApplication
import no.callelor.forwarded.common.util.UiUtil
import no.callelor.forwarded.common.util.environment.Environment
import no.callelor.forwarded.lib.R

class KeyFiguresActivity : AppCompatActivity() {

	@Inject
	lateinit var environment: Environment

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		ForwardedApplication.forwardedAppComponent.inject(this)

		// The toolbar and status bar are tinted with the environment color only when the debug
		// resource flag is set.
		if (resources.getBoolean(R.bool.debug)) {
			UiUtil.setToolbarAndStatusBar(supportActionBar, window, environment.color)
		}

		title = getString(R.string.key_figures_for, intent.getStringExtra(ASSIGNMENT_SUPPLIER_NAME))
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		supportActionBar?.setDisplayShowHomeEnabled(true)

		// After recreation the fragment manager restores the fragment itself, so adding it again
		// here would stack a second copy.
		if (savedInstanceState == null) {
			supportFragmentManager.beginTransaction()
				.add(android.R.id.content, KeyFiguresFragment(), "KEY_FIGURES").commit()
		}
	}

	override fun onSupportNavigateUp(): Boolean {
		onBackPressed()
		return true
	}

	companion object {
		const val ASSIGNMENT_ID = "ASSIGNMENT_ID"
		const val ASSIGNMENT_SUPPLIER_NAME = "ASSIGNMENT_SUPPLIER_NAME"
	}
}
