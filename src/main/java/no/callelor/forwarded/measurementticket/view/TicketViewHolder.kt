/*
 * Holds one ticket card, typed so the adapter can bind without a cast.
 */
package no.callelor.forwarded.measurementticket.view

import androidx.recyclerview.widget.RecyclerView

class TicketViewHolder(val ticketView: MeasurementTicketItemView) : RecyclerView.ViewHolder(ticketView)
