/*
 * Binds a section header row. It sets the title and leading icon, shows the send-offline button
 * only for OFFLINE headers and hides the three column labels for MESSAGE headers.
 */
package no.callelor.forwarded.order.view.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import no.callelor.forwarded.lib.R
import no.callelor.forwarded.order.HeaderValue
import no.callelor.forwarded.order.OrderAddedHeaderItem

class OrderAddedHeaderItemView : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun bindTo(orderAddedHeaderItem: OrderAddedHeaderItem, click: () -> Unit) {
        findViewById<TextView>(R.id.textViewTitle).text = orderAddedHeaderItem.title
        // Only the start drawable comes from headerIcon. The zeros clear the top, end and bottom
        // drawables.
        findViewById<TextView>(R.id.textViewTitle).setCompoundDrawablesRelativeWithIntrinsicBounds(
            orderAddedHeaderItem.headerIcon,
            0,
            0,
            0
        )
        // INVISIBLE, unlike GONE, keeps the button's space in the layout for non-OFFLINE headers.
        // The click listener is attached in every case, but an invisible button takes no taps.
        findViewById<Button>(R.id.buttonSendOffline).visibility =
            if (orderAddedHeaderItem.headerItem == HeaderValue.OFFLINE) View.VISIBLE else View.INVISIBLE
        findViewById<Button>(R.id.buttonSendOffline).setOnClickListener {
            click()
        }
        // Both branches set the column labels explicitly, so a header recycled from a MESSAGE
        // section does not leave them hidden elsewhere.
        if(orderAddedHeaderItem.headerItem != HeaderValue.MESSAGE) {
            findViewById<TextView>(R.id.textViewProducedColumn).visibility = View.VISIBLE
            findViewById<TextView>(R.id.textViewForwardedColumn).visibility = View.VISIBLE
            findViewById<TextView>(R.id.textViewAssortmentColumn).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.textViewProducedColumn).visibility = View.GONE
            findViewById<TextView>(R.id.textViewForwardedColumn).visibility = View.GONE
            findViewById<TextView>(R.id.textViewAssortmentColumn).visibility = View.GONE
        }
    }
}
