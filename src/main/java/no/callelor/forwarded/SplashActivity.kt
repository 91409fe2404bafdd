/*
 * Launch screen that only does routing.
 */
package no.callelor.forwarded

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import no.callelor.forwarded.common.util.NavigationUtil
import no.callelor.forwarded.syncworker.DownloadDataWorker
import no.callelor.forwarded.user.repository.ForwardedSharedPrefsUtil

@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val sharedPrefsUtil = ForwardedSharedPrefsUtil(application)

        // The periodic download work is scheduled only on first install, so later launches do not
        // schedule it again.
        if (sharedPrefsUtil.isFirstInstall()) {
            DownloadDataWorker.schedulePeriodic()
        }

        NavigationUtil.goToSetClient(this, false)
        // Finishing removes this screen, so pressing back from the client screen does not return
        // here.
        finish()
    }


}
