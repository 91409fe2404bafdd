/*
 * Screen that hosts the client list behind a Play in-app update check. If an update is available,
 * it starts an immediate update flow; otherwise, or if the check fails, it adds ClientFragment. If
 * the update flow returns anything but RESULT_OK, a dialog that cannot be cancelled offers either
 * to clear app data or to run the check again. Debug builds tint the bars, show the environment in
 * the title and add a menu entry that opens the environment picker.
 */
package no.callelor.forwarded.client.view

import android.app.Activity
import android.app.ActivityManager
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import javax.inject.Inject
import no.callelor.forwarded.ForwardedApplication
import no.callelor.forwarded.common.util.UiUtil
import no.callelor.forwarded.common.util.environment.Environment
import no.callelor.forwarded.feltlogg.AppUtil
import no.callelor.forwarded.lib.R
import no.callelor.forwarded.user.repository.ForwardedSharedPrefsUtil

class ClientActivity : AppCompatActivity() {

    @Inject
    lateinit var environment: Environment

    @Inject
    lateinit var sharedPrefsUtil: ForwardedSharedPrefsUtil

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before environment is read a few lines below.
        ForwardedApplication.forwardedAppComponent.inject(this)

        if (resources.getBoolean(R.bool.debug)) {
            UiUtil.setToolbarAndStatusBar(supportActionBar, window, environment.color)
            // Joins the screen title and the environment name in the form "title (name)".
            title = String.format("%s (%s)", getString(R.string.choose_clients), environment.envName)
        } else {
            setTitle(R.string.choose_clients)
        }

        // Up navigation is shown when the CHANGE_CLIENT_BUNDLE_ID extra is true or when
        // AppUtil.isFeltLoggApp holds; both cases end in onSupportNavigateUp.
        if (intent.getBooleanExtra(CHANGE_CLIENT_BUNDLE_ID, false)) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }

        if (AppUtil.isFeltLoggApp(this)) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }

        checkAppUpdate()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (resources.getBoolean(R.bool.debug)) {
            val inflater = menuInflater
            inflater.inflate(R.menu.main_debug, menu)
            // Returning true shows the debug menu; release builds fall through to the default and
            // add no items of their own.
            return true
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every item, including this one, is still passed on to super.
        if (item.itemId == R.id.menuEnvironment) {
            ChooseEnvironmentFragment.open(supportFragmentManager)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up acts like Back, closing this screen instead of navigating to a parent activity.
        onBackPressed()
        return true
    }

    /**
     * ClientFragment is added only when no update is available or the check fails, so an immediate
     * update keeps the client list hidden. A recreated screen keeps the fragment it restored.
     */
    private fun checkAppUpdate() {
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->

            val updateAvailability = appUpdateInfo.updateAvailability()

            // Only UPDATE_AVAILABLE starts the flow; other statuses, such as an update already in
            // progress, fall to the else branch and show the list.
            if (updateAvailability == UpdateAvailability.UPDATE_AVAILABLE) {
                // The outcome comes back in onActivityResult under UPDATE_REQUEST_CODE.
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    this,
                    UPDATE_REQUEST_CODE
                )
            } else {
                showClientList()
            }
        }
        .addOnFailureListener {
            showClientList()
        }
    }

    private fun showClientList() {
        // The tag check stops a repeated check, such as one started by the dialog's No button,
        // from adding a second list.
        if (supportFragmentManager.findFragmentByTag("clients") == null) {
            // commitAllowingStateLoss lets the add go through even when the async callback arrives
            // after state was saved, at the cost of that add being lost on restore.
            supportFragmentManager.beginTransaction().add(android.R.id.content, ClientFragment(), "clients").commitAllowingStateLoss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == UPDATE_REQUEST_CODE) {
            // Any result other than RESULT_OK, such as the user cancelling, leads to the dialog; a
            // RESULT_OK result does nothing further here.
            if (resultCode != Activity.RESULT_OK) killApp()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun killApp() {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setMessage(getString(R.string.force_update_info))
            .setPositiveButton(getString(R.string.yes))
            { _, _ ->
                val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
                // Clearing user data also stops the app process, which ends use of the current
                // version.
                am.clearApplicationUserData()
            }
            .setNegativeButton(getString(R.string.no))
            { dialog, _ ->
                dialog.dismiss()
                // Choosing No runs the check again, which restarts the immediate update if one is
                // still available.
                checkAppUpdate()
            }
            .setCancelable(false)
        alertDialogBuilder.show()
    }

    companion object {
        const val CHANGE_CLIENT_BUNDLE_ID = "CHANGE_CLIENT_BUNDLE_ID"
        private const val UPDATE_REQUEST_CODE = 1099
    }
}
