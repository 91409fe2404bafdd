/*
 * Hosts the login screen. It injects the environment, tints the toolbar and status bar with the
 * environment color only when the debug flag is set, and shows CLIENT_BUNDLE_ID from the intent as
 * the toolbar subtitle. The Up arrow acts like the back button.
 */
package no.callelor.forwarded.user.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import no.callelor.forwarded.ForwardedApplication
import no.callelor.forwarded.common.util.UiUtil
import no.callelor.forwarded.common.util.environment.Environment
import no.callelor.forwarded.lib.R
import javax.inject.Inject

class UserActivity : AppCompatActivity() {

	companion object {
		const val CLIENT_BUNDLE_ID = "CLIENT_BUNDLE_ID"
	}

	@Inject
	lateinit var environment: Environment

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		ForwardedApplication.forwardedAppComponent.inject(this)

		if (resources.getBoolean(R.bool.debug)) {
			UiUtil.setToolbarAndStatusBar(supportActionBar, window, environment.color)
		}

		// Adds the login fragment only on first creation; after recreation the fragment manager
		// restores it, so adding it again would create a duplicate.
		if (savedInstanceState == null) {
			supportFragmentManager
				.beginTransaction()
				.add(android.R.id.content, UserLoginFragment(), "USER")
				.commit()
		}

		// Null when the intent has no such extra, which leaves the subtitle empty.
		val clientBundleId = intent.getStringExtra(CLIENT_BUNDLE_ID)
		setTitle(R.string.login)
		supportActionBar?.subtitle = clientBundleId
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		supportActionBar?.setDisplayShowHomeEnabled(true)
	}

	override fun onSupportNavigateUp(): Boolean {
		onBackPressed()
		return true
	}
}
