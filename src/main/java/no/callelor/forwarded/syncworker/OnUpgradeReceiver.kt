package no.callelor.forwarded.syncworker

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import no.callelor.forwarded.ForwardedApplication

/**
 * Schedules the periodic download again after the app is upgraded, since SplashActivity schedules
 * it only on the first install.
 */
class OnUpgradeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_MY_PACKAGE_REPLACED) return
        ForwardedApplication.appComponent(context.applicationContext as android.app.Application).inject(this)
        DownloadDataWorker.schedulePeriodic()
    }
}
