/*
 * Shows the forwarded and produced volume strings of one OrderAddSummaryItem, both in one colour
 * picked from the volume's allSent flag.
 */
package no.callelor.forwarded.order.view.adapter

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import no.callelor.forwarded.lib.R
import no.callelor.forwarded.order.OrderAddSummaryItem

/**
 * Summary row under the lines still to be reported: the summed forwarded and produced volumes,
 * red while part of them is not sent.
 */
class OrderAddSummaryItemView : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Only looks up existing children. Nothing in this class inflates a layout, so both ids must
     * already be present when bindTo is called.
     */
    fun bindTo(orderAddSummaryItem: OrderAddSummaryItem) {
        // One colour is resolved up front and applied to both texts, so they always match: allSent
        // true gives text_black, false gives red.
        val color = ContextCompat.getColor(context, if (orderAddSummaryItem.volume.allSent) R.color.text_black else R.color.red)
        findViewById<TextView>(R.id.textViewAddedVolumeForwarded).apply {
            text = orderAddSummaryItem.volume.forwarded
            setTextColor(color)
        }
        findViewById<TextView>(R.id.textViewAddedVolumeProduced).apply {
            text = orderAddSummaryItem.volume.produced
            setTextColor(color)
        }
    }
}
