package no.callelor.forwarded.feltlogg

import android.content.Context
import no.callelor.forwarded.ForwardedApplication

object AppUtil {
    /**
     * True inside the field-logging host app: there the application is the host's own, which builds
     * this code's component through ForwardedApplication.appComponent; the standalone app runs
     * ForwardedApplication itself.
     */
    fun isFeltLoggApp(context: Context?): Boolean =
        context != null && context.applicationContext !is ForwardedApplication
}
