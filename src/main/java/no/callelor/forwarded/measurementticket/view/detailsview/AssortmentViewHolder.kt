/*
 * Keeps the typed AssortmentItemView so the adapter binds without casting.
 */
package no.callelor.forwarded.measurementticket.view.detailsview

import androidx.recyclerview.widget.RecyclerView

class AssortmentViewHolder(val assortmentItemView: AssortmentItemView)
    : RecyclerView.ViewHolder(assortmentItemView)
