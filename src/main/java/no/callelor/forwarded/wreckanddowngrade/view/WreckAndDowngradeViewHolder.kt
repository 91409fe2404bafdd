/*
 * Holds the row view under its own type, so Adapter can call bindTo.
 */
package no.callelor.forwarded.wreckanddowngrade.view

import androidx.recyclerview.widget.RecyclerView

class WreckAndDowngradeViewHolder(val wreckAndDowngradeItemView: WreckAndDowngradeItemView) : RecyclerView.ViewHolder(wreckAndDowngradeItemView) {

}
