/*
 * A full-screen host for AttachmentFragment whose title is formatted with the supplier name from
 * the intent. The companion keys are the extras a caller must set, and the fragment reads
 * ASSIGNMENT_ID from this activity's intent.
 */
package no.callelor.forwarded.attachment.view

import android.os.Bundle
import javax.inject.Inject
import no.callelor.forwarded.ForwardedApplication
import no.callelor.forwarded.common.util.UiUtil
import no.callelor.forwarded.common.util.environment.Environment
import no.callelor.forwarded.lib.R
import androidx.appcompat.app.AppCompatActivity

class AttachmentsActivity : AppCompatActivity() {
    companion object {
        /**
         * Intent extra key for the assignment whose attachments are listed.
         */
        const val ASSIGNMENT_ID = "ASSIGNMENT_ID"
        /**
         * Intent extra key for the supplier name used in the title.
         */
        const val ASSIGNMENT_SUPPLIER_NAME = "ASSIGNMENT_SUPPLIER_NAME"
    }

    @Inject
    lateinit var environment: Environment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before the environment field is read below.
        ForwardedApplication.forwardedAppComponent.inject(this)

        // Only when the debug resource flag is set are the toolbar and status bar colored by the
        // environment's color.
        if(resources.getBoolean(R.bool.debug)) {
            UiUtil.setToolbarAndStatusBar(
                supportActionBar,
                window,
                environment.color
            )
        }

        title = getString(R.string.attachment_for, intent.getStringExtra(
            ASSIGNMENT_SUPPLIER_NAME
        ))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, AttachmentFragment(),
                "ASSIGNMENT_MENU"
            ).commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation behaves like the back button.
        onBackPressed()
        return true
    }
}
