/*
 * Fills a card for an item being sent from an OrderSendingItem, showing only its title and
 * produced and forwarded volumes. No listener is attached, so the row is display-only.
 */
package no.callelor.forwarded.order.view.adapter

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.cardview.widget.CardView
import no.callelor.forwarded.lib.R
import no.callelor.forwarded.order.OrderSendingItem

class OrderSendingItemView : CardView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Overwrites the three texts on each call, which keeps a recycled card from showing an earlier
     * item.
     */
    fun bindTo(sendingItem: OrderSendingItem) {
        findViewById<TextView>(R.id.textViewTitle).text = sendingItem.assortmentTitle
        findViewById<TextView>(R.id.textViewAddedVolumeProduced).text = sendingItem.volume.produced
        findViewById<TextView>(R.id.textViewAddedVolumeForwarded).text = sendingItem.volume.forwarded
    }
}
