/*
 * The host's part when this app runs under Robolectric, for the start command and the tests: it
 * starts the stand-in backend, installs the stand-in device key store and runs the main looper
 * until what the app waits for has happened.
 */
package no.callelor.stubs

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf

object AppHost {
    /** One backend per process: it holds port 443 on this machine. */
    val backend: Backend by lazy { Backend().start() }

    fun start(): Backend {
        DeviceKeyStore.install()
        SampleData.fill(backend)
        return backend
    }

    /** Runs the main looper until the condition holds, as the app's background work finishes. */
    fun waitFor(timeoutMillis: Long = 20000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }
}

/** The texts a person sees under this view: shown TextViews (buttons too), in layout order. */
fun View.shownTexts(): List<String> {
    if (!isShown) return emptyList()
    val own = (this as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() }
    val children = (this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).shownTexts() } } ?: emptyList()
    return listOfNotNull(own) + children
}
