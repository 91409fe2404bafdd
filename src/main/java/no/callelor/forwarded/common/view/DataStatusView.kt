/*
 * Overlays content with a status layer that switches between loading, an error with optional
 * retry, a plain message, and hidden. Every constructor inflates the same layout into itself,
 * reads the overlay color and raises the elevation. The show and hide methods then toggle the
 * progress bar, message text and retry button, which they find by id in that layout.
 * showErrorMessage and showMessage first call hideProgressLoader to reset click handling and
 * visibility, then reveal only what they need.
 */
package no.callelor.forwarded.common.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import no.callelor.forwarded.lib.R
import timber.log.Timber

class DataStatusView : FrameLayout {

    /**
     * Declared without an initializer, so each of the four constructors must assign it.
     */
    private var overlayColor: Int

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.view_data_status, this)
        overlayColor = ContextCompat.getColor(context, R.color.transparent_white)

        if (Build.VERSION.SDK_INT >= 21) {
            // Elevation exists from API 21; a value of 100 lifts the overlay above siblings with
            // lower elevation.
            this.elevation = 100.0f
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs
    ) {
        inflate(context, R.layout.view_data_status, this)
        overlayColor = ContextCompat.getColor(context, R.color.transparent_white)
        if (Build.VERSION.SDK_INT >= 21) {
            this.elevation = 100.0f
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(context, R.layout.view_data_status, this)
        overlayColor = ContextCompat.getColor(context, R.color.transparent_white)
        if (Build.VERSION.SDK_INT >= 21) {
            this.elevation = 100.0f
        }
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        inflate(context, R.layout.view_data_status, this)
        overlayColor = ContextCompat.getColor(context, R.color.transparent_white)
        if (Build.VERSION.SDK_INT >= 21) {
            this.elevation = 100.0f
        }
    }

    fun showProgressLoader() {
        // Consumes clicks so the content beneath the overlay is not reachable
        setOnClickListener {
            Timber.d("")
        }
        findViewById<TextView>(R.id.textViewErrorMessage).visibility = View.INVISIBLE
        background = ColorDrawable(overlayColor)
        findViewById<ProgressBar>(R.id.progressLoader).visibility = View.VISIBLE
        findViewById<Button>(R.id.buttonRetry).visibility = View.INVISIBLE
        isClickable = true
        isFocusable = true
    }

    fun hideProgressLoader() {
        setOnClickListener(null)
        // Removing the background leaves the view fully transparent when it is idle.
        background = null
        findViewById<Button>(R.id.buttonRetry).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.textViewErrorMessage).visibility = View.GONE
        findViewById<ProgressBar>(R.id.progressLoader)!!.visibility = View.GONE
        isClickable = false
        isFocusable = false
    }

    fun showErrorMessage(message: String?, onRetryListener: (() -> Unit)? = null) {
        // Resets clickability and the loader first, so the error state does not take over the
        // loader's click handling.
        hideProgressLoader()
        findViewById<TextView>(R.id.textViewErrorMessage).visibility = View.VISIBLE

        // A null message falls back to the get_failed string resource.
        findViewById<TextView>(R.id.textViewErrorMessage).text = message ?: resources.getString(
            R.string.get_failed
        )

        background = ColorDrawable(overlayColor)

        // Without a retry callback the button stays hidden; an earlier listener remains attached
        // to it but cannot be reached.
        if (onRetryListener != null) {
            findViewById<Button>(R.id.buttonRetry).visibility = View.VISIBLE
            findViewById<Button>(R.id.buttonRetry).setOnClickListener {
                // Hides the message and button before running the callback, so the callback can
                // show the loader again, while the overlay background stays in place.
                findViewById<TextView>(R.id.textViewErrorMessage).visibility = View.GONE
                findViewById<Button>(R.id.buttonRetry).visibility = View.GONE
                onRetryListener.invoke()
            }
        }
    }

    fun showMessage(message: String) {
        // Because hideProgressLoader clears the background and no new one is set, the message
        // appears without the tinted overlay.
        hideProgressLoader()
        findViewById<TextView>(R.id.textViewErrorMessage).visibility = View.VISIBLE
        findViewById<TextView>(R.id.textViewErrorMessage).text = message
    }
}
