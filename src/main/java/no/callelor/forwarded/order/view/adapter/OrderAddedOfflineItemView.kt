/*
 * Fills an offline row's card from an OrderToReportOfflineItem with its title and produced and
 * forwarded volumes. Unlike the add card, it has no subtitle, colouring, progress bar or button.
 */
package no.callelor.forwarded.order.view.adapter

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.cardview.widget.CardView
import no.callelor.forwarded.lib.R
import no.callelor.forwarded.order.OrderToReportOfflineItem

class OrderAddedOfflineItemView : CardView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * All three texts are overwritten on each bind, so reuse leaves no stale values.
     */
    fun bindTo(offlineItem: OrderToReportOfflineItem) {
        findViewById<TextView>(R.id.textViewTitle).text = offlineItem.assortmentTitle
        findViewById<TextView>(R.id.textViewAddedVolumeProduced).text = offlineItem.volume.produced
        findViewById<TextView>(R.id.textViewAddedVolumeForwarded).text = offlineItem.volume.forwarded
    }
}
