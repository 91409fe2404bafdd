/*
 * Feeds ticket rows to the RecyclerView. submitList diffs the new list against the old one on a
 * background thread through diffCallBack. onCreateViewHolder inflates a card, and onBindViewHolder
 * binds the ticket data and the tap handler supplied by the fragment.
 */
package no.callelor.forwarded.measurementticket.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import no.callelor.forwarded.lib.R
import no.callelor.forwarded.measurementticket.MeasurementTicketViewModel

class TicketsAdapter(private val onClick: (MeasurementTicketViewModel.MeasurementTicketUi) -> Unit)
    : ListAdapter<MeasurementTicketViewModel.MeasurementTicketUi, TicketViewHolder>(diffCallBack) {

    companion object {
        /**
         * Rows are matched by ticket number, so two tickets with the same number count as the same
         * row. Content uses MeasurementTicketUi's equals, so a matched row is redrawn only when
         * that reports a difference.
         */
        val diffCallBack = object : DiffUtil.ItemCallback<MeasurementTicketViewModel.MeasurementTicketUi>() {
            override fun areItemsTheSame(oldItem: MeasurementTicketViewModel.MeasurementTicketUi, newItem: MeasurementTicketViewModel.MeasurementTicketUi): Boolean =
                oldItem.number == newItem.number

            override fun areContentsTheSame(oldItem: MeasurementTicketViewModel.MeasurementTicketUi, newItem: MeasurementTicketViewModel.MeasurementTicketUi): Boolean =
                oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: TicketViewHolder, position: Int) {
        val data = getItem(position)
        holder.ticketView.bindTo(data)
        // The listener is set on every bind, so a recycled card reports the ticket it now shows.
        holder.ticketView.setOnClickListener { onClick(data) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.measurement_ticket_item, parent, false) as MeasurementTicketItemView
        return TicketViewHolder(view)
    }
}
