package no.callelor.forwarded.common.util

import android.app.ActivityManager
import android.content.Context

//A simple kotlin extension that checks if service is running in foreground
fun Context.isServiceRunningInForeground(serviceClass: Class<*>): Boolean {
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Integer.MAX_VALUE lists every running service. The result is true only if this class runs
    // with foreground status.
    for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
        if (serviceClass.name == service.service.className) {
            if (service.foreground) {
                return true
            }
        }
    }
    return false
}
