/*
 * Fills a card for an already added order from an OrderAddedItem. It writes the title, created and
 * created-by texts and produced and forwarded volumes into five text views, with no click handling
 * or colouring.
 */
package no.callelor.forwarded.order.view.adapter

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.cardview.widget.CardView
import no.callelor.forwarded.lib.R
import no.callelor.forwarded.order.OrderAddedItem

class OrderAddedItemView : CardView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Every call overwrites all five texts, so nothing from a recycled card's earlier item
     * remains.
     */
    fun bindTo(orderAddedItem: OrderAddedItem) {
        findViewById<TextView>(R.id.textViewTitle).text = orderAddedItem.assortmentTitle
        findViewById<TextView>(R.id.textViewCreated).text = orderAddedItem.assortmentCreated
        findViewById<TextView>(R.id.textViewCreatedBy).text = orderAddedItem.assortmentCreatedBy
        findViewById<TextView>(R.id.textViewAddedVolumeProduced).text = orderAddedItem.volume.produced
        findViewById<TextView>(R.id.textViewAddedVolumeForwarded).text = orderAddedItem.volume.forwarded
    }
}
