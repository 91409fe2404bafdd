/*
 * Fills one reportable-order card from an OrderToReportItem with its title, subtitle and forwarded
 * and produced volumes. It colours both volumes by the allSent flag, shows a progress bar while
 * the item is sending and wires the add button to the adapter's callback.
 */
package no.callelor.forwarded.order.view.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import no.callelor.forwarded.lib.R
import no.callelor.forwarded.order.OrderToReportItem

class OrderAddItemView : CardView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun bindTo(orderToReportItem: OrderToReportItem, onAddClick: (OrderToReportItem) -> Unit) {
        findViewById<TextView>(R.id.textViewTitle).text = orderToReportItem.assortmentTitle
        findViewById<TextView>(R.id.textViewSubTitle).text = orderToReportItem.assortmentSubTitle
        findViewById<TextView>(R.id.textViewAddedVolumeForwarded).text = orderToReportItem.volume.forwarded
        findViewById<TextView>(R.id.textViewAddedVolumeProduced).text = orderToReportItem.volume.produced
        // Both volume texts turn red while allSent is false and black once it is true. The colour
        // is set on every bind so that a recycled card does not keep the previous row's colour.
        findViewById<TextView>(R.id.textViewAddedVolumeProduced).setTextColor(
            ContextCompat.getColor(
                context,
                if (orderToReportItem.volume.allSent) R.color.text_black else R.color.red
            )
        )
        findViewById<TextView>(R.id.textViewAddedVolumeForwarded).setTextColor(
            ContextCompat.getColor(
                context,
                if (orderToReportItem.volume.allSent) R.color.text_black else R.color.red
            )
        )

        findViewById<ProgressBar>(R.id.progressLoader).visibility =
            if (orderToReportItem.sending) View.VISIBLE else View.GONE

        // The listener is replaced on each bind, so a reused card reports the item it now shows.
        findViewById<FloatingActionButton>(R.id.buttonAdd).setOnClickListener {
            onAddClick(orderToReportItem)
        }
    }
}
