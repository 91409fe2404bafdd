/*
 * A card for one ticket row. It fills its date, document number, location and buyer text views
 * from a MeasurementTicketUi. The child views come from the measurement_ticket_item layout, which
 * TicketsAdapter inflates with this class as its root.
 */
package no.callelor.forwarded.measurementticket.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.cardview.widget.CardView
import no.callelor.forwarded.lib.R
import no.callelor.forwarded.measurementticket.MeasurementTicketViewModel

class MeasurementTicketItemView : CardView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Each child is looked up by id on every call, so this works only after the layout is
     * inflated. A null buyer shows as empty text.
     */
    fun bindTo(ticket: MeasurementTicketViewModel.MeasurementTicketUi) {
        this.findViewById<TextView>(R.id.date).text = ticket.date
        this.findViewById<TextView>(R.id.document_number).text = ticket.number
        this.findViewById<TextView>(R.id.measurement_location).text = ticket.location
        this.findViewById<TextView>(R.id.buyer).text = ticket.buyer ?: ""
    }
}
