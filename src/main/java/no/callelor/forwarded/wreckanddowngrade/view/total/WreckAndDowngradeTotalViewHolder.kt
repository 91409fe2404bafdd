/*
 * Base class for list rows, where each subclass binds one TotalViewItem into its itemView.
 */
package no.callelor.forwarded.wreckanddowngrade.view.total

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class WreckAndDowngradeTotalViewHolder(
    val itemView: View
) : RecyclerView.ViewHolder(itemView) {

    abstract fun bindTo(item: TotalViewItem)
}
