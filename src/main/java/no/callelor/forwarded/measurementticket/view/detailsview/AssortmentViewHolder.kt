package no.callelor.forwarded.measurementticket.view.detailsview

import androidx.recyclerview.widget.RecyclerView

/**
 * The row stays typed as AssortmentItemView, so binding needs no cast.
 */
class AssortmentViewHolder(val ticketView: AssortmentItemView)
    : RecyclerView.ViewHolder(ticketView)
